/*
 * Keeps playlist rows in the users table of multi_user.db and reads them back as MultiUserDBModel
 * objects. addmultiusers stores each null field as an empty string, and the private ids query maps
 * null arguments the same way. As a result, checkregistration and getAutoIdLoggedInUser still find
 * rows that were saved with nulls. The remaining methods read, count or delete one row by id, or
 * list every row.
 */
package com.rennovo.sonicsmarterstvboxapp.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel

/** The saved playlists; a playlist is the same one when its name, username and server match. */
class MultiUserDBHandler(context: Context) : SQLiteOpenHelper(context, "multi_user.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE users(id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, username TEXT, password TEXT, magportal TEXT, " +
            "magportal2 TEXT, logged_in_using TEXT, playlist_icon TEXT, activation_code TEXT)")
    }

    /**
     * The body is empty, so passing a higher version to the constructor would open the old file
     * and leave the users table unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Nulls become empty strings here, just as addmultiusers stores them, so a lookup with a null
     * name matches a row saved with a null name. The result is newest first: if rows 3 and 7
     * match, the list is [7, 3].
     */
    private fun ids(name: String?, username: String?, magportal: String?): List<Int> = readableDatabase.rawQuery(
        "SELECT id FROM users WHERE name=? AND username=? AND magportal=? ORDER BY id DESC", arrayOf(name ?: "", username ?: "", magportal ?: "")
    ).use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList() }

    /**
     * Columns are read by position in CREATE TABLE order, so index 0 (id) is skipped. Only
     * playlist_icon and activation_code are turned from null into an empty string.
     */
    private fun user(c: Cursor) = MultiUserDBModel(
        name = c.getString(1), username = c.getString(2), password = c.getString(3), magportal = c.getString(4), magportal2 = c.getString(5),
        loggedInUsing = c.getString(6), playlistIcon = c.getString(7) ?: "", activationCode = c.getString(8) ?: ""
    )

    /**
     * Unlike the table's column order, magportal2 comes before magportal here. Each call inserts a
     * new row even when a matching one already exists.
     */
    fun addmultiusers(name: String?, username: String?, password: String?, magportal2: String?, magportal: String?,
                      loggedInUsing: String?, playlistIcon: String?, activationCode: String?) {
        val cv = ContentValues()
        listOf("name" to name, "username" to username, "password" to password, "magportal" to magportal, "magportal2" to magportal2,
            "logged_in_using" to loggedInUsing, "playlist_icon" to playlistIcon, "activation_code" to activationCode).forEach { (k, v) -> cv.put(k, v ?: "") }
        writableDatabase.insert("users", null, cv)
    }

    /**
     * Only name, username and magportal decide the result; the other arguments leave it unchanged.
     */
    fun checkregistration(name: String?, username: String?, password: String?, magportal2: String?, loggedInUsing: String?, magportal: String?): Boolean =
        ids(name, username, magportal).isNotEmpty()

    /** The id of the playlist saved last under this name, username and server, or -1. */
    fun getAutoIdLoggedInUser(name: String?, username: String?, password: String?, magportal: String?, loggedInUsing: String?, magportal2: String?): Int =
        ids(name, username, magportal).firstOrNull() ?: -1

    /**
     * Rows come back in ascending id order, and an empty table gives an empty list.
     */
    fun getAllUsers(): ArrayList<MultiUserDBModel> =
        readableDatabase.rawQuery("SELECT * FROM users ORDER BY id", null).use { c -> ArrayList(generateSequence { if (c.moveToNext()) user(c) else null }.toList()) }

    /**
     * Returns null when no row has that id.
     */
    fun getUserDetails(userId: Int): MultiUserDBModel? =
        readableDatabase.rawQuery("SELECT * FROM users WHERE id=?", arrayOf(userId.toString())).use { c -> if (c.moveToFirst()) user(c) else null }

    /**
     * Returns 0 or 1, since id is the primary key.
     */
    fun checkUserExists(userId: Int): Int =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM users WHERE id=?", arrayOf(userId.toString())).use { c -> if (c.moveToFirst()) c.getInt(0) else 0 }

    /**
     * Deleting an id that is absent changes nothing.
     */
    fun deleteUserAPI(userId: Int) {
        writableDatabase.delete("users", "id=?", arrayOf(userId.toString()))
    }
}
