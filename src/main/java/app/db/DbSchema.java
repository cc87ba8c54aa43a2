/*
 * Defines the cache database layout. dbVersion follows the app's version code. sqlStatements lists
 * SQL to run in order: it drops tb_cache and then recreates it, so any cached rows are discarded
 * when the statements run.
 */
package app.db;

import app.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存
 *
 */
public class DbSchema {
    public static final int dbVersion = AndroidUtils.getVersionCode();
    public static List<String> sqlStatements = new ArrayList<String>();

    static {
        sqlStatements.add("DROP TABLE IF EXISTS tb_cache;");
        sqlStatements.add(
                "CREATE TABLE IF NOT EXISTS tb_cache ( _id INTEGER PRIMARY KEY autoincrement, key TEXT NOT NULL,"
                        + "create_time INTEGER NOT NULL,"
                        + "value TEXT NOT NULL);");
    }
}
