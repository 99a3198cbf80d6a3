/*
 * Open helper that passes the context and database name to DaoMaster.OpenHelper and adds no
 * behaviour.
 */
package com.gizwits.opensource.appkit.ChefilModule.db;

import android.content.Context;

import com.gizwits.opensource.appkit.gen.DaoMaster;

public class MyOpenHelper extends DaoMaster.OpenHelper {
    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }
}
