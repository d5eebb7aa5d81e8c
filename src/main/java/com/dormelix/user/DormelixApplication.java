package com.dormelix.user;

import android.app.Application;

import com.dormelix.user.constant.Constants;
import com.dormelix.user.crash.AppExceptionHandler;
import com.dormelix.user.utils.SystemUtils;

/**
 * The app's start: sets the version the API paths carry, then installs the crash handler.
 */
public class DormelixApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // before Constants.URLConstants is first touched: VP copies it once
        Constants.VERSION_NAME = SystemUtils.getVersion(this);
        Thread.setDefaultUncaughtExceptionHandler(new AppExceptionHandler(this));
    }
}
