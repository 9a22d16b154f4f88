// Stand-in for the speed-test servers (H11): the server list (speedtest-servers.php), timed download bytes (speedtest/randomNxN.jpg) and an upload sink (speedtest/upload.php); ping is a TCP connect to the same port.
package standin

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

/**
 * Every listed server points back at this one host and port, where a real speed-test list names
 * many hosts. A download is filler bytes, N*N/2 for randomNxN.jpg, sent at the pace set by
 * download_mbps, unlike a real JPEG file sent at link speed.
 */
class SpeedTestServer(private val data: JsonObject, private val host: String, private val port: Int) : HttpHandler {
    override fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            val size = Regex("/speedtest/random(\\d+)x(\\d+)\\.jpg").matchEntire(path)?.let { it.groupValues[1].toLong() * it.groupValues[2].toLong() / 2 }
            when {
                path == "/speedtest-servers.php" -> serverList(ex)
                path == "/speedtest/upload.php" && ex.requestMethod == "POST" -> {
                    var n = 0L
                    val buf = ByteArray(64 * 1024)
                    ex.requestBody.use { while (true) { val r = it.read(buf); if (r < 0) break; n += r } }
                    ex.send(200, "size=$n".toByteArray(), "text/plain")
                }
                size != null && size <= 64L * 1024 * 1024 -> download(ex, size)
                else -> ex.send(404, "Not Found".toByteArray(), "text/plain")
            }
        } catch (e: Exception) {
            ex.close()
        }
    }

    private fun serverList(ex: HttpExchange) {
        val c = data.getAsJsonObject("client")
        val x = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<settings>\n<client lat=\"${c.str("lat")}\" lon=\"${c.str("lon")}\" ip=\"$host\"/>\n<servers>\n")
        for (s in data.getAsJsonArray("servers").map { it.asJsonObject }) {
            x.append("<server url=\"http://$host:$port/speedtest/upload.php\" lat=\"${s.str("lat")}\" lon=\"${s.str("lon")}\" name=\"${s.str("name")}\" ")
                .append("country=\"${s.str("country")}\" sponsor=\"${s.str("sponsor")}\" id=\"${s.str("id")}\" host=\"$host:$port\"/>\n")
        }
        ex.send(200, x.append("</servers>\n</settings>\n").toString().toByteArray(), "application/xml")
    }

    /** [size] bytes paced at the data file's download_mbps, so the measured rate is the set one. */
    private fun download(ex: HttpExchange, size: Long) {
        val bytesPerMs = data.get("download_mbps").asDouble * 1e6 / 8 / 1000
        ex.responseHeaders.set("Content-Type", "image/jpeg")
        ex.sendResponseHeaders(200, size)
        val chunk = ByteArray(16 * 1024) { (it * 31).toByte() }
        val start = System.currentTimeMillis()
        var sent = 0L
        ex.responseBody.use { out ->
            while (sent < size) {
                val n = minOf(chunk.size.toLong(), size - sent).toInt()
                out.write(chunk, 0, n)
                sent += n
                val ahead = (sent / bytesPerMs).toLong() - (System.currentTimeMillis() - start)
                if (ahead > 0) Thread.sleep(ahead)
            }
        }
        ex.close()
    }
}
