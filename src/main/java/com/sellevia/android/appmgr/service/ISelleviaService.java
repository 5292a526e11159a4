package com.sellevia.android.appmgr.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISelleviaService
  extends IInterface
{
  public abstract int getIntValue1()
    throws RemoteException;

  public abstract int getIntValue100()
    throws RemoteException;

  public abstract int getIntValue101()
    throws RemoteException;

  public abstract int getIntValue102()
    throws RemoteException;

  public abstract float getFloatValue103()
    throws RemoteException;

  public abstract float getFloatValue104()
    throws RemoteException;

  public abstract int getIntValue105()
    throws RemoteException;

  public abstract int getIntValue106()
    throws RemoteException;

  public abstract int getIntValue107()
    throws RemoteException;

  public abstract int getIntValue108()
    throws RemoteException;

  public abstract int getIntValue109()
    throws RemoteException;

  public abstract int getIntValue110()
    throws RemoteException;

  public abstract int getIntValue111()
    throws RemoteException;

  public abstract int getIntValue112()
    throws RemoteException;

  public abstract int getIntValue113()
    throws RemoteException;

  public abstract String getStringValue114()
    throws RemoteException;

  public abstract int getIntValue115()
    throws RemoteException;

  public abstract int getIntValue116()
    throws RemoteException;

  public abstract int getIntValue13()
    throws RemoteException;

  public abstract int getIntValue14()
    throws RemoteException;

  public abstract int getIntValue15()
    throws RemoteException;

  public abstract int getIntValue16()
    throws RemoteException;

  public abstract int getIntValue17()
    throws RemoteException;

  public abstract int getIntValue18()
    throws RemoteException;

  public abstract int getIntValue19()
    throws RemoteException;

  public abstract int getIntValue2()
    throws RemoteException;

  public abstract int getIntValue20()
    throws RemoteException;

  public abstract int getIntValue21()
    throws RemoteException;

  public abstract int getIntValue27()
    throws RemoteException;

  public abstract int getIntValue28()
    throws RemoteException;

  public abstract int getIntValue29()
    throws RemoteException;

  public abstract int getIntValue3()
    throws RemoteException;

  public abstract int getIntValue30()
    throws RemoteException;

  public abstract int getIntValue31()
    throws RemoteException;

  public abstract int getIntValue32()
    throws RemoteException;

  public abstract int getIntValue33()
    throws RemoteException;

  public abstract int getIntValue34()
    throws RemoteException;

  public abstract int getIntValue35()
    throws RemoteException;

  public abstract int getIntValue36()
    throws RemoteException;

  public abstract int getIntValue37()
    throws RemoteException;

  public abstract int getIntValue38()
    throws RemoteException;

  public abstract int getIntValue39()
    throws RemoteException;

  public abstract int getIntValue4()
    throws RemoteException;

  public abstract int getIntValue40()
    throws RemoteException;

  public abstract int getIntValue41()
    throws RemoteException;

  public abstract int getIntValue42()
    throws RemoteException;

  public abstract int getIntValue43()
    throws RemoteException;

  public abstract int getIntValue44()
    throws RemoteException;

  public abstract int getIntValue45()
    throws RemoteException;

  public abstract int getIntValue46()
    throws RemoteException;

  public abstract int getIntValue47()
    throws RemoteException;

  public abstract int getIntValue48()
    throws RemoteException;

  public abstract int getIntValue49()
    throws RemoteException;

  public abstract int getIntValue5()
    throws RemoteException;

  public abstract int getIntValue50()
    throws RemoteException;

  public abstract int getIntValue51()
    throws RemoteException;

  public abstract int getIntValue52()
    throws RemoteException;

  public abstract int getIntValue53()
    throws RemoteException;

  public abstract int getIntValue68()
    throws RemoteException;

  public abstract int getIntValue69()
    throws RemoteException;

  public abstract int getIntValue6()
    throws RemoteException;

  public abstract int getIntValue70()
    throws RemoteException;

  public abstract int getIntValue71()
    throws RemoteException;

  public abstract int getIntValue72()
    throws RemoteException;

  public abstract int getIntValue73()
    throws RemoteException;

  public abstract int getIntValue74()
    throws RemoteException;

  public abstract int getIntValue75()
    throws RemoteException;

  public abstract int getIntValue76()
    throws RemoteException;

  public abstract int getIntValue77()
    throws RemoteException;

  public abstract int getIntValue79()
    throws RemoteException;

  public abstract int getIntValue7()
    throws RemoteException;

  public abstract int getIntValue80()
    throws RemoteException;

  public abstract int getIntValue81()
    throws RemoteException;

  public abstract int getIntValue82()
    throws RemoteException;

  public abstract int getIntValue83()
    throws RemoteException;

  public abstract int getIntValue84()
    throws RemoteException;

  public abstract int getIntValue85()
    throws RemoteException;

  public abstract int getIntValue86()
    throws RemoteException;

  public abstract int getIntValue87()
    throws RemoteException;

  public abstract int getIntValue88()
    throws RemoteException;

  public abstract int getIntValue89()
    throws RemoteException;

  public abstract int getIntValue91()
    throws RemoteException;

  public abstract int getIntValue92()
    throws RemoteException;

  public abstract int getIntValue96()
    throws RemoteException;

  public abstract int getIntValue99()
    throws RemoteException;

  public abstract String getStringValue10()
    throws RemoteException;

  public abstract String getStringValue11()
    throws RemoteException;

  public abstract String getStringValue12()
    throws RemoteException;

  public abstract String getStringValue22()
    throws RemoteException;

  public abstract String getStringValue23()
    throws RemoteException;

  public abstract String getStringValue24()
    throws RemoteException;

  public abstract String getStringValue25()
    throws RemoteException;

  public abstract String getStringValue26()
    throws RemoteException;

  public abstract String getStringValue54()
    throws RemoteException;

  public abstract String getStringValue55()
    throws RemoteException;

  public abstract String getStringValue56()
    throws RemoteException;

  public abstract String getStringValue57()
    throws RemoteException;

  public abstract String getStringValue58()
    throws RemoteException;

  public abstract String getStringValue59()
    throws RemoteException;

  public abstract String getStringValue60()
    throws RemoteException;

  public abstract String getStringValue61()
    throws RemoteException;

  public abstract String getStringValue62()
    throws RemoteException;

  public abstract String getStringValue63()
    throws RemoteException;

  public abstract String getStringValue64()
    throws RemoteException;

  public abstract String getStringValue65()
    throws RemoteException;

  public abstract String getStringValue66()
    throws RemoteException;

  public abstract String getStringValue67()
    throws RemoteException;

  public abstract String getStringValue78()
    throws RemoteException;

  public abstract String getStringValue8()
    throws RemoteException;

  public abstract String getStringValue9()
    throws RemoteException;

  public abstract String getStringValue94()
    throws RemoteException;

  public abstract String getStringValue95()
    throws RemoteException;

  public abstract String getStringValue97()
    throws RemoteException;

  public abstract String getStringValue98()
    throws RemoteException;

  public abstract int getVehicleState()
    throws RemoteException;

  public abstract boolean isFlag93()
    throws RemoteException;
}
