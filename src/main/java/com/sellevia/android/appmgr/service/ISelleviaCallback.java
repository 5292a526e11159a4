/*
 * Defines a binder callback interface with one method, notifyCommand, carrying three ints, an int
 * array and a string.
 */
package com.sellevia.android.appmgr.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISelleviaCallback
  extends IInterface
{
  public abstract void notifyCommand(int command, int subCommand, int value, int[] values, String text)
    throws RemoteException;
}
