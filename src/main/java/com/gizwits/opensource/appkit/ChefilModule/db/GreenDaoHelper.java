package com.gizwits.opensource.appkit.ChefilModule.db;

import android.content.Context;

import com.gizwits.opensource.appkit.gen.DaoMaster;
import com.gizwits.opensource.appkit.gen.DaoSession;

/**
 * Opens the app's database once at start-up and hands its session to every screen.
 */
public class GreenDaoHelper {
    private static DaoSession daoSession;

    public static void initDatabase(Context context) {
        MyOpenHelper helper = new MyOpenHelper(context, "alarm-db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
