/*
 * Names the app's database file and defines its single masters table: three text columns with no
 * key or constraints. The framework calls onCreate when the file is first created, and that runs
 * the CREATE statement.
 */
package com.welnora.vehicle.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteDbHelper extends SQLiteOpenHelper {
    /**
     * 师傅列表表名
     */
    public static final String TABLE_MASTER_LIST = "masterlist";
    /**
     * Raising this makes the framework call onUpgrade on existing installs; as written, that
     * leaves the schema unchanged.
     */
    public static final int DB_VERSION = 1;
    public static final String DB_NAME = "qpvehicle.db";
    //表结构新建语句
    private static final String STUDENTS_CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_MASTER_LIST
            + " (trueName text , cellphone text, userId text)";

    public SQLiteDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(STUDENTS_CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
