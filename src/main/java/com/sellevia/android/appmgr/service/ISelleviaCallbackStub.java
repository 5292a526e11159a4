/*
 * Receives notifyCommand calls that arrive over binder and hands them to a concrete subclass, and
 * turns an IBinder into an ISelleviaCallback. Transaction code 1 is unpacked in the same field
 * order that SelleviaCallbackProxy writes, after the interface descriptor is checked.
 */
package com.sellevia.android.appmgr.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ISelleviaCallbackStub
  extends Binder
  implements ISelleviaCallback
{
  public ISelleviaCallbackStub()
  {
    // Registering the descriptor lets queryLocalInterface in asInterface return this object
    // directly when caller and callee share a process.
    attachInterface(this, "com.sellevia.android.appmgr.service.ISelleviaCallback");
  }

  /**
   * A null binder gives null, a same-process stub is returned as itself, and anything else is
   * wrapped in a new SelleviaCallbackProxy.
   */
  public static ISelleviaCallback asInterface(IBinder binder)
  {
    ISelleviaCallback callback;
    if (binder == null)
    {
      callback = null;
    }
    else
    {
      IInterface localInterface = binder.queryLocalInterface("com.sellevia.android.appmgr.service.ISelleviaCallback");
      // use the local object when in the same process, otherwise go through the proxy
      callback = localInterface != null && localInterface instanceof ISelleviaCallback ? (ISelleviaCallback) localInterface : new SelleviaCallbackProxy(binder);
    }
    return callback;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled;
    switch (code)
    {
    case 1:
      // Rejects a parcel whose leading token is not this descriptor; the proxy writes that token
      // first.
      data.enforceInterface("com.sellevia.android.appmgr.service.ISelleviaCallback");
      // Argument reads must stay in the proxy's write order: three ints, then the int array, then
      // the string. No reply is written, to match the proxy's one-way call.
      notifyCommand(data.readInt(), data.readInt(), data.readInt(), data.createIntArray(), data.readString());
      handled = true;
      break;
    case INTERFACE_TRANSACTION:
      reply.writeString("com.sellevia.android.appmgr.service.ISelleviaCallback");
      handled = true;
      break;
    default:
      // Codes other than 1 and the interface query fall through to Binder's default handling.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
