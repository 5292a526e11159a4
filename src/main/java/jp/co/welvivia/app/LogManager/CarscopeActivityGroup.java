package jp.co.welvivia.app.LogManager;

import android.app.ActivityGroup;

// Home of the meter screens; opened by CarscopeRealtimeActivityBase's MENU key
@SuppressWarnings("deprecation")
public class CarscopeActivityGroup extends ActivityGroup {
}
