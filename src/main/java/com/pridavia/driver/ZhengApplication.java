/*
 * Initializes the location SDK once, when the application process is created, before any activity.
 */
package com.pridavia.driver;

import com.hdgq.locationlib.LocationOpenApi;

import io.flutter.app.FlutterApplication;

public class ZhengApplication extends FlutterApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        LocationOpenApi.init(this);
    }
}
