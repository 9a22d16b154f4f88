// Stand-in for the playlist panel: H1 (player_api.php, xmltv.php, live/movie/series/timeshift stream URLs) and H2 (token API under play/b2c/v1/), answered from panel-data.json.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PanelServer(private val data: JsonObject, private val host: String, private val port: Int) : HttpHandler {
    private class Programme(val title: String, val desc: String, val start: Long, val stop: Long)

    private val tz = TimeZone.getTimeZone(data.str("timezone"))
    private val startedAt = now()
    private val accounts = data.getAsJsonArray("accounts").map { it.asJsonObject }
    private val tokens = ConcurrentHashMap<String, String>()
    private val epg: Map<String, List<Programme>> = buildEpg()

    override fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            when {
                path == "/player_api.php" -> playerApi(ex)
                path == "/xmltv.php" -> xmltv(ex)
                path.startsWith("/play/b2c/v1/") -> tokenApi(ex, path.removePrefix("/play/b2c/v1/").trimEnd('/').split('/'))
                else -> stream(ex, path.trim('/').split('/'))
            }
        } catch (e: Exception) {
            ex.sendJson(500, jsonObj("error" to e.toString()))
        }
    }

    // ---- accounts ----
    private fun account(u: String?, p: String?) = accounts.firstOrNull { it.str("username") == u && it.str("password") == p }
    /**
     * Expiry and creation are counted in days from this server's start, so they move with each
     * run; a real panel keeps fixed dates for each account.
     */
    private fun expiry(a: JsonObject) = startedAt + a.get("exp_days").asLong * DAY
    private fun created(a: JsonObject) = startedAt - a.get("created_days").asLong * DAY
    private fun isActive(a: JsonObject) = expiry(a) > now()
    private fun status(a: JsonObject) = if (isActive(a)) "Active" else "Expired"

    private fun loginReply(u: String?, p: String?, a: JsonObject?): JsonObject {
        // active_cons is always "0" and max_connections is only echoed: nothing here counts or
        // limits a user's open streams, as a real panel does.
        val user = if (a == null) jsonObj("username" to u, "password" to p, "message" to "", "auth" to 0)
        else jsonObj(
            "username" to u, "password" to p, "message" to "", "auth" to 1, "status" to status(a),
            "exp_date" to expiry(a).toString(), "is_trial" to a.str("is_trial"), "active_cons" to "0",
            "created_at" to created(a).toString(), "max_connections" to a.str("max_connections"),
            "allowed_output_formats" to listOf("m3u8", "ts"))
        val t = now()
        val server = jsonObj(
            "url" to host, "port" to "$port", "https_port" to "$port", "server_protocol" to "http", "rtmp_port" to "$port",
            "timezone" to tz.id, "timestamp_now" to t, "time_now" to fmt("yyyy-MM-dd HH:mm:ss", t))
        return jsonObj("user_info" to user, "server_info" to server)
    }

    // ---- H1: player_api.php ----
    private fun playerApi(ex: HttpExchange) {
        val q = ex.query()
        val a = account(q["username"], q["password"])
        val action = q["action"]
        if (action == null || a == null || !isActive(a)) return ex.sendJson(200, loginReply(q["username"], q["password"], a))
        val cat = q["category_id"]
        val reply: Any? = when (action) {
            "get_live_categories" -> categories("live_categories")
            "get_vod_categories" -> categories("vod_categories")
            "get_series_categories" -> categories("series_categories")
            "get_live_streams" -> items("live_streams", cat).mapIndexed { i, s ->
                jsonObj("num" to i + 1, "name" to s.str("name"), "stream_type" to "live", "stream_id" to s.int("stream_id"),
                    "stream_icon" to "", "epg_channel_id" to s.str("epg_channel_id"), "added" to added(s), "category_id" to s.str("category_id"),
                    "custom_sid" to "", "tv_archive" to s.int("tv_archive"), "direct_source" to "", "tv_archive_duration" to s.int("tv_archive_duration"))
            }
            "get_vod_streams" -> items("vod_streams", cat).mapIndexed { i, v ->
                jsonObj("num" to i + 1, "name" to v.str("name"), "stream_type" to "movie", "stream_id" to v.int("stream_id"),
                    "stream_icon" to "", "rating" to v.str("rating"), "rating_5based" to rating5(v), "added" to added(v),
                    "category_id" to v.str("category_id"), "container_extension" to v.str("container_extension"), "custom_sid" to "", "direct_source" to "")
            }
            "get_series" -> items("series", cat).mapIndexed { i, s ->
                jsonObj("num" to i + 1, "name" to s.str("name"), "series_id" to s.int("series_id"), "cover" to "", "plot" to s.str("plot"),
                    "cast" to s.str("cast"), "director" to s.str("director"), "genre" to s.str("genre"), "releaseDate" to s.str("year") + "-01-01",
                    "last_modified" to added(s), "rating" to s.str("rating"), "rating_5based" to rating5(s), "backdrop_path" to JsonArray(),
                    "youtube_trailer" to "", "episode_run_time" to runMinutes(s), "category_id" to s.str("category_id"))
            }
            "get_vod_info" -> find("vod_streams", "stream_id", q["vod_id"])?.let { v ->
                jsonObj("info" to vodInfo(v, false), "movie_data" to jsonObj("stream_id" to v.int("stream_id"), "name" to v.str("name"),
                    "added" to added(), "category_id" to v.str("category_id"), "container_extension" to v.str("container_extension"),
                    "custom_sid" to "", "direct_source" to ""))
            }
            "get_series_info" -> find("series", "series_id", q["series_id"])?.let { seriesInfo(it, null) }
            "get_short_epg" -> find("live_streams", "stream_id", q["stream_id"])?.let { epgListings(it, q["limit"]?.toIntOrNull() ?: 4, false) }
            "get_simple_data_table" -> find("live_streams", "stream_id", q["stream_id"])?.let { epgListings(it, Int.MAX_VALUE, true) }
            else -> return ex.sendJson(400, jsonObj("error" to "unknown action: $action"))
        }
        if (reply == null) ex.sendJson(404, jsonObj("error" to "not found")) else ex.sendJson(200, reply)
    }

    private fun categories(key: String) = data.getAsJsonArray(key).map {
        val c = it.asJsonObject
        jsonObj("category_id" to c.str("category_id"), "category_name" to c.str("category_name"), "parent_id" to 0)
    }

    /** The items of a section, all of them or those of one category ("all" or no id: every item). */
    private fun items(key: String, category: String?) = data.getAsJsonArray(key).map { it.asJsonObject }
        .filter { category == null || category == "" || category == "all" || it.str("category_id") == category }

    private fun find(key: String, idKey: String, id: String?) = data.getAsJsonArray(key).map { it.asJsonObject }.firstOrNull { it.str(idKey) == id }

    private fun episodes(s: JsonObject) = s.getAsJsonArray("seasons").flatMap { season ->
        season.asJsonObject.getAsJsonArray("episodes").map { season.asJsonObject.int("season_number") to it.asJsonObject }
    }

    private fun findEpisode(id: String?) = data.getAsJsonArray("series").flatMap { episodes(it.asJsonObject) }.firstOrNull { it.second.str("id") == id }

    /** When an item was added (its "added_days_ago", else a week ago), in epoch seconds. */
    private fun added(item: JsonObject? = null) = (startedAt - (item?.get("added_days_ago")?.asLong ?: 7) * DAY).toString()
    private fun rating5(o: JsonObject) = (o.str("rating").toDoubleOrNull() ?: 0.0) / 2
    private fun runMinutes(s: JsonObject) = ((episodes(s).firstOrNull()?.second?.int("duration_secs") ?: 0) / 60).toString()
    private fun duration(secs: Int) = "%02d:%02d:%02d".format(secs / 3600, secs / 60 % 60, secs % 60)

    private fun vodInfo(v: JsonObject, tokenKind: Boolean): JsonObject {
        val o = jsonObj(
            "tmdb_id" to v.str("tmdb_id"), "movie_image" to "", "youtube_trailer" to v.str("youtube_trailer"), "director" to v.str("director"),
            "cast" to v.str("cast"), "plot" to v.str("plot"), "genre" to v.str("genre"), "rating" to v.str("rating"),
            "duration_secs" to v.int("duration_secs"), "is_adult" to "0", "backdrop_path" to JsonArray())
        if (tokenKind) {
            o.addProperty("backdrop", "")
            o.addProperty("release_date", v.str("year") + "-01-01")
            o.add("categories", gson.toJsonTree(listOf(catName("vod_categories", v))))
        } else {
            o.addProperty("releasedate", v.str("year") + "-01-01")
            o.addProperty("description", v.str("plot"))
            o.addProperty("duration", duration(v.int("duration_secs")))
            o.addProperty("episode_run_time", (v.int("duration_secs") / 60).toString())
            o.addProperty("added", added())
        }
        return o
    }

    private fun catName(key: String, item: JsonObject) = data.getAsJsonArray(key).map { it.asJsonObject }
        .firstOrNull { it.str("category_id") == item.str("category_id") }?.str("category_name") ?: ""

    /** get_series_info (token == null) or the token API's series detail (episodes carry their links). */
    private fun seriesInfo(s: JsonObject, token: String?): JsonObject {
        val seasons = s.getAsJsonArray("seasons").map { it.asJsonObject }.map { season ->
            val n = season.int("season_number")
            jsonObj("air_date" to s.str("year") + "-01-01", "episode_count" to season.getAsJsonArray("episodes").size(),
                "id" to s.int("series_id") * 100 + n, "name" to "Season $n", "overview" to "", "season_number" to n, "cover" to "", "cover_big" to "")
        }
        val byNumber = JsonObject()
        for ((n, e) in episodes(s)) {
            val list = byNumber.getAsJsonArray("$n") ?: JsonArray().also { byNumber.add("$n", it) }
            val ext = e.str("container_extension")
            val ep = jsonObj(
                "id" to e.str("id"), "episode_num" to list.size() + 1, "title" to e.str("title"), "container_extension" to ext,
                "info" to jsonObj("movie_image" to "", "plot" to "", "duration_secs" to e.int("duration_secs"),
                    "duration" to duration(e.int("duration_secs")), "releasedate" to s.str("year") + "-01-01"),
                "custom_sid" to "", "season" to n, "direct_source" to "",
                "added" to if (token == null) added() else fmt(ISO, startedAt - 7 * DAY))
            if (token != null) ep.add("links", jsonObj(ext to "http://$host:$port/play/b2c/v1/stream/series/${e.str("id")}.$ext?token=$token"))
            list.add(ep)
        }
        val info = jsonObj(
            "name" to s.str("name"), "cover" to "", "plot" to s.str("plot"), "cast" to s.str("cast"), "director" to s.str("director"),
            "genre" to s.str("genre"), (if (token == null) "releaseDate" else "release_date") to s.str("year") + "-01-01",
            "last_modified" to added(), "rating" to s.str("rating"), "rating_5based" to rating5(s), "backdrop_path" to JsonArray(),
            "youtube_trailer" to "", "episode_run_time" to runMinutes(s), "category_id" to s.str("category_id"))
        return jsonObj("seasons" to seasons, "info" to info, "episodes" to byNumber)
    }

    // ---- EPG: programmes from the templates, laid end to end from a day before the start to a day after ----
    private fun buildEpg(): Map<String, List<Programme>> {
        // The guide is made up by cycling each channel's template shows end to end, not read from
        // a provider's schedule, and it covers only a day either side of the start, so a long run
        // goes past its end.
        val from = startedAt / 3600 * 3600 - DAY
        return data.getAsJsonObject("epg_templates").entrySet().associate { (channel, template) ->
            val shows = template.asJsonArray.map { it.asJsonObject }
            val list = ArrayList<Programme>()
            var t = from
            while (t < startedAt + DAY) {
                val p = shows[list.size % shows.size]
                list += Programme(p.str("title"), p.str("desc"), t, t + p.int("minutes") * 60L)
                t = list.last().stop
            }
            channel to list
        }
    }

    /** get_short_epg: the next [limit] programmes from now; get_simple_data_table ([table]): all, with now_playing and has_archive. */
    private fun epgListings(stream: JsonObject, limit: Int, table: Boolean): JsonObject {
        val t = now()
        val archiveFrom = if (stream.int("tv_archive") == 1) t - stream.int("tv_archive_duration") * DAY else Long.MAX_VALUE
        val progs = (epg[stream.str("epg_channel_id")] ?: emptyList()).filter { table || it.stop > t }.take(limit)
        val b64 = Base64.getEncoder()
        return jsonObj("epg_listings" to progs.map { p ->
            val o = jsonObj(
                "id" to "${stream.int("stream_id")}${p.start}", "epg_id" to stream.str("stream_id"),
                "title" to b64.encodeToString(p.title.toByteArray()), "lang" to "en",
                "start" to fmt("yyyy-MM-dd HH:mm:ss", p.start), "end" to fmt("yyyy-MM-dd HH:mm:ss", p.stop),
                "description" to b64.encodeToString(p.desc.toByteArray()), "channel_id" to stream.str("epg_channel_id"),
                "start_timestamp" to p.start.toString(), "stop_timestamp" to p.stop.toString())
            if (table) {
                o.addProperty("now_playing", if (p.start <= t && t < p.stop) 1 else 0)
                o.addProperty("has_archive", if (p.start >= archiveFrom && p.stop <= t) 1 else 0)
            }
            o
        })
    }

    private fun xmltv(ex: HttpExchange) {
        val q = ex.query()
        val a = account(q["username"], q["password"])
        if (a == null || !isActive(a)) return ex.send(403, "Forbidden".toByteArray(), "text/plain")
        val x = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"stand-in panel\">\n")
        val channels = data.getAsJsonArray("live_streams").map { it.asJsonObject }.filter { it.str("epg_channel_id").isNotEmpty() }
        for (c in channels) x.append("<channel id=\"${esc(c.str("epg_channel_id"))}\"><display-name>${esc(c.str("name"))}</display-name></channel>\n")
        for (c in channels) for (p in epg[c.str("epg_channel_id")] ?: emptyList()) {
            x.append("<programme start=\"${fmt(XMLTV, p.start)}\" stop=\"${fmt(XMLTV, p.stop)}\" channel=\"${esc(c.str("epg_channel_id"))}\">")
                .append("<title>${esc(p.title)}</title><desc>${esc(p.desc)}</desc></programme>\n")
        }
        ex.send(200, x.append("</tv>\n").toString().toByteArray(), "application/xml; charset=utf-8")
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    // ---- H2: token API ----
    private fun tokenApi(ex: HttpExchange, parts: List<String>) {
        if (parts[0] == "auth") {
            if (ex.requestMethod != "POST") return ex.sendJson(405, jsonObj("message" to "POST only"))
            val f = ex.form()
            val a = account(f["username"], f["password"]) ?: return ex.sendJson(401, jsonObj("message" to "Invalid username or password"))
            val token = UUID.randomUUID().toString().replace("-", "")
            tokens[token] = a.str("username")
            return ex.sendJson(200, jsonObj("token" to token))
        }
        val token = ex.query()["token"]
        val a = tokens[token]?.let { u -> accounts.first { it.str("username") == u } }
            ?: return ex.sendJson(401, jsonObj("message" to "Invalid or missing token"))
        if (parts[0] == "user-info") return ex.sendJson(200, jsonObj(
            "user_info" to jsonObj("username" to a.str("username"), "message" to "", "auth" to 1, "status" to status(a),
                "expire_at" to expiry(a).toString(), "active_connections" to "0", "created_at" to fmt(ISO, created(a)),
                "max_connections" to a.str("max_connections"), "allowed_output_formats" to listOf("m3u8", "ts")),
            "server_info" to jsonObj("time_zone" to tz.id)))
        if (!isActive(a)) return ex.sendJson(403, jsonObj("message" to "Account expired"))
        val kind = parts.getOrNull(1)
        val (catKey, itemKey, idKey) = when (kind) {
            "live" -> Triple("live_categories", "live_streams", "stream_id")
            "vod", "movie" -> Triple("vod_categories", "vod_streams", "stream_id")
            "series" -> Triple("series_categories", "series", "series_id")
            else -> return ex.sendJson(404, jsonObj("message" to "Not found"))
        }
        val id = parts.getOrNull(2)
        when (parts[0]) {
            "categories" -> ex.sendJson(200, jsonObj("content" to data.getAsJsonArray(catKey).map {
                jsonObj("id" to it.asJsonObject.str("category_id"), "name" to it.asJsonObject.str("category_name"))
            }))
            "content" -> if (id == null) {
                ex.sendJson(200, jsonObj("content" to items(itemKey, ex.query()["category_id"]).map { tokenItem(kind, it) }))
            } else {
                val item = find(itemKey, idKey, id) ?: return ex.sendJson(404, jsonObj("message" to "Not found"))
                ex.sendJson(200, when (kind) {
                    "series" -> seriesInfo(item, token)
                    "live" -> tokenItem(kind, item)
                    else -> jsonObj("info" to vodInfo(item, true), "vod" to jsonObj("stream_id" to item.str("stream_id"), "name" to item.str("name"),
                        "links" to jsonObj(item.str("container_extension") to "http://$host:$port/play/b2c/v1/stream/vod/$id.${item.str("container_extension")}?token=$token")))
                })
            }
            "stream" -> streamBytes(ex, kind, id ?: "")
            else -> ex.sendJson(404, jsonObj("message" to "Not found"))
        }
    }

    private fun tokenItem(kind: String, o: JsonObject): JsonObject = when (kind) {
        "live" -> jsonObj("id" to o.str("stream_id"), "name" to o.str("name"), "category_id" to o.str("category_id"), "stream_icon" to "",
            "added" to fmt(ISO, startedAt - 7 * DAY), "epg_channel_id" to o.str("epg_channel_id"),
            "tv_archive" to o.str("tv_archive"), "tv_archive_duration" to o.str("tv_archive_duration"))
        "series" -> jsonObj("id" to o.str("series_id"), "name" to o.str("name"), "category_id" to o.str("category_id"), "cover" to "",
            "plot" to o.str("plot"), "cast" to o.str("cast"), "director" to o.str("director"), "genre" to o.str("genre"),
            "release_date" to o.str("year") + "-01-01", "rating" to o.str("rating"), "last_modified" to fmt(ISO, startedAt - 7 * DAY))
        else -> jsonObj("id" to o.str("stream_id"), "name" to o.str("name"), "category_id" to o.str("category_id"), "stream_icon" to "",
            "added" to fmt(ISO, startedAt - 7 * DAY), "rating" to o.str("rating"), "container_extension" to o.str("container_extension"))
    }

    // ---- stream URLs: live|movie|series/u/p/id.ext, timeshift/u/p/duration/start/id.ext, u/p/id ----
    private fun stream(ex: HttpExchange, seg: List<String>) {
        val (kind, rest) = when {
            seg.size == 4 && seg[0] in setOf("live", "movie", "series") -> seg[0] to seg.drop(1)
            seg.size == 6 && seg[0] == "timeshift" -> "timeshift" to seg.drop(1)
            seg.size == 3 -> "live" to seg
            else -> return ex.send(404, "Not Found".toByteArray(), "text/plain")
        }
        val a = account(rest[0], rest[1])
        if (a == null || !isActive(a)) return ex.send(403, "Forbidden".toByteArray(), "text/plain")
        // A timeshift request is only checked against the archive window; it then gets the same
        // bytes as the live channel, not the programme recorded at that time.
        if (kind == "timeshift") {
            val start = runCatching { SimpleDateFormat("yyyy-MM-dd:HH-mm").apply { timeZone = tz }.parse(rest[3])!!.time / 1000 }.getOrNull()
            val ch = find("live_streams", "stream_id", rest.last().substringBefore('.'))
            if (start == null || ch == null || ch.int("tv_archive") != 1 || start > now() || start < now() - ch.int("tv_archive_duration") * DAY)
                return ex.send(404, "No archive".toByteArray(), "text/plain")
        }
        streamBytes(ex, if (kind == "timeshift") "live" else kind, rest.last())
    }

    /** MPEG-TS packets (or an HLS playlist for .m3u8) for an id that the section holds: a few for a channel, a paced stream for a movie or an episode. */
    private fun streamBytes(ex: HttpExchange, kind: String, file: String) {
        val id = file.substringBefore('.')
        val ext = file.substringAfter('.', "ts")
        val known = when (kind) {
            "live" -> find("live_streams", "stream_id", id) != null
            "movie", "vod" -> find("vod_streams", "stream_id", id) != null
            else -> findEpisode(id) != null
        }
        if (!known) return ex.send(404, "Not Found".toByteArray(), "text/plain")
        // The playlist holds one segment and ends with EXT-X-ENDLIST even for a live channel,
        // whose playlist on a real panel would keep growing without that tag.
        if (ext == "m3u8") {
            val ts = ex.requestURI.toString().replace(".m3u8", ".ts")
            return ex.send(200, "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n$ts\n#EXT-X-ENDLIST\n".toByteArray(), "application/vnd.apple.mpegurl")
        }
        // Every stream, whatever the item, is the same fixed 188-byte packet repeated, with no
        // picture or sound; even .mp4 and .mkv get these bytes under their own content type, where
        // a real panel sends the item's media.
        val packet = ByteArray(188) { 0xFF.toByte() }.apply { this[0] = 0x47; this[1] = 0x1F; this[2] = 0xFF.toByte(); this[3] = 0x10 }
        val body = ByteArray(188 * 16).also { for (i in 0 until 16) packet.copyInto(it, i * 188) }
        val type = when (ext) { "mp4" -> "video/mp4"; "mkv" -> "video/x-matroska"; else -> "video/mp2t" }
        val secs = when (kind) {
            "live" -> 0
            "movie", "vod" -> find("vod_streams", "stream_id", id)!!.int("duration_secs")
            else -> findEpisode(id)!!.second.int("duration_secs")
        }
        // A channel gets just these 16 packets and the reply ends, where a real live stream keeps
        // flowing until the player stops.
        if (secs <= 0) return ex.send(200, body, type)
        // A movie or an episode lasts as long as its duration: its packets keep coming at playing pace
        // until then, or until the player lets go.
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(200, 0)
        val end = System.currentTimeMillis() + secs * 1000L
        runCatching { ex.responseBody.use { while (System.currentTimeMillis() < end) { it.write(body); it.flush(); Thread.sleep(100) } } }
        ex.close()
    }

    private fun fmt(pattern: String, epochSec: Long) = SimpleDateFormat(pattern).apply { timeZone = tz }.format(Date(epochSec * 1000))

    private companion object {
        const val DAY = 86400L
        const val ISO = "yyyy-MM-dd'T'HH:mm:ss"
        const val XMLTV = "yyyyMMddHHmmss Z"
        fun now() = System.currentTimeMillis() / 1000
    }
}

internal fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""
internal fun JsonObject.int(key: String): Int = get(key)?.takeUnless { it.isJsonNull }?.asInt ?: 0
