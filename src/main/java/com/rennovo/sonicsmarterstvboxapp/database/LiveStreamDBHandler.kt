/*
 * Stores a playlist's categories, streams, favourites, watch history, EPG and parental settings in
 * one SQLite file. Every row is tagged with a user_id so playlists share the tables. Writes go
 * through insert, update and tx, reads through query and count. Stream and history rows keep the
 * model as JSON in data, which Gson turns back into the caller's class. Content rows carry src:
 * readers see only "user" rows, so a background import writes "bg" rows and the swap methods then
 * clear the old set and relabel the new one.
 */
package com.rennovo.sonicsmarterstvboxapp.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.rennovo.sonicsmarterstvboxapp.model.ContinueWatchingMoviesSeriesClass
import com.rennovo.sonicsmarterstvboxapp.model.EPGSourcesModel
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel
import com.rennovo.sonicsmarterstvboxapp.model.ImportStatusModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamsDBModel
import com.rennovo.sonicsmarterstvboxapp.model.PasswordDBModel
import com.rennovo.sonicsmarterstvboxapp.model.PasswordStatusDBModel
import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModel
import com.rennovo.sonicsmarterstvboxapp.model.SeriesDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.model.SeriesListModel
import com.rennovo.sonicsmarterstvboxapp.model.SortingModelClass
import com.rennovo.sonicsmarterstvboxapp.model.VodStreamDBModelOneStream
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The playlist content store: rows carry the playlist user id (else the logged-in one) and, for content, "user" or "bg" (background update). */
class LiveStreamDBHandler(private val context: Context?) : SQLiteOpenHelper(context, "live_streams.db", null, 1) {

    /**
     * One shared instance both writes the data JSON and reads it back into the model classes.
     */
    private val gson = Gson()

    /**
     * Runs only when the file does not exist yet. With version 1 and an empty onUpgrade, edits to
     * these statements never reach an existing install's tables. Every table has user_id, and src
     * marks content as the visible "user" set or a background import's "bg" set.
     */
    override fun onCreate(db: SQLiteDatabase) {
        listOf(
            "cats(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, src TEXT, kind TEXT, cat_id TEXT, name TEXT, parent_id INTEGER)",
            "streams(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, src TEXT, kind TEXT, stream_id TEXT, cat_id TEXT, name TEXT, added TEXT, epg_id TEXT, archive TEXT, data TEXT)",
            "favourites(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, type TEXT, stream_id TEXT, cat_id TEXT, name TEXT, num TEXT)",
            "recent_watch(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, type TEXT, stream_id TEXT, series_id TEXT, data TEXT)",
            "live_recent(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, stream_id TEXT)",
            "recent_info(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, src TEXT, api TEXT, type TEXT, data TEXT)",
            "epg(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, source_ref TEXT, channel TEXT, start TEXT, stop TEXT, title TEXT, descr TEXT)",
            "epg_sources(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, name TEXT, source_type TEXT, url TEXT, default_source TEXT)",
            "import_status(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, type TEXT, status TEXT, date TEXT, time TEXT, source_ref TEXT)",
            "passwords(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, user_detail TEXT, password TEXT, status TEXT)",
            "password_status(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, cat_id TEXT, user_detail TEXT, status TEXT)",
            "parental_skip(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER)",
            "sorting(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, cat_id TEXT, cat_name TEXT, stream_type TEXT, sort_type TEXT, pos INTEGER, ts INTEGER)",
            "custom_streams(id INTEGER PRIMARY KEY AUTOINCREMENT, user_id INTEGER, cat_id TEXT, kind TEXT, stream_id TEXT, data TEXT)"
        ).forEach { db.execSQL("CREATE TABLE $it") }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    // ---- helpers ----

    private fun uid(): Int = context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)?.getInt("userID", -1) ?: -1

    /**
     * Binds every argument as text, a null as "", so a null id matches rows holding "" and never
     * rows holding NULL. Columns declared INTEGER convert a bound "5" back to 5 when compared, so
     * user_id=? still matches.
     */
    private fun <T> query(sql: String, vararg args: Any?, row: (Cursor) -> T): ArrayList<T> {
        val out = ArrayList<T>()
        readableDatabase.rawQuery(sql, args.map { it?.toString() ?: "" }.toTypedArray()).use { c ->
            while (c.moveToNext()) out.add(row(c))
        }
        return out
    }

    /**
     * The first column of the first row, or 0 when the query returns no row.
     */
    private fun count(sql: String, vararg args: Any?): Int = query(sql, *args) { it.getInt(0) }.firstOrNull() ?: 0

    /** Runs one write with its values bound; returns the number of rows it changed. */
    private fun update(sql: String, vararg args: Any?): Int = writableDatabase.compileStatement(sql).use { st ->
        args.forEachIndexed { i, a -> if (a is Number) st.bindLong(i + 1, a.toLong()) else st.bindString(i + 1, a?.toString() ?: "") }
        // For a DELETE or UPDATE this is the number of rows changed, which upDatePassword and
        // renameCustomCategory compare with 0.
        st.executeUpdateDelete()
    }

    /**
     * The same write with its row count dropped.
     */
    private fun exec(sql: String, vararg args: Any?) {
        update(sql, *args)
    }

    private fun insert(table: String, vararg values: Pair<String, Any?>): Long {
        val cv = ContentValues()
        // Unlike query and update, this stores a null as SQL NULL rather than "", and stores
        // numbers as integers.
        values.forEach { (k, v) -> if (v is Number) cv.put(k, v.toLong()) else cv.put(k, v?.toString()) }
        // SQLite's insert returns the new row id, or -1 when the insert fails;
        // addCustomSortingCategories tests for that -1.
        return writableDatabase.insert(table, null, cv)
    }

    /**
     * All writes in block share one transaction. If block throws, setTransactionSuccessful is
     * skipped and endTransaction rolls everything back, so a failed bulk import leaves none of its
     * rows. Writes made inside block use the same connection and join it.
     */
    private fun tx(block: () -> Unit) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            block(); db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** A row's JSON with arrays flattened to their first element and empty values left out, so the panel's values fit the row fields. */
    private fun json(o: Any?): JsonObject {
        // Gson writes fields under their @SerializedName keys and by default leaves out null
        // fields, so a key exists only for a value that was set.
        val t = gson.toJsonTree(o)
        val out = JsonObject()
        // An item that is not an object (a bare string, say) gives an empty object, so every
        // column str fills for it becomes "".
        if (t.isJsonObject) for ((k, v) in t.asJsonObject.entrySet()) {
            // An empty array has no first element and drops the key; ["a.jpg","b.jpg"] becomes
            // "a.jpg".
            val e = if (v.isJsonArray) v.asJsonArray.firstOrNull() ?: continue else v
            // A value of "" is dropped, so str moves on to its next key: an empty category_id lets
            // "categoryId" or "id" answer.
            if (!(e.isJsonPrimitive && e.asString.isEmpty())) out.add(k, e)
        }
        return out
    }

    /**
     * Tries the keys in order and returns the first present, non-null value; a nested object comes
     * back as its JSON text. It never returns null: with no key found it gives "", so the columns
     * filled from it hold "" rather than NULL.
     */
    private fun JsonObject.str(vararg keys: String): String {
        for (k in keys) {
            val v: JsonElement = get(k) ?: continue
            if (!v.isJsonNull) return if (v.isJsonPrimitive) v.asString else v.toString()
        }
        return ""
    }

    /**
     * Maps the callers' different spellings to the three stored kinds; null and any unknown type
     * count as live.
     */
    private fun kindOf(streamType: String?) = when (streamType) {
        "movie", "movies", "vod" -> "movie"
        "series" -> "series"
        else -> "live"
    }

    /**
     * The sorting table stores movies as "movies" while every other table uses "movie"; live and
     * series are spelled the same in both.
     */
    private fun sortType(kind: String) = if (kind == "movie") "movies" else kind

    /**
     * Locale.US keeps the digits ASCII whatever the device language.
     */
    private fun now(pattern: String) = SimpleDateFormat(pattern, Locale.US).format(Date())

    // ---- categories ----

    private fun addCats(kind: String, src: String, items: Collection<*>?): Boolean {
        // A null list writes nothing and returns false; an empty list writes nothing and returns
        // true.
        if (items == null) return false
        // uid() is the "userID" from the login preferences, or -1 when it is unset or there is no
        // context. It is read once so every row of the batch gets the same id.
        val u = uid()
        tx {
            for (item in items) {
                val j = json(item)
                // parent_id comes out of str as text: "5" stores 5, and a missing or non-numeric
                // value stores 0, which the parentZero filter counts as parent 0.
                insert("cats", "user_id" to u, "src" to src, "kind" to kind, "cat_id" to j.str("category_id", "categoryId", "id"),
                    "name" to j.str("category_name", "categoryName", "name"), "parent_id" to (j.str("parent_id", "parentId").toIntOrNull() ?: 0))
            }
        }
        return true
    }

    /** The panel's categories and, sorted (not the main table alone), the custom ones kept in sorting, in the stored order. */
    private fun cats(kind: String, hideLocked: Boolean, parentZero: Boolean = false, sorted: Boolean = true): ArrayList<LiveStreamCategoryIdDBModel> {
        val u = uid()
        // The first branch returns panel categories with their stream counts and the position from
        // a sorting row whose sort_type is ''; n is 1 when no such row exists. The second branch
        // adds custom categories (sort_type not '') with counts from custom_streams. ORDER BY n,
        // p, i puts positioned rows first by pos, then unpositioned panel categories by row id.
        // Panel A without a position, panel B at pos 2 and custom C at pos 1 come out C, B, A.
        val sql = "SELECT c.id AS i, c.cat_id, c.name, c.parent_id, (SELECT COUNT(*) FROM streams s WHERE s.user_id=c.user_id AND s.src=c.src AND s.kind=c.kind AND s.cat_id=c.cat_id), IFNULL(so.pos, 0) AS p, '', so.pos IS NULL AS n " +
            "FROM cats c LEFT JOIN sorting so ON so.user_id=c.user_id AND so.cat_id=c.cat_id AND so.stream_type=? AND so.sort_type='' " +
            "WHERE c.user_id=? AND c.src='user' AND c.kind=?" + (if (parentZero) " AND c.parent_id=0" else "") +
            (if (hideLocked) " AND c.cat_id NOT IN (SELECT cat_id FROM password_status WHERE user_id=c.user_id)" else "") +
            (if (sorted) " UNION ALL SELECT so.id, so.cat_id, so.cat_name, 0, (SELECT COUNT(*) FROM custom_streams cs WHERE cs.user_id=so.user_id AND cs.cat_id=so.cat_id AND cs.kind=?), so.pos, so.sort_type, 0 " +
                "FROM sorting so WHERE so.user_id=? AND so.stream_type=? AND so.sort_type<>''" +
                (if (hideLocked) " AND so.cat_id NOT IN (SELECT cat_id FROM password_status WHERE user_id=so.user_id)" else "") +
                " ORDER BY n, p, i" else " ORDER BY i")
        // Must follow the placeholders in order: sorting type, user and kind for the first branch,
        // then kind for the custom_streams count, user and sorting type for the second. The
        // hideLocked subqueries take no argument.
        val args = if (sorted) arrayOf(sortType(kind), u, kind, kind, u, sortType(kind)) else arrayOf(sortType(kind), u, kind)
        // The stream count is passed before the parent id, followed by a fixed 0, the position,
        // and the sort type, which is '' for a panel category.
        return query(sql, *args) { c ->
            LiveStreamCategoryIdDBModel(c.getInt(0), c.getString(1), c.getString(2), c.getInt(4), c.getInt(3), 0, c.getInt(5), c.getString(6))
        }
    }

    /**
     * Appends without checking for existing rows, so refreshing the same src needs the matching
     * makeEmpty call first or every category shows twice.
     */
    fun addLiveCategories(list: List<*>?, updatedFrom: String) { addCats("live", updatedFrom, list) }
    fun addMovieCategories(list: List<*>?, updatedFrom: String): Boolean = addCats("movie", updatedFrom, list)
    fun addSeriesCategories(list: List<*>?, updatedFrom: String): Boolean = addCats("series", updatedFrom, list)
    /**
     * The OneStream variants write straight into the visible "user" set.
     */
    fun addLiveCategoriesOneStream(list: List<*>?): Boolean = addCats("live", "user", list)
    fun addMovieCategoriesOneStream(list: List<*>?): Boolean = addCats("movie", "user", list)
    fun addSeriesCategoriesOneStream(list: List<*>?): Boolean = addCats("series", "user", list)

    /**
     * Hides every category that the user has any password_status row for, whatever its status; the
     * ForParental variants show them all.
     */
    fun getAllliveCategories() = cats("live", true)
    fun getAllliveCategoriesForParental() = cats("live", false)
    /**
     * The FromMainTable variants leave out custom categories and order only by row id, ignoring
     * saved positions.
     */
    fun getAllliveCategoriesFromMainTable() = cats("live", false, sorted = false)
    /**
     * Only categories whose parent_id is 0, with locked ones hidden.
     */
    fun getAllMovieCategoriesHavingParentIdZero() = cats("movie", true, parentZero = true)
    fun getAllMovieCategoriesHavingParentIdZeroForParental() = cats("movie", false, parentZero = true)
    fun getAllMovieCategoriesFromMainTable() = cats("movie", false, sorted = false)
    fun getAllSeriesCategoriesMain() = cats("series", true)
    fun getAllSeriesCategoriesForParental() = cats("series", false)
    fun getAllSeriesCategoriesFromMainTable() = cats("series", false, sorted = false)

    /**
     * Clears one src and kind only, so emptying "bg" leaves the visible set alone.
     */
    private fun emptyCats(userId: Int, src: String, kind: String) = exec("DELETE FROM cats WHERE user_id=? AND src=? AND kind=?", userId, src, kind)
    fun makeEmptyLiveCategory(userId: Int, loginType: String, updatedFrom: String) = emptyCats(userId, updatedFrom, "live")
    fun makeEmptyMovieCategory(userId: Int, loginType: String, updatedFrom: String) = emptyCats(userId, updatedFrom, "movie")
    fun makeEmptySeriesCategories(userId: Int, loginType: String, updatedFrom: String) = emptyCats(userId, updatedFrom, "series")

    // ---- streams ----

    private fun addStreams(kind: String, src: String, items: Collection<*>?): Boolean {
        // Same null and empty-list rules as addCats.
        if (items == null) return false
        val u = uid()
        tx {
            for (item in items) {
                val j = json(item)
                // stream_id takes the first id key the item's model has: stream_id for channels
                // and movies, series_id for series, "id" for the token panel's entries. The
                // flattened JSON in data is all that streams() reads back.
                insert("streams", "user_id" to u, "src" to src, "kind" to kind,
                    "stream_id" to j.str("stream_id", "series_id", "streamId", "seriesID", "id"), "cat_id" to j.str("category_id", "categoryId"),
                    "name" to j.str("name", "title"), "added" to j.str("added", "last_modified"),
                    "epg_id" to j.str("epg_channel_id", "epgChannelId"), "archive" to j.str("tv_archive", "tvArchive"), "data" to j.toString())
            }
        }
        return true
    }

    /**
     * where must start with AND and may use the alias s, and its arguments follow user and kind.
     * SQLite reads LIMIT -1 as no limit. Only the visible "user" set is read.
     */
    private fun <T> streams(cls: Class<T>, kind: String, where: String = "", vararg args: Any?, order: String = "s.id", limit: Int = -1): ArrayList<T> =
        query("SELECT s.data FROM streams s WHERE s.user_id=? AND s.src='user' AND s.kind=? $where ORDER BY $order LIMIT $limit", uid(), kind, *args) {
            gson.fromJson(it.getString(0), cls)
        }

    /** The condition for a category id: "0" is all, "-1" the favourites, "-2"/"-3" the uncategorised, a custom category its chosen streams ("-5", the last added, is answered by the stream lists). */
    private fun catWhere(catId: String?, kind: String): Pair<String, Array<Any?>> {
        // Favourites store movies under type "vod", not "movie".
        val favType = if (kind == "movie") "vod" else kind
        return when {
            // Null, "" and "0" all mean no category filter.
            catId.isNullOrEmpty() || catId == "0" -> "" to emptyArray()
            catId == "-1" -> "AND s.stream_id IN (SELECT stream_id FROM favourites WHERE user_id=s.user_id AND type=?)" to arrayOf(favType)
            // Uncategorised means cat_id '' or an id no panel category of the same kind has, so
            // streams whose category vanished in a refresh land here too.
            catId == "-2" || catId == "-3" ->
                "AND (s.cat_id='' OR s.cat_id NOT IN (SELECT cat_id FROM cats WHERE user_id=s.user_id AND src='user' AND kind=s.kind))" to emptyArray()
            // Checked before the plain case, so an id naming a custom category is answered from
            // custom_streams even if a panel category shares it. Only chosen streams of the same
            // kind count.
            count("SELECT COUNT(*) FROM sorting WHERE user_id=? AND cat_id=? AND sort_type<>''", uid(), catId) > 0 ->
                "AND s.stream_id IN (SELECT stream_id FROM custom_streams WHERE user_id=s.user_id AND cat_id=? AND kind=s.kind)" to arrayOf(catId)
            else -> "AND s.cat_id=?" to arrayOf(catId)
        }
    }

    fun addAllAvailableChannel(list: List<*>?, updatedFrom: String): Boolean = addStreams("live", updatedFrom, list)
    fun addAllAvailableMovies(list: List<*>?, updatedFrom: String): Boolean = addStreams("movie", updatedFrom, list)
    fun addAllSeriesStreams(list: List<*>?, updatedFrom: String): Boolean = addStreams("series", updatedFrom, list)
    fun addAllAvailableChannelOneStreamAPI(list: List<*>?): Boolean = addStreams("live", "user", list)
    fun addAllAvailableMoviesOneStreamAPI(list: List<*>?): Boolean = addStreams("movie", "user", list)
    fun addAllSeriesStreamsOneStreamAPI(list: List<*>?): Boolean = addStreams("series", "user", list)

    /**
     * With all set, src is ignored and both the visible and the background set of that kind are
     * deleted.
     */
    private fun emptyStreams(userId: Int, src: String, kind: String, all: Boolean) =
        if (all) exec("DELETE FROM streams WHERE user_id=? AND kind=?", userId, kind)
        else exec("DELETE FROM streams WHERE user_id=? AND src=? AND kind=?", userId, src, kind)
    fun makeEmptyLiveStreams(userId: Int, loginType: String, updatedFrom: String, clearAll: Boolean) = emptyStreams(userId, updatedFrom, "live", clearAll)
    fun makeEmptyVODStreams(userId: Int, loginType: String, updatedFrom: String, clearAll: Boolean) = emptyStreams(userId, updatedFrom, "movie", clearAll)
    fun makeEmptySeriesStreams(userId: Int, loginType: String, updatedFrom: String, clearAll: Boolean) = emptyStreams(userId, updatedFrom, "series", clearAll)

    /** With limitToRow the list stops at a home row's length (Common.moviesLimit). */
    fun getAllLiveStreasWithCategoryId(catId: String?, streamType: String, limitToRow: Boolean): ArrayList<LiveStreamsDBModel> {
        // "-5" is checked before catWhere, which has no case for it and would look for a category
        // literally named "-5".
        val kind = kindOf(streamType)
        // Its length comes from the settings' recently added limit, not from limitToRow.
        if (catId == "-5") return lastAdded(LiveStreamsDBModel::class.java, kind, "user", uid())
        val (w, a) = catWhere(catId, kind)
        // The saved sort picks the order. In recently added, added is cast to an integer so "900"
        // sorts below "1000" where text order would put it above, and ties fall back to row id.
        // limitToRow caps the list at 15.
        return streams(LiveStreamsDBModel::class.java, kind, w, *a, order = sortOrder(kind), limit = if (limitToRow) 15 else -1)
    }

    fun getAllSeriesStreamsWithCategoryId(catId: String?, limitToRow: Boolean): ArrayList<SeriesDBModel> {
        // Series follow the same rules, with the series sort read from its own setting.
        if (catId == "-5") return getLastAddedSeries("user", uid())
        val (w, a) = catWhere(catId, "series")
        return streams(SeriesDBModel::class.java, "series", w, *a, order = sortOrder("series"), limit = if (limitToRow) 15 else -1)
    }

    /** The saved sort of a kind (the sections' sort dialogs, Settings > Sort by): 1 recently added, 2 A - Z, 3 Z - A, else the panel's order. */
    private fun sortOrder(kind: String) = when (when (kind) {
        "live" -> Common.getLiveSubCatSort(context)
        "movie" -> Common.getVODSubCatSort(context)
        else -> Common.getSeriesSubCatSort(context)
    }) {
        "1" -> "CAST(s.added AS INTEGER) DESC, s.id DESC"
        "2" -> "s.name COLLATE NOCASE, s.id"
        "3" -> "s.name COLLATE NOCASE DESC, s.id"
        else -> "s.id"
    }

    /**
     * Of the streams the category condition keeps, only those whose archive field is '1' come
     * back.
     */
    fun getAllLiveStreamsArchive(catId: String?): ArrayList<LiveStreamsDBModel> {
        val (w, a) = catWhere(catId, "live")
        return streams(LiveStreamsDBModel::class.java, "live", "$w AND s.archive='1'", *a)
    }

    /**
     * Counts the visible set of that kind across all categories.
     */
    fun getStreamsCount(streamType: String): Int = count("SELECT COUNT(*) FROM streams WHERE user_id=? AND src='user' AND kind=?", uid(), kindOf(streamType))

    /**
     * Reuses the uncategorised condition, which binds no value, so only user and kind are passed.
     */
    private fun uncat(kind: String) = count("SELECT COUNT(*) FROM streams s WHERE s.user_id=? AND s.src='user' AND s.kind=? ${catWhere("-2", kind).first}", uid(), kind)
    fun getUncatCount(catId: String, streamType: String, appType: String?, orderBy: Boolean): Int = uncat(kindOf(streamType))
    fun getUncatCountSeries(catId: String, orderBy: Boolean, appType: String?): Int = uncat("series")

    /**
     * A null streamType counts as live; the result is null when no visible row has that id.
     */
    fun getSingleLiveMovieInfoFromDB(streamId: String?, streamType: String?): LiveStreamsDBModel? =
        streams(LiveStreamsDBModel::class.java, kindOf(streamType), "AND s.stream_id=?", streamId, limit = 1).firstOrNull()

    /**
     * Every visible row with that id, so a stream listed twice comes back twice.
     */
    fun getChannelDetails(streamId: String?, streamType: String): ArrayList<LiveStreamsDBModel> =
        streams(LiveStreamsDBModel::class.java, kindOf(streamType), "AND s.stream_id=?", streamId)

    fun getSeriesStreamsWithSeriesId(seriesId: String?): SeriesDBModel? =
        streams(SeriesDBModel::class.java, "series", "AND s.stream_id=?", seriesId, limit = 1).firstOrNull()

    /**
     * The first 15 of the category by row id, the stream itself included.
     */
    fun getRelatedLiveMoviesStreamsWithCategoryIdLimit(catId: String?, streamType: String): ArrayList<LiveStreamsDBModel> =
        streams(LiveStreamsDBModel::class.java, kindOf(streamType), "AND s.cat_id=?", catId, limit = 15)

    fun getRelatedSeriesStreamsWithCategoryIdLimit(catId: String?): ArrayList<SeriesDBModel> =
        streams(SeriesDBModel::class.java, "series", "AND s.cat_id=?", catId, limit = 15)

    /**
     * Channels first, then movies, each block ordered by name on its own, so the whole list is not
     * one alphabetical run. LIKE matches ASCII letters case-insensitively, and a % or _ in the
     * keyword acts as a wildcard.
     */
    fun getSearchRecords(keyword: String?): ArrayList<LiveStreamsDBModel> =
        streams(LiveStreamsDBModel::class.java, "live", "AND s.name LIKE ?", "%${keyword ?: ""}%", order = "s.name")
            .apply { addAll(streams(LiveStreamsDBModel::class.java, "movie", "AND s.name LIKE ?", "%${keyword ?: ""}%", order = "s.name")) }

    fun getSearchRecordsSeries(keyword: String?): ArrayList<SeriesDBModel> =
        streams(SeriesDBModel::class.java, "series", "AND s.name LIKE ?", "%${keyword ?: ""}%", order = "s.name")

    /**
     * Unlike streams(), this takes src from the caller and uses no alias. The limit comes from the
     * settings preferences, defaulting to AppConst.recentlyAddedLimit. A non-numeric added casts
     * to 0 and sorts last.
     */
    private fun <T> lastAdded(cls: Class<T>, kind: String, src: String, userId: Int): ArrayList<T> =
        query("SELECT data FROM streams WHERE user_id=? AND src=? AND kind=? ORDER BY CAST(added AS INTEGER) DESC, id DESC LIMIT ${context?.getSharedPreferences(AppConst.SETTINGS_SHARED_PREFERENCE, 0)
                ?.getInt(AppConst.LOGIN_PREF_RECENTLY_ADDED_LIMIT, AppConst.recentlyAddedLimit) ?: AppConst.recentlyAddedLimit}",
            userId, src, kind) { gson.fromJson(it.getString(0), cls) }

    fun getLastAddedMovies(calledFrom: String, userId: Int) = lastAdded(LiveStreamsDBModel::class.java, "movie", calledFrom, userId)
    fun getLastAddedSeries(calledFrom: String, userId: Int) = lastAdded(SeriesDBModel::class.java, "series", calledFrom, userId)
    fun getLastAddedMoviesOneStreamAPI(calledFrom: String, userId: Int) = lastAdded(VodStreamDBModelOneStream::class.java, "movie", calledFrom, userId)
    fun getLastAddedSeriesOneStream(calledFrom: String, userId: Int) = lastAdded(SeriesDBModelOneStream::class.java, "series", calledFrom, userId)

    /**
     * Drops leftover "bg" rows so a new background import does not add to a half-finished one.
     */
    fun clearBackupTables() = tx {
        for (t in listOf("cats", "streams", "recent_info")) exec("DELETE FROM $t WHERE user_id=? AND src='bg'", uid())
    }

    /**
     * Each table is cleared inside one transaction, so the three are never left half cleared.
     */
    fun clearOriginalTables() = tx {
        for (t in listOf("cats", "streams", "recent_info")) exec("DELETE FROM $t WHERE user_id=? AND src='user'", uid())
    }

    /**
     * Turns the background set into the visible one. It has to follow clearOriginalTables, because
     * readers take every "user" row and old and new rows would both show.
     */
    fun copyPlaylistContentFromBackupTables() = tx {
        for (t in listOf("cats", "streams", "recent_info")) exec("UPDATE $t SET src='user' WHERE user_id=? AND src='bg'", uid())
    }

    // ---- favourites ----

    private fun favs(where: String, vararg args: Any?): ArrayList<FavouriteDBModel> =
        query("SELECT id, stream_id, type, cat_id, name, user_id, num FROM favourites WHERE $where ORDER BY id", *args) {
            // The model's last field is always "", since the table has no column for it.
            FavouriteDBModel(it.getInt(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4), it.getInt(5), it.getString(6), "")
        }

    fun addToFavourite(model: FavouriteDBModel?, type: String?) {
        if (model == null) return
        // A null userID in the model falls back to the logged-in user. Adding the same stream
        // twice creates two rows, since nothing checks for an existing one.
        insert("favourites", "user_id" to (model.userID ?: uid()), "type" to type, "stream_id" to model.streamID,
            "cat_id" to model.categoryID, "name" to model.name, "num" to model.num)
    }

    /**
     * Matches on user, stream and type, so the same id can be a live favourite and a movie
     * favourite at once.
     */
    fun checkFavourite(streamId: String?, catId: String?, type: String?, userId: Int) =
        favs("user_id=? AND stream_id=? AND type=?", userId, streamId, type)

    /**
     * Removes the favourites of every type with this id.
     */
    fun deleteFavourite(streamId: String?, userId: Int) = exec("DELETE FROM favourites WHERE user_id=? AND stream_id=?", userId, streamId)

    fun getAllFavourites(type: String?, userId: Int) = favs("user_id=? AND type=?", userId, type)

    fun getFavouriteCount(type: String, userId: Int): Int = count("SELECT COUNT(*) FROM favourites WHERE user_id=? AND type=?", userId, type)

    /**
     * Always looks the stream up among movies.
     */
    fun getLiveStreamFavouriteRow(catId: String?, streamId: String?): LiveStreamsDBModel? = getSingleLiveMovieInfoFromDB(streamId, "movie")

    fun getSingleFavouriteItem(streamId: String?, streamType: String?, userId: Int) = checkFavourite(streamId, null, streamType, userId)
    fun deleteLiveFavouriteItem(streamId: String?, userId: Int) = deleteFavourite(streamId, userId)
    /**
     * Builds the model with type "live" and an empty num.
     */
    fun insertToLiveFavourite(catId: String?, streamId: String?, name: String?, userId: Int) =
        addToFavourite(FavouriteDBModel(0, streamId, "live", catId, name, userId, "", ""), "live")

    fun insertFavouriteSuspended(model: FavouriteDBModel?) = addToFavourite(model, model?.type)
    fun getAllFavouritesByUserId(userId: String?) = favs("user_id=?", userId)
    /**
     * Also matches the category, so a favourite stored under a different category stays.
     */
    fun deleteFavouritesByStreamID(userId: String?, catId: String?, streamId: String?) =
        exec("DELETE FROM favourites WHERE user_id=? AND cat_id=? AND stream_id=?", userId, catId, streamId)
    fun deleteFavouritesBySeriesID(userId: String?, catId: String?, seriesId: String?) = deleteFavouritesByStreamID(userId, catId, seriesId)

    /**
     * Empty unless the movie is a "vod" favourite. Otherwise its stored rows, or, when the stream
     * is gone from the playlist, a stub holding just the id and category.
     */
    fun getFavouritesByStreamID(streamId: String?, catId: String?): ArrayList<LiveStreamsDBModel> =
        if (favs("user_id=? AND stream_id=? AND type='vod'", uid(), streamId).isEmpty()) ArrayList()
        else getChannelDetails(streamId, "movie").ifEmpty { arrayListOf(LiveStreamsDBModel().apply { this.streamId = streamId; categoryId = catId }) }

    fun addFavourite(streamId: String?, catId: String?, name: String?) =
        addToFavourite(FavouriteDBModel(0, streamId, "vod", catId, name, uid(), "", ""), "vod")
    fun insertInFavMovie(model: LiveStreamsDBModel?) {
        // A null model is ignored.
        if (model != null) addToFavourite(FavouriteDBModel(0, model.streamId, "vod", model.categoryId, model.name, uid(), model.num, ""), "vod")
    }
    fun isMovieAddedToFavorite(streamId: String?): Boolean = checkFavourite(streamId, null, "vod", uid()).isNotEmpty()
    fun removeFromMoviesFavorite(streamId: String?) = exec("DELETE FROM favourites WHERE user_id=? AND stream_id=? AND type='vod'", uid(), streamId)
    fun insertFavouriteSeries(model: SeriesListModel?) {
        if (model != null) addToFavourite(FavouriteDBModel(0, model.seriesID, "series", model.categoryId, model.name, uid(), "", ""), "series")
    }
    fun deleteFavouriteSeriesTable(seriesId: String?) = exec("DELETE FROM favourites WHERE user_id=? AND stream_id=? AND type='series'", uid(), seriesId)
    /**
     * Built from the favourite row, so it is null when the series is not a favourite; the third
     * field is always "".
     */
    fun getSeriesStreamWithSeriesId(seriesId: String?): SeriesListModel? =
        favs("user_id=? AND stream_id=? AND type='series'", uid(), seriesId).firstOrNull()?.let { SeriesListModel(it.streamID, it.categoryID, "", it.name) }

    // ---- recently watched movies and episodes (continue watching) ----

    private fun recents(where: String, vararg args: Any?, userId: Int = uid()): ArrayList<ContinueWatchingMoviesSeriesClass> =
        query("SELECT data FROM recent_watch WHERE user_id=? $where ORDER BY id DESC", userId, *args) {
            // Newest first: re-adding an entry deletes and reinserts it, which gives it the
            // highest id.
            gson.fromJson(it.getString(0), ContinueWatchingMoviesSeriesClass::class.java)
        }

    /**
     * Loads each matching row, lets edit change the model, and writes its JSON back. Only data
     * changes; type, stream_id and series_id keep what addStreamIntoRecentWatch stored. Returns
     * the number of rows edited.
     */
    private fun editRecents(where: String, vararg args: Any?, edit: (ContinueWatchingMoviesSeriesClass) -> Unit): Int {
        val rows = query("SELECT id, data FROM recent_watch WHERE user_id=? $where", uid(), *args) {
            it.getLong(0) to gson.fromJson(it.getString(1), ContinueWatchingMoviesSeriesClass::class.java)
        }
        // Each write is its own statement outside any transaction, so a failure part way through
        // leaves the earlier rows edited.
        rows.forEach { (id, m) -> edit(m); exec("UPDATE recent_watch SET data=? WHERE id=?", gson.toJson(m), id) }
        return rows.size
    }

    fun addStreamIntoRecentWatch(model: ContinueWatchingMoviesSeriesClass?) {
        if (model == null) return
        // Episodes and entries without a streamID are keyed by model.id, movies by streamID. The
        // lookups by stream_id below must pass that same key.
        val key = if (model.streamType == "series" || model.streamID.isNullOrEmpty()) model.id else model.streamID
        // This also changes the caller's model, which is then stored as is.
        model.timestamp = System.currentTimeMillis()
        // Delete then insert in one transaction keeps one row per key: watching movie "123" twice
        // leaves a single row, now the newest.
        tx {
            exec("DELETE FROM recent_watch WHERE user_id=? AND stream_id=?", uid(), key)
            insert("recent_watch", "user_id" to uid(), "type" to model.streamType, "stream_id" to key, "series_id" to model.seriesID, "data" to gson.toJson(model))
        }
    }

    /**
     * "all" skips the type filter.
     */
    fun getAllStreamsFromRecentWatch(type: String) = if (type == "all") recents("") else recents("AND type=?", type)
    fun getAllMovieStreamsFromRecentWatchDB(type: String) = recents("AND type=?", type)
    /**
     * Hides only entries whose flag is the string "false"; a null flag is shown.
     */
    fun getAllStreamsFromRecentWatchForContinueWatchingAdapter() = recents("").filterTo(ArrayList()) { it.showInContinueWatchingList != "false" }
    fun getRecentWatchedByEpisodeID(episodeId: String?) = recents("AND stream_id=?", episodeId)
    fun getRecentWatchedBySeriesID(seriesId: String?) = recents("AND series_id=?", seriesId)
    fun getRecentWatchedByStreamID(streamId: String) = recents("AND stream_id=?", streamId)
    fun getStreamStatusInRecentWatch(streamId: String, userId: Int) = recents("AND stream_id=?", streamId, userId = userId)
    fun isRecentSeriesStreamAvailable(episodeId: String?): Int = recents("AND stream_id=?", episodeId).size
    fun isStreamAvailableInRecentWatch(streamId: String, userId: Int): Int = recents("AND stream_id=?", streamId, userId = userId).size
    fun deleteSeriesRecentwatch(episodeId: String?) = exec("DELETE FROM recent_watch WHERE user_id=? AND stream_id=?", uid(), episodeId)
    fun deleteALLRecentWatchedStreams(type: String) = exec("DELETE FROM recent_watch WHERE user_id=? AND type=?", uid(), type)

    fun updateSeriesEpisodeRecentWatchTime(seekTime: String, episodeId: String, duration: String) {
        editRecents("AND stream_id=?", episodeId) { it.seriesElapsedTime = seekTime; it.seriesDurationSec = duration }
    }

    fun updateStreamRecentWatchTime(seekTime: String, streamId: String, duration: String) {
        // Both values are parsed to Long, and a non-numeric value stores 0; the series version
        // keeps them as strings.
        editRecents("AND stream_id=?", streamId) { it.movieElapsedTime = seekTime.toLongOrNull() ?: 0L; it.movieDuration = duration.toLongOrNull() ?: 0L }
    }

    /**
     * Returns the number of rows edited, 0 when the episode is not there.
     */
    fun updateSeriesRecentWatch(episodeId: String?, elapsedTime: Long): Int =
        editRecents("AND stream_id=?", episodeId) { it.seriesElapsedTime = elapsedTime.toString() }

    /**
     * Sets status "0" on every row with that id.
     */
    fun updateAllRecordsRecentWatchDB(streamId: String): Int = editRecents("AND stream_id=?", streamId) { it.recentlyWatchedStatus = "0" }
    fun updateAllRecordsBySeriesNumRecentWatchDB(seriesId: String?): Int = editRecents("AND series_id=?", seriesId) { it.recentlyWatchedStatus = "0" }

    /**
     * Returns the number of rows deleted; userId arrives as text and still matches the integer
     * column.
     */
    fun deleteRecentlyWatchedMoviesByStreamId(userId: String?, streamId: String?): Int {
        return update("DELETE FROM recent_watch WHERE user_id=? AND stream_id=?", userId, streamId)
    }

    /**
     * Rewrites the flag on every episode row of the series.
     */
    fun updateRecentlyWatchedSeriesClearExistingShowInContinueWatchingListBySeriesId(show: String, seriesId: String?, userId: String?) {
        editRecents("AND series_id=?", seriesId) { it.showInContinueWatchingList = show }
    }

    // ---- recently watched live channels ----

    fun addLiveRecentlyWatched(streamId: String?) = tx {
        // Delete then insert moves a re-watched channel to the top without a duplicate.
        exec("DELETE FROM live_recent WHERE user_id=? AND stream_id=?", uid(), streamId)
        insert("live_recent", "user_id" to uid(), "stream_id" to streamId)
    }

    /** Keeps the newest entries up to the channel history limit the settings chose. */
    fun deleteExtraLiveRecentlyWatched() {
        // Read from the login preferences, falling back to AppConst.recentlyWatchedLimitLive when
        // unset.
        val limit = context?.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, 0)
            ?.getInt(AppConst.LOGIN_PREF_RECENTLY_WATCHED_LIMIT_LIVE, AppConst.recentlyWatchedLimitLive) ?: AppConst.recentlyWatchedLimitLive
        // Keeps the newest limit rows by id: with a limit of 20 and 25 rows, the five oldest go.
        // The limit is bound as an integer, and SQLite treats a negative one as no limit, so
        // nothing is deleted then.
        exec("DELETE FROM live_recent WHERE user_id=? AND id NOT IN (SELECT id FROM live_recent WHERE user_id=? ORDER BY id DESC LIMIT ?)", uid(), uid(), limit)
    }

    /**
     * The inner join skips entries whose channel is no longer in the visible playlist, though
     * liveRecentlyWatchedCount still counts them.
     */
    fun getAllRecentlyWatchedLiveStreams(): ArrayList<LiveStreamsDBModel> =
        query("SELECT s.data FROM live_recent r JOIN streams s ON s.user_id=r.user_id AND s.src='user' AND s.kind='live' AND s.stream_id=r.stream_id WHERE r.user_id=? ORDER BY r.id DESC", uid()) {
            gson.fromJson(it.getString(0), LiveStreamsDBModel::class.java)
        }

    fun liveRecentlyWatchedCount(): Int = count("SELECT COUNT(*) FROM live_recent WHERE user_id=?", uid())
    fun deleteLiveRecentlyWatched(streamId: String?) = exec("DELETE FROM live_recent WHERE user_id=? AND stream_id=?", uid(), streamId)
    fun deleteALLLiveRecentlyWatched() = exec("DELETE FROM live_recent WHERE user_id=?", uid())

    // ---- recently added titles for the home slider ----

    private fun addRecentInfo(model: RecentMoviesInfoModel, src: String, userId: Int, api: String) {
        // api records which path wrote the row, "api" or "onestream", so each can be cleared on
        // its own.
        insert("recent_info", "user_id" to userId, "src" to src, "api" to api, "type" to model.type, "data" to gson.toJson(model))
    }

    fun addToRecentMoviesSeriesInfoTable(model: RecentMoviesInfoModel, updatedFrom: String, userId: Int) = addRecentInfo(model, updatedFrom, userId, "api")
    fun addToRecentMoviesSeriesInfoTableOneStream(model: RecentMoviesInfoModel) = addRecentInfo(model, "user", uid(), "onestream")
    /**
     * Clears one src set whichever api wrote it.
     */
    fun clearRecentMoviesInfoTable(updatedFrom: String) = exec("DELETE FROM recent_info WHERE user_id=? AND src=?", uid(), updatedFrom)
    fun deleteFromRecentMoviesSeriesInfoTable(userId: Int) = exec("DELETE FROM recent_info WHERE user_id=? AND api='api'", userId)
    fun deleteFromRecentMoviesSeriesInfoTableOneStream(userId: Int) = exec("DELETE FROM recent_info WHERE user_id=? AND api='onestream'", userId)

    /**
     * Only the visible set, in insertion order.
     */
    fun getLastAddedMoviesSeriesFromDB(type: String): ArrayList<RecentMoviesInfoModel> =
        query("SELECT data FROM recent_info WHERE user_id=? AND src='user' AND type=? ORDER BY id", uid(), type) {
            gson.fromJson(it.getString(0), RecentMoviesInfoModel::class.java)
        }

    // ---- EPG ----

    private fun programmes(sql: String, vararg args: Any?): ArrayList<XMLTVProgrammePojo> = query(sql, *args) { c ->
        XMLTVProgrammePojo().apply {
            // The column order must match epgCols.
            channel = c.getString(0); start = c.getString(1); stop = c.getString(2)
            title = c.getString(3); desc = c.getString(4); sourceRef = c.getString(5)
        }
    }

    /**
     * The shared select list; a query using it must keep these six columns first and in this
     * order.
     */
    private val epgCols = "e.channel, e.start, e.stop, e.title, e.descr, e.source_ref"

    /** A programme's source is the user's active (default) one; takes the user id. */
    private val fromActiveSource = "e.source_ref IN (SELECT CAST(id AS TEXT) FROM epg_sources WHERE user_id=? AND default_source='1')"

    /**
     * A null list writes nothing and returns false; otherwise all programmes go in one
     * transaction.
     */
    fun addEPGTesting2(list: ArrayList<XMLTVProgrammePojo>?): Boolean {
        if (list == null) return false
        val u = uid()
        tx {
            for (p in list) insert("epg", "user_id" to u, "source_ref" to p.sourceRef, "channel" to p.channel, "start" to p.start,
                "stop" to p.stop, "title" to p.title, "descr" to p.desc)
        }
        return true
    }

    /** The channel's programmes from the active (default) source. */
    fun getEPG(channelId: String?) = programmes("SELECT $epgCols FROM epg e WHERE e.user_id=? AND e.channel=? AND $fromActiveSource ORDER BY e.start", uid(), channelId, uid())

    /** Times are compared as the XMLTV "yyyyMMddHHmmss" prefix the callers format. */
    fun getEPGTesting(channelId: String?, time: String) = programmes(
        "SELECT $epgCols FROM epg e WHERE e.user_id=? AND (?='' OR e.channel=?) AND substr(e.start,1,14)<=? AND substr(e.stop,1,14)>? AND $fromActiveSource ORDER BY e.channel",
        uid(), channelId, channelId, time, time, uid())

    /**
     * getEPGTesting gets a null channel, bound as "", so ?='' holds and every channel's current
     * programme comes back. A programme is current when the first 14 characters of its start are
     * <= time and those of its stop are > time; fixed-width digits make text order match time
     * order. When two programmes overlap on one channel, the map keeps the later one in query
     * order.
     */
    fun getEPGTestingForLiveFragmentOnly(time: String): HashMap<String, XMLTVProgrammePojo> =
        getEPGTesting(null, time).associateByTo(HashMap()) { it.channel ?: "" }

    /**
     * Joins live channels by their EPG id and keeps programmes whose title contains the keyword
     * and that have not ended by time. A null time binds "" and lets every programme through. The
     * arguments follow the placeholders: user, keyword, time, then the user again for the
     * active-source test.
     */
    fun getEPGSearch(keyword: String?, time: String?): ArrayList<XMLTVProgrammePojo> = query(
        "SELECT $epgCols, s.stream_id, s.cat_id, s.name, s.data FROM epg e JOIN streams s ON s.user_id=e.user_id AND s.src='user' AND s.kind='live' AND s.epg_id=e.channel " +
            "WHERE e.user_id=? AND e.title LIKE ? AND substr(e.stop,1,14)>? AND $fromActiveSource ORDER BY e.start", uid(), "%${keyword ?: ""}%", time ?: "", uid()
    ) { c ->
        XMLTVProgrammePojo().apply {
            channel = c.getString(0); start = c.getString(1); stop = c.getString(2)
            title = c.getString(3); desc = c.getString(4); sourceRef = c.getString(5)
            liveStreamID = c.getString(6); liveCategoryId = c.getString(7); liveName = c.getString(8)
            // The logo is read from the channel's stored JSON.
            liveLogo = gson.fromJson(c.getString(9), LiveStreamsDBModel::class.java).streamIcon
        }
    }

    /** The channels that have programmes from the source (the EPG sources pane shows it as "EPG found for N channels"). */
    fun getEPGCountWithSourceRef(sourceRef: String): Int = count("SELECT COUNT(DISTINCT channel) FROM epg WHERE user_id=? AND source_ref=?", uid(), sourceRef)
    /**
     * Counts playlist channels rather than EPG channels, so two channels sharing an EPG id count
     * twice, and channels with no EPG id are left out.
     */
    fun getTotalNumberOFChannelsWithEPG(sourceRef: String): Int = count(
        "SELECT COUNT(*) FROM streams WHERE user_id=? AND src='user' AND kind='live' AND epg_id<>'' AND epg_id IN (SELECT channel FROM epg WHERE user_id=? AND source_ref=?)",
        uid(), uid(), sourceRef)
    /**
     * sourceRef is the source's row id as text.
     */
    fun makeEmptyEPGWithSourceRef(sourceRef: String?) = exec("DELETE FROM epg WHERE user_id=? AND source_ref=?", uid(), sourceRef)
    fun makeEmptyEPGWithUserID(userId: Int, loginType: String) = exec("DELETE FROM epg WHERE user_id=?", userId)

    // ---- EPG sources ----

    private fun sources(where: String, vararg args: Any?): ArrayList<EPGSourcesModel> =
        query("SELECT id, name, url, source_type, default_source FROM epg_sources WHERE user_id=? $where ORDER BY id", uid(), *args) {
            // idAuto holds the row id, which programmes store as source_ref.
            EPGSourcesModel().apply { idAuto = it.getInt(0); name = it.getString(1); epgurl = it.getString(2); source_type = it.getString(3); default_source = it.getString(4) }
        }

    /**
     * Adds without checking for a duplicate url; checkIfEPGSourceAlreadyExists answers that.
     */
    fun addEPGSource(name: String?, sourceType: String, url: String, defaultSource: String) {
        insert("epg_sources", "user_id" to uid(), "name" to name, "source_type" to sourceType, "url" to url, "default_source" to defaultSource)
    }

    fun getEPGSources() = sources("")
    fun getAllEPGSources() = sources("")
    fun getActiveEPGSource() = sources("AND default_source='1'")
    fun checkIfEPGSourceAlreadyExists(url: String): Int = count("SELECT COUNT(*) FROM epg_sources WHERE user_id=? AND url=?", uid(), url)
    fun getPanelEPGSource(userId: Int): Int = count("SELECT COUNT(*) FROM epg_sources WHERE user_id=? AND source_type=?", userId, AppConst.EPG_SOURCE_TYPE_PANEL)
    fun updateEPGSource(name: String, sourceType: String?, url: String, defaultSource: String, id: Int) =
        exec("UPDATE epg_sources SET name=?, source_type=?, url=?, default_source=? WHERE id=?", name, sourceType, url, defaultSource, id)
    /**
     * One statement makes every panel-type source active and every other one inactive.
     */
    fun updatePanelEPGSourceToDefault() =
        exec("UPDATE epg_sources SET default_source=CASE WHEN source_type=? THEN '1' ELSE '0' END WHERE user_id=?", AppConst.EPG_SOURCE_TYPE_PANEL, uid())
    /**
     * Changes this row only; other sources keep their flag.
     */
    fun updateEpgSourceToActive(id: Int?) = exec("UPDATE epg_sources SET default_source='1' WHERE id=?", id)
    fun updateEpgSourceToInactive(id: Int?) = exec("UPDATE epg_sources SET default_source='0' WHERE id=?", id)
    /**
     * The programmes and the source go in one transaction, so no programme is left pointing at a
     * deleted source.
     */
    fun deleteEPGSource(id: Int) = tx {
        exec("DELETE FROM epg WHERE source_ref=?", id.toString())
        exec("DELETE FROM epg_sources WHERE id=?", id)
    }
    /**
     * Leaves the programmes in place; makeEmptyEPGWithUserID clears those.
     */
    fun deleteAllEPGSources(userId: Int, loginType: String) = exec("DELETE FROM epg_sources WHERE user_id=?", userId)

    // ---- import status ----

    private fun statuses(where: String, vararg args: Any?): ArrayList<ImportStatusModel> =
        query("SELECT id, type, status, date, time, source_ref FROM import_status WHERE $where ORDER BY id", *args) {
            ImportStatusModel(it.getInt(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4), it.getString(5))
        }

    fun importDataStatusArrayList(list: ArrayList<ImportStatusModel>, loginType: String?) = tx {
        // One row per model, all in one transaction.
        for (m in list) insert("import_status", "user_id" to uid(), "type" to m.type, "status" to m.status, "date" to m.date, "time" to m.time, "source_ref" to m.sourceRef)
    }

    /**
     * Updates only existing rows of the type, so with none yet nothing changes. date is
     * day/month/year and time the epoch milliseconds as text.
     */
    fun updateImportStatus(type: String, status: String) =
        exec("UPDATE import_status SET status=?, date=?, time=? WHERE user_id=? AND type=?", status, now("dd/MM/yyyy"), System.currentTimeMillis().toString(), uid(), type)

    /**
     * The same update, limited to one source.
     */
    fun updateImportStatus(type: String, status: String, sourceRef: String) =
        exec("UPDATE import_status SET status=?, date=?, time=? WHERE user_id=? AND type=? AND source_ref=?", status, now("dd/MM/yyyy"), System.currentTimeMillis().toString(), uid(), type, sourceRef)

    fun getdateDBStatus(userId: Int) = statuses("user_id=?", userId)
    /** The status row of the type and source; an empty model when there is none yet, which the callers then create. */
    fun getdateDBStatus(type: String, sourceRef: String): ImportStatusModel =
        statuses("user_id=? AND type=? AND source_ref=?", uid(), type, sourceRef).firstOrNull() ?: ImportStatusModel()
    fun getImportTableCount(loginType: String): Int = count("SELECT COUNT(*) FROM import_status WHERE user_id=?", uid())
    fun deleteImportStatusForUser(userId: Int, loginType: String?) = exec("DELETE FROM import_status WHERE user_id=?", userId)
    /**
     * Removes only the rows of that source.
     */
    fun deleteImportStatusForUser(userId: Int, sourceRef: String?, editedEPGEnabled: String?) =
        exec("DELETE FROM import_status WHERE user_id=? AND source_ref=?", userId, sourceRef)

    // ---- parental PIN and hidden categories ----

    fun addParentalPassword(model: PasswordDBModel) {
        // Stores the password as given; a null userId in the model falls back to the logged-in
        // user.
        insert("passwords", "user_id" to (model.userId ?: uid()), "user_detail" to model.userDetail, "password" to model.userPassword, "status" to model.passwordStatus)
    }

    fun getAllPassword(userId: Int): ArrayList<PasswordDBModel> =
        query("SELECT id, user_detail, password, user_id, status FROM passwords WHERE user_id=? ORDER BY id", userId) {
            PasswordDBModel(it.getInt(0), it.getString(1), it.getString(2), it.getInt(3), it.getString(4))
        }

    /**
     * True when at least one row matched both the user and the username.
     */
    fun upDatePassword(username: String, newPassword: String, userId: Int): Boolean {
        return update("UPDATE passwords SET password=? WHERE user_id=? AND user_detail=?", newPassword, userId, username) > 0
    }

    fun updateParentalPasswordStatus(username: String, status: String, userId: Int): Boolean {
        return update("UPDATE passwords SET status=? WHERE user_id=? AND user_detail=?", status, userId, username) > 0
    }

    /**
     * Reads from passwords, not password_status, so the category id is ""; null when no row
     * matches.
     */
    fun getParentalPasswordStatus(username: String, userId: Int): PasswordStatusDBModel? =
        query("SELECT id, user_detail, status FROM passwords WHERE user_id=? AND user_detail=?", userId, username) {
            PasswordStatusDBModel(it.getInt(0), "", it.getString(1), it.getString(2), userId)
        }.firstOrNull()

    fun deletePasswordDataForUser(userId: Int, loginType: String) = exec("DELETE FROM passwords WHERE user_id=?", userId)
    fun deleteFromParentalPasswordSkipStatus(userId: Int) = exec("DELETE FROM parental_skip WHERE user_id=?", userId)

    /**
     * All rows go in one transaction; the result is true even for an empty list.
     */
    fun addPasswordStatus(list: ArrayList<PasswordStatusDBModel>): Boolean {
        tx {
            for (m in list) insert("password_status", "user_id" to (m.userID ?: uid()), "cat_id" to m.passwordStatusCategoryId,
                "user_detail" to m.passwordStatusUserDetail, "status" to m.passwordStatus)
        }
        return true
    }

    /**
     * Each row marks one category that the category lists hide.
     */
    fun getAllHiddenCategoriesFromDB(userId: Int): ArrayList<PasswordStatusDBModel> =
        query("SELECT id, cat_id, user_detail, status, user_id FROM password_status WHERE user_id=? ORDER BY id", userId) {
            PasswordStatusDBModel(it.getInt(0), it.getString(1), it.getString(2), it.getString(3), it.getInt(4))
        }

    /**
     * Clears only the current user's rows.
     */
    fun makeEmptyHiddenCategories() = exec("DELETE FROM password_status WHERE user_id=?", uid())

    // ---- sorting and custom categories ----

    private fun addSorting(m: SortingModelClass) = insert("sorting", "user_id" to (m.sortingUserID?.toIntOrNull() ?: uid()), "cat_id" to m.sortingCategoryID,
        "cat_name" to m.sortingCategoryName, "stream_type" to m.sortingStreamType, "sort_type" to (m.sortingType ?: ""), "pos" to m.sortingPos, "ts" to m.sortingTimeStamp)

    /**
     * A model without a numeric user id goes to the logged-in user. A null sortingType stores "",
     * marking a plain position for a panel category; any other value makes the row a custom
     * category. All rows go in one transaction.
     */
    fun addSortingCategories(list: ArrayList<SortingModelClass>) = tx { list.forEach { addSorting(it) } }
    /**
     * True unless SQLite refused the insert.
     */
    fun addCustomSortingCategories(m: SortingModelClass): Boolean = addSorting(m) != -1L
    /**
     * Counts both panel positions and custom categories.
     */
    fun sortingTableCount(): Int = count("SELECT COUNT(*) FROM sorting WHERE user_id=?", uid())

    /** Empties the category order, the custom categories' rows with it (the callers write them back); their streams stay. */
    fun makeEmptySortingTable(emptyHiddenCategories: Boolean) = exec("DELETE FROM sorting WHERE user_id=?", uid())

    fun deleteUnavailableCategoriesFromSortingTable(ids: String) {
        val list = ids.split(",")
        // One placeholder per id, so "3,7" becomes IN (?,?). Only panel category positions are
        // deleted; custom categories with those ids stay.
        exec("DELETE FROM sorting WHERE user_id=? AND sort_type='' AND cat_id IN (${list.joinToString(",") { "?" }})", uid(), *list.toTypedArray())
    }

    /**
     * The highest pos over both kinds of row for that stream type, 0 when there are none.
     */
    fun getLastSortedCategoryPosition(streamType: String): Int = count("SELECT IFNULL(MAX(pos), 0) FROM sorting WHERE user_id=? AND stream_type=?", uid(), streamType)

    fun getCustomCategories(streamType: String): ArrayList<LiveStreamCategoryIdDBModel> {
        val kind = kindOf(streamType)
        // The sorting filter uses streamType as given, so callers pass the form stored there
        // ("movies" for movies), while the custom_streams count uses kindOf.
        return query("SELECT so.id, so.cat_id, so.cat_name, (SELECT COUNT(*) FROM custom_streams cs WHERE cs.user_id=so.user_id AND cs.cat_id=so.cat_id AND cs.kind=?), so.pos, so.sort_type " +
            "FROM sorting so WHERE so.user_id=? AND so.stream_type=? AND so.sort_type<>'' ORDER BY so.pos, so.id", kind, uid(), streamType) {
            LiveStreamCategoryIdDBModel(it.getInt(0), it.getString(1), it.getString(2), it.getInt(3), 0, 0, it.getInt(4), it.getString(5))
        }
    }

    /**
     * ts order is the order the rows were saved with, not their display position.
     */
    fun getCustomCategoriesByTimeStamp(streamType: String): ArrayList<SortingModelClass> =
        query("SELECT cat_id, cat_name, user_id, stream_type, sort_type, pos, ts FROM sorting WHERE user_id=? AND stream_type=? AND sort_type<>'' ORDER BY ts", uid(), streamType) {
            SortingModelClass().apply {
                sortingCategoryID = it.getString(0); sortingCategoryName = it.getString(1); sortingUserID = it.getString(2)
                sortingStreamType = it.getString(3); sortingType = it.getString(4); sortingPos = it.getInt(5); sortingTimeStamp = it.getLong(6)
            }
        }

    /**
     * True when a custom category row changed; panel positions are never renamed this way.
     */
    fun renameCustomCategory(name: String, catId: String?): Boolean {
        return update("UPDATE sorting SET cat_name=? WHERE user_id=? AND cat_id=? AND sort_type<>''", name, uid(), catId) > 0
    }

    /**
     * Removes the category only; makeEmptyCustomStreams clears its chosen streams.
     */
    fun deleteCustomCategories(catId: String?) = exec("DELETE FROM sorting WHERE user_id=? AND cat_id=? AND sort_type<>''", uid(), catId)

    private fun addCustomStreams(items: List<Any>?, catId: String?, kindOfItem: (Any) -> String, idOf: (Any) -> String?): Boolean {
        if (items == null) return false
        // The whole model goes into data, unflattened.
        tx { for (m in items) insert("custom_streams", "user_id" to uid(), "cat_id" to catId, "kind" to kindOfItem(m), "stream_id" to idOf(m), "data" to gson.toJson(m)) }
        return true
    }

    /**
     * The kind comes from each item's streamType, so one list may mix channels and movies.
     */
    fun addAllAvailableMoviesFromAddIntoCustomPage(list: List<LiveStreamsDBModel>?, catId: String?): Boolean =
        addCustomStreams(list, catId, { kindOf((it as LiveStreamsDBModel).streamType) }, { (it as LiveStreamsDBModel).streamId })

    fun addAllAvailableSeriesFromAddIntoCustomPage(list: List<SeriesDBModel>?, catId: String?): Boolean =
        addCustomStreams(list, catId, { "series" }, { (it as SeriesDBModel).seriesID })

    fun makeEmptyCustomStreams(catId: String?, streamType: String) =
        exec("DELETE FROM custom_streams WHERE user_id=? AND cat_id=? AND kind=?", uid(), catId, kindOf(streamType))

    /**
     * A value above 0 means the stream is already chosen for that category.
     */
    fun getAllSelectedStreamsOfCustomCategories(streamId: String?, catId: String?, streamType: String): Int =
        count("SELECT COUNT(*) FROM custom_streams WHERE user_id=? AND stream_id=? AND cat_id=? AND kind=?", uid(), streamId, catId, kindOf(streamType))

    /** The stream's own category when the given one is a custom category, else the given one. */
    fun getOriginalCatIDFromCustomID(catId: String?, streamType: String?, streamId: String?): Int {
        val own = query("SELECT cat_id FROM streams WHERE user_id=? AND src='user' AND kind=? AND stream_id=?", uid(), kindOf(streamType), streamId) { it.getString(0) }
        // The stream's own category when it is in the visible set, else the given id. Non-numeric
        // text and null give 0. For example, catId "-1" with the stream in "12" gives 12.
        return (own.firstOrNull() ?: catId)?.toIntOrNull() ?: 0
    }

    // ---- a playlist's data ----

    fun deleteDataForUser(userId: Int) = tx {
        // Every table is cleared in one transaction, so a playlist's data is removed whole or not
        // at all.
        for (t in listOf("cats", "streams", "favourites", "recent_watch", "live_recent", "recent_info", "epg", "epg_sources", "import_status",
            "passwords", "password_status", "parental_skip", "sorting", "custom_streams")) exec("DELETE FROM $t WHERE user_id=?", userId)
    }
}
