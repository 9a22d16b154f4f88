/*
 * Downloads and parses an XML list of speed-test servers on its own thread, filling keyMap and
 * valueMap under one running index and recording the client's coordinates. Callers start the
 * thread and poll isFinished. It is volatile and written last, so the plain HashMaps may be read
 * once it is true. A network or parse failure is logged, the maps keep the servers read so far,
 * and isFinished still becomes true.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads the speed-test server list named by [AppConst.SPEED_TEST_SERVER_LIST_URL]: each
 * `<server url lat lon name country sponsor id host/>` becomes keyMap[i] = url and
 * valueMap[i] = [lat, lon, name, country, sponsor, id, host]; `<client lat lon/>` gives the own position.
 */
class GetSpeedTestHandler : Thread() {
    val keyMap = HashMap<Int, String>()
    val valueMap = HashMap<Int, List<String>>()
    @Volatile var latSelf: Double? = null
        private set
    @Volatile var lonSelf: Double? = null
        private set
    @Volatile var isFinished = false
        private set

    override fun run() {
        try {
            val conn = URL(AppConst.SPEED_TEST_SERVER_LIST_URL).openConnection() as HttpURLConnection
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            try {
                val parser = XmlPullParserFactory.newInstance().newPullParser()
                parser.setInput(conn.inputStream, null)
                var index = 0
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType != XmlPullParser.START_TAG) continue
                    // A missing attribute becomes an empty string. So every valueMap entry holds
                    // seven strings, and a missing client lat or lon ends up null.
                    fun attr(name: String) = parser.getAttributeValue(null, name) ?: ""
                    when (parser.name) {
                        "client" -> {
                            latSelf = attr("lat").toDoubleOrNull()
                            lonSelf = attr("lon").toDoubleOrNull()
                        }
                        "server" -> {
                            valueMap[index] = listOf(attr("lat"), attr("lon"), attr("name"), attr("country"), attr("sponsor"), attr("id"), attr("host"))
                            // index advances only here, so keys run 0, 1, 2 in document order.
                            keyMap[index++] = attr("url")
                        }
                    }
                }
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            SmartersLog.e("GetSpeedTestHandler", e.toString())
        }
        isFinished = true
    }
}
