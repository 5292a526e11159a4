/*
 * Client-side proxy that packs a notifyCommand call into a parcel and sends it to the remote
 * ISelleviaCallbackStub as a one-way binder transaction.
 */
package com.sellevia.android.appmgr.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class SelleviaCallbackProxy
  implements ISelleviaCallback
{
  private IBinder remote;

  SelleviaCallbackProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final void notifyCommand(int command, int subCommand, int value, int[] values, String text)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    try
    {
      // The token must come first, because the stub's enforceInterface checks it before reading
      // any argument.
      data.writeInterfaceToken("com.sellevia.android.appmgr.service.ISelleviaCallback");
      data.writeInt(command);
      data.writeInt(subCommand);
      data.writeInt(value);
      data.writeIntArray(values);
      data.writeString(text);
      // FLAG_ONEWAY with a null reply means the call returns without waiting for the remote side
      // to run notifyCommand.
      this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
    }
    finally
    {
      // Done in finally so the pooled parcel is returned even when transact throws.
      data.recycle();
    }
  }
}
