// Stand-in servers on 127.0.0.1 (port 80, else one free port): playlist panel (H1, H2), TMDB (H4), speed test (H11); licence servers (H3, H5) refuse. Points AppConst at them.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/**
 * Unlike the real services, each on its own host, all of them share one loopback address and are
 * told apart only by path. HttpServer picks the longest matching context, so /3/ goes to TMDB and
 * any path no other context claims goes to the panel.
 */
object StandInServers {
    private var server: HttpServer? = null
    var baseUrl = ""
        private set

    /** Starts the servers once (later calls reuse them) and points AppConst's address settings at them; returns the base URL. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        if (server != null) return baseUrl
        val data = loadData()
        // Port 80 when it can be bound: the panel's server_info.url is a bare host, which the app's restart path
        // reaches at http://<host>/ as on a real panel; else a free port (that restart path then fails).
        val s = runCatching { HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0) }
            .getOrElse { HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0) }
        val host = "127.0.0.1"
        val port = s.address.port
        baseUrl = "http://$host:$port/"
        val panel = PanelServer(data, host, port)
        s.createContext("/", panel)
        s.createContext("/3/", TmdbServer(data.getAsJsonObject("tmdb")))
        val speed = SpeedTestServer(data.getAsJsonObject("speedtest"), host, port)
        s.createContext("/speedtest-servers.php", speed)
        s.createContext("/speedtest/", speed)
        s.createContext("/api", LicenceServers)
        s.createContext("/modules/", LicenceServers)
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-http").apply { isDaemon = true } }
        s.start()
        server = s
        AppConst.HARDCODED_URL = baseUrl
        AppConst.SBP_PANEL_BASE_URL = baseUrl
        AppConst.TMDB_BASE_URL = baseUrl + "3/"
        AppConst.ACTIVATION_URL = baseUrl
        AppConst.ACTIVATION_URL1 = baseUrl + "api/get-access.php"
        AppConst.CLIENT_AREA_LINK = baseUrl
        AppConst.SPEED_TEST_SERVER_LIST_URL = baseUrl + "speedtest-servers.php"
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** panel-data.json: from the classpath when packaged, else beside this file under the project's stubs/. */
    private fun loadData(): JsonObject {
        val text = StandInServers::class.java.getResourceAsStream("/standin/panel-data.json")?.use { it.reader().readText() }
            ?: generateSequence(File(System.getProperty("user.dir")).absoluteFile) { it.parentFile }
                .map { File(it, "stubs/standin/panel-data.json") }.firstOrNull { it.isFile }?.readText()
            ?: error("stubs/standin/panel-data.json not found")
        return JsonParser.parseString(text).asJsonObject
    }
}

internal val gson = Gson()

internal fun HttpExchange.query(): Map<String, String> = parseForm(requestURI.rawQuery)

internal fun HttpExchange.form(): Map<String, String> = parseForm(requestBody.use { it.reader().readText() })

private fun parseForm(s: String?): Map<String, String> =
    (s ?: "").split('&').filter { it.isNotEmpty() }.associate {
        val k = it.substringBefore('=')
        val v = if (it.contains('=')) it.substringAfter('=') else ""
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

internal fun HttpExchange.send(status: Int, body: ByteArray, type: String) {
    responseHeaders.set("Content-Type", type)
    sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
    if (body.isNotEmpty()) responseBody.use { it.write(body) }
    close()
}

internal fun HttpExchange.sendJson(status: Int, json: Any) =
    send(status, gson.toJson(json).toByteArray(), "application/json; charset=utf-8")

internal fun jsonObj(vararg pairs: Pair<String, Any?>): JsonObject {
    val o = JsonObject()
    for ((k, v) in pairs) o.add(k, gson.toJsonTree(v))
    return o
}
