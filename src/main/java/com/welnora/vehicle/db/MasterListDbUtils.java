/*
 * Caches a list of masters (name, phone, user id) in the local SQLite table defined by
 * SQLiteDbHelper. One instance is built when the class loads, and it opens a writable database
 * that it keeps for every later call. insertMasterList replaces the table contents at most once
 * per process, guarded by App.mIsLoadMasterList. getMasterListFromDb reads all rows back through
 * cursorToArrayList. Errors are printed and swallowed, so a failed read returns an empty list and
 * a failed write stops without notice.
 */
package com.welnora.vehicle.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.welnora.vehicle.App;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MasterListDbUtils {
    private SQLiteDatabase mDataBase;
    private SQLiteDbHelper mSQLiteDbHelper;

    /**
     * Built eagerly, so the database is opened on whichever thread first touches this class.
     */
    private final static MasterListDbUtils instance = new MasterListDbUtils();

    public static MasterListDbUtils getInstance() {
        return instance;
    }

    //private constructor
    private MasterListDbUtils() {
        if (mSQLiteDbHelper == null) {
            mSQLiteDbHelper = new SQLiteDbHelper(App.getInstance());
        }
        if (mDataBase == null) {
            mDataBase = mSQLiteDbHelper.getWritableDatabase();
        }
    }

    /**
     * Reads rows from the cursor's current position to its end and does not close the cursor; the
     * caller owns it. Column names must match those in the CREATE statement. Each value passes
     * through StringUtils.isEmptyInit before it is stored on the bean.
     */
    public List<MasterListBean> cursorToArrayList(Cursor cursor) {
        List<MasterListBean> masterArrayList = new ArrayList<>();
        while (cursor.moveToNext()) {
            MasterListBean masterInfo = new MasterListBean();
            String trueName = cursor.getString(cursor.getColumnIndex("trueName"));
            String cellphone = cursor.getString(cursor.getColumnIndex("cellphone"));
            String userId = cursor.getString(cursor.getColumnIndex("userId"));
            masterInfo.setTrueName(StringUtils.isEmptyInit(trueName));
            masterInfo.setCellphone(StringUtils.isEmptyInit(cellphone));
            masterInfo.setUserId(StringUtils.isEmptyInit(userId));
            masterArrayList.add(masterInfo);
        }
        return masterArrayList;
    }

    /**
     * A null where clause deletes every row in the table.
     */
    public void deleteMaster() {
        mDataBase.delete(SQLiteDbHelper.TABLE_MASTER_LIST, null, null);
    }

    /**
     * 从数据库读取师傅列表
     */
    public List<MasterListBean> getMasterListFromDb() {
        try {
            // With every selection argument null, the query returns all columns and all rows in no
            // guaranteed order.
            Cursor cursor = mDataBase.query(SQLiteDbHelper.TABLE_MASTER_LIST, null, null, null, null, null, null);
            if (cursor != null) {
                List<MasterListBean> masterArrayList = cursorToArrayList(cursor);
                cursor.close();
                if (masterArrayList == null) {
                    return new ArrayList<>();
                }
                return masterArrayList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * 插入师傅列表
     */
    public void insertMasterList(List<MasterListBean> masterNames) {
        try {
            // After one successful load, the flag makes every later call return early for the rest
            // of the process, so newer lists are ignored rather than merged.
            if (App.mIsLoadMasterList) {
                return;
            }
            //插入前清空表
            deleteMaster();
            // The table is cleared before this check, so a null or empty list leaves it empty and
            // the flag unset, which allows a later attempt.
            if (ListUtils.isEmpty(masterNames)) {
                return;
            }
            for (int i = 0; i < masterNames.size(); i++) {
                ContentValues contentValues = masterToContentValues(masterNames.get(i));
                mDataBase.insert(SQLiteDbHelper.TABLE_MASTER_LIST, null, contentValues);
            }
            // Set only after every row is inserted; if an insert throws, the flag stays false and
            // the next call clears the partly filled table again.
            App.mIsLoadMasterList = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //转换数据
    public ContentValues masterToContentValues(MasterListBean masterNames) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("trueName", masterNames.getTrueName());
        contentValues.put("cellphone", masterNames.getCellphone());
        contentValues.put("userId", masterNames.getUserId());
        return contentValues;
    }

}
