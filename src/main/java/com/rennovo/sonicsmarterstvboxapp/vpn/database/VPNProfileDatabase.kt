/*
 * Stores VPN server profiles in one SQLite table and maps each row to and from a ServerListModel.
 * Writes go through values(), which fills every column except id, so SQLite assigns ids on insert
 * and updates match on the model's id. Reads in getAllVPNProfile take columns by position, in the
 * order onCreate declares them.
 */
package com.rennovo.sonicsmarterstvboxapp.vpn.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.rennovo.sonicsmarterstvboxapp.vpn.modelclassess.ServerListModel

/** The VPN profiles: the ones the SBP panel hands out (type "sbp") and the ones imported from the device. */
class VPNProfileDatabase(context: Context?) : SQLiteOpenHelper(context, "vpn_profiles.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        // getAllVPNProfile reads columns by index, with 0 as id and 10 as type. A new column must
        // go at the end, or every positional read after it shifts.
        db.execSQL("CREATE TABLE profiles(id INTEGER PRIMARY KEY AUTOINCREMENT, vpn_username TEXT, vpn_password TEXT, server_name TEXT, " +
            "file_name TEXT, file_path TEXT, auth_required TEXT, remember TEXT, user_id TEXT, flag TEXT, type TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * id is left out, so inserting the same model twice gives two rows with different ids.
     */
    private fun values(m: ServerListModel) = ContentValues().apply {
        put("vpn_username", m.vpnUserName); put("vpn_password", m.vpnPassword); put("server_name", m.serverName)
        put("file_name", m.fileNameOVPN); put("file_path", m.serverFilePath); put("auth_required", m.isAuthRequired())
        put("remember", m.isRemember()); put("user_id", m.userId); put("flag", m.flag); put("type", m.type)
    }

    fun addVpnProfile(list: ArrayList<ServerListModel>?) {
        // A null list writes nothing. Each row is a separate insert with no enclosing transaction.
        list?.forEach { writableDatabase.insert("profiles", null, values(it)) }
    }

    fun updateVpnProfile(m: ServerListModel?) {
        if (m != null) writableDatabase.update("profiles", values(m), "id=?", arrayOf(m.id.toString()))
    }

    fun deleteVpnProfile(id: Int) {
        writableDatabase.delete("profiles", "id=?", arrayOf(id.toString()))
    }

    fun deleteAllSBPVpnProfiles() {
        writableDatabase.delete("profiles", "type=?", arrayOf("sbp"))
    }

    /**
     * Counts rows that match both file name and server name. A null argument is bound as an empty
     * string, so it matches stored empty strings but not NULL columns.
     */
    fun checkProfile(fileName: String?, serverName: String?, filePath: String?, sbp: Boolean): Boolean =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM profiles WHERE file_name=? AND server_name=?", arrayOf(fileName ?: "", serverName ?: ""))
            .use { c -> c.moveToFirst() && c.getInt(0) > 0 }

    fun getAllVPNProfile(): ArrayList<ServerListModel> =
        readableDatabase.rawQuery("SELECT * FROM profiles ORDER BY id", null).use { c ->
            ArrayList(generateSequence {
                // Each call moves the cursor one row, and returning null ends the sequence. An
                // empty table gives an empty list, and toList finishes before use closes the
                // cursor.
                if (!c.moveToNext()) null else ServerListModel().apply {
                    id = c.getInt(0); vpnUserName = c.getString(1); vpnPassword = c.getString(2); serverName = c.getString(3)
                    fileNameOVPN = c.getString(4); serverFilePath = c.getString(5); setAuthRequired(c.getString(6)); setRemember(c.getString(7))
                    userId = c.getString(8); flag = c.getString(9); type = c.getString(10)
                }
            }.toList())
        }
}
