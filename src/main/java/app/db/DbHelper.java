/*
 * Process-wide SQLiteOpenHelper for the cache database. init opens it writable, which makes
 * SQLiteOpenHelper call onCreate on a new file or onUpgrade when DbSchema.dbVersion is above the
 * stored version; both paths run DbSchema.sqlStatements.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.base.BaseApplication;

/**
 * 缓存数据库：打开或创建，版本和建表语句来自 DbSchema
 */
public class DbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "app_cache.db";

    /**
     * volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed helper.
     */
    public static volatile DbHelper instance;

    public DbHelper() {
        // BaseApplication.getAppContext() must already return a context when the first getInstance
        // call runs.
        super(BaseApplication.getAppContext(), DB_NAME, null, DbSchema.dbVersion);
    }

    public static DbHelper getInstance() {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null) {
                    instance = new DbHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 打开数据库，首次运行或版本变化时按 DbSchema 建表
     */
    public static void init() {
        getInstance().getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Statements run in array order, so each one may rely on those before it.
        for (String sql : DbSchema.sqlStatements) {
            db.execSQL(sql);
        }
    }

    /**
     * The schema drops and recreates tb_cache, so an upgrade starts with an empty cache.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
