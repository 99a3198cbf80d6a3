/*
 * Opens the app database when the process starts, before any screen asks GreenDaoHelper for its
 * session.
 */
package com.gizwits.opensource.appkit;

import android.app.Application;

import com.gizwits.opensource.appkit.ChefilModule.db.GreenDaoHelper;

public class GosApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GreenDaoHelper.initDatabase(this);
    }
}
