/*
 * Keeps the outside player apps in a one-table SQLite file, read back in insertion order and
 * looked up by app name.
 */
package com.rennovo.sonicsmarterstvboxapp.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.rennovo.sonicsmarterstvboxapp.model.ExternalPlayerModelClass

/** The outside player apps that the "play with" menu offers. */
class ExternalPlayerDataBase(context: Context) : SQLiteOpenHelper(context, "external_players.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE players(id INTEGER PRIMARY KEY AUTOINCREMENT, app_name TEXT, package_name TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * A getter, so each read runs a fresh query. The sequence ends at the first null, which comes
     * once the cursor passes the last row.
     */
    val externalPlayer: ArrayList<ExternalPlayerModelClass>
        get() = readableDatabase.rawQuery("SELECT id, app_name, package_name FROM players ORDER BY id", null).use { c ->
            ArrayList(generateSequence { if (c.moveToNext()) ExternalPlayerModelClass(c.getInt(0), c.getString(1), c.getString(2)) else null }.toList())
        }

    /**
     * A null name is bound as "". The answer is true when at least one row matches.
     */
    fun CheckPlayerExistense(appName: String?): Boolean =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM players WHERE app_name=?", arrayOf(appName ?: "")).use { c -> c.moveToFirst() && c.getInt(0) > 0 }
}
