/*
 * Downloads an XMLTV guide from the first active EPG source and streams it through a SAX parser,
 * with this class serving as its own content handler. get() reads the URL and source id from
 * Common.repo, opens the HTTP connection (following one 301 or 302 hop by hand) and passes the
 * stream to the parser. The parser then calls startElement, characters and endElement in document
 * order. Those callbacks build one XMLTVProgrammePojo per programme element in the shared
 * programme field, append it to programmes, and hand batches to Common.repo as the list grows.
 * Setting AppConst.XML_Process_running to false stops the parse at the next element start.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import android.content.SharedPreferences
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.helpers.DefaultHandler

/**
 * Parse state lives in fields that get() does not reset, so a second call on the same instance
 * starts with the programmes, counter and source id left by the previous run.
 */
class XMLHelper : DefaultHandler() {

    private var context: Context? = null
    private var URL_MAIN = ""

    var TAG = "XMLHelper"

    /**
     * True from an element's start until the next element end; characters() collects text only
     * while it is set, so text between a closing tag and the next opening tag is dropped.
     */
    var currTag = false
    /**
     * Holds the text of the innermost open element. It is emptied at every element start and grows
     * with each characters() chunk, because SAX may deliver one text node in several calls.
     */
    var currTagVal = ""

    /**
     * Programme being built: created at a programme start tag, filled by attribute parsing and by
     * the title and desc end tags, and set back to null once stored.
     */
    private var programme: XMLTVProgrammePojo? =
        null

    private val programmes: ArrayList<XMLTVProgrammePojo> = ArrayList()
    private var loginPreferencesAfterLogin: SharedPreferences? = null
    var dateTimeFormat: SimpleDateFormat? = null

    /**
     * Counts programmes added since the last batch hand-off; it goes back to 0 when it passes
     * 10000.
     */
    private var testing_index = 0
    /**
     * Id of the active EPG source as text, stamped on each programme; it stays "0" when no active
     * source is found.
     */
    private var source_ref = "0"

    override fun characters(cs: CharArray?, i: Int, i1: Int) {
        if (currTag) {
            var s = ""
            try {
                // String(cs, i, i1) treats i as the offset and i1 as the count, so each chunk is
                // appended in full to the text gathered so far.
                s = currTagVal + String(cs!!, i, i1)
            } catch (e: Exception) {
            }
            currTagVal = s
        }
    }

    override fun endElement(uri: String?, localName: String, qName: String?) {
        currTag = false

        if (programme != null && programme != null) {
            // Runs on every element end inside a programme, so the source id is set even for
            // programmes with no title or desc.
            programme!!.setSourceRef(source_ref)
        }

        if (localName.equals("title", ignoreCase = true)) {
            if (programme != null) {
                programme!!.setTitle(currTagVal)
            }
        } else if (localName.equals("desc", ignoreCase = true)) {
            if (programme != null) {
                programme!!.setDesc(currTagVal)
            }
        } else if (localName.equals("programme", ignoreCase = true)) {
            programmes.add(programme!!)
            testing_index++

            if (testing_index > 10000) {
                testing_index = 0
                val isAdded = Common.repo?.addEPGTesting2(programmes)!!

                if (isAdded) {
                    programmes.clear()
                }
            }
            // Clearing the field here keeps later title or desc elements outside a programme from
            // writing into the stored object.
            programme = null


        }
    }


    /**
     * Runs synchronously: the download and the whole parse happen on the calling thread, and
     * exceptions from them are logged rather than thrown. Programmes added after the last hand-off
     * are not sent to the repository here and stay readable through postsList.
     */
    fun get(context: Context) {

        this.context = context
        try {
            // Set before parsing so that startElement does not abort at once; another caller can
            // set it to false to stop the parse.
            AppConst.XML_Process_running = true
            loginPreferencesAfterLogin = context.getSharedPreferences(
                AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE
            )
            dateTimeFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)

            val epgSource = Common.repo?.getActiveEPGSource()

            // Only the first active source is used. With no source, URL_MAIN keeps its previous
            // value, which on a fresh instance is empty, so the download is skipped.
            if (epgSource != null && !epgSource.isEmpty()) {
                URL_MAIN = epgSource[0].getEpgurl() ?: ""
                source_ref = epgSource[0].getIdAuto().toString()
            }

            if (URL_MAIN.isNotEmpty()) {
                val url = URL(URL_MAIN)
                val connection = url.openConnection() as HttpURLConnection
                // Automatic redirects are off so that a 301 or 302 can be handled below. Only one
                // such hop is followed, and the second connection keeps HttpURLConnection's
                // default redirect setting.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "GET"
                connection.setRequestProperty("Accept", "application/xml")
                connection.setRequestProperty("User-Agent", "AndroidApp/1.0")

                // Handle redirects manually
                val responseCode = connection.responseCode
                // Reading responseCode already sends the request, so the later connect() call on
                // this connection has no further effect.
                if (responseCode == HttpURLConnection.HTTP_MOVED_PERM || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                    val newUrl = connection.getHeaderField("Location")
                    SmartersLog.d(TAG, "Redirecting to: $newUrl")
                    connection.disconnect()
                    val newConnection = URL(newUrl).openConnection() as HttpURLConnection
                    newConnection.setRequestProperty("Accept", "application/xml")
                    newConnection.setRequestProperty("User-Agent", "AndroidApp/1.0")
                    newConnection.connect()
                    val inputStream = newConnection.inputStream
                    val source = InputSource(inputStream)
                    source.encoding = "UTF-8"
                    // Namespace awareness makes the parser fill localName, which every handler
                    // callback compares against.
                    val xr = SAXParserFactory.newInstance().apply { isNamespaceAware = true }.newSAXParser().xmlReader
                    // Do not resolve external entities from the downloaded document
                    runCatching { xr.setFeature("http://xml.org/sax/features/external-general-entities", false) }
                    runCatching { xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
                    // Registering this object makes the parse call back into startElement,
                    // characters and endElement, which share the fields above.
                    xr.contentHandler = this
                    xr.parse(source)
                    inputStream.close()
                    newConnection.disconnect()
                } else {
                    // Any code other than 301 or 302 lands here; for error codes, reading
                    // inputStream throws and the catch below logs the exception.
                    connection.connect()
                    val inputStream = connection.inputStream
                    val source = InputSource(inputStream)
                    source.encoding = "UTF-8"
                    val xr = SAXParserFactory.newInstance().apply { isNamespaceAware = true }.newSAXParser().xmlReader
                    // Do not resolve external entities from the downloaded document
                    runCatching { xr.setFeature("http://xml.org/sax/features/external-general-entities", false) }
                    runCatching { xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
                    xr.contentHandler = this
                    xr.parse(source)
                    inputStream.close()
                    connection.disconnect()
                }
            }

        } catch (e: Exception) {
            SmartersLog.e(TAG, "Exception in get() XMLHelper: ${e.message}")
        }
    }

    /**
     * Returns the live list itself, not a copy, so it reflects later clears and additions.
     */
    val postsList: ArrayList<XMLTVProgrammePojo>
        get() = programmes

    override fun startElement(
        uri: String?,
        localName: String,
        qName: String?,
        attributes: Attributes?
    ) {
        // Checked at every element start, so a cleared flag stops the parse at the next tag; the
        // collected programmes are discarded first.
        if (!AppConst.XML_Process_running) {
            SmartersLog.e("loggg", "programs clear:" + programmes.size)
            programmes.clear()
            throw MySAXTerminatorException()
        }

        // Every element, not only the children of programme, starts a fresh text buffer.
        currTag = true
        currTagVal = ""
        if (localName == "programme") {
            programme =
                XMLTVProgrammePojo()


            // Failures outside the per-attribute fallbacks are swallowed, leaving the programme
            // with whatever fields were set before the failure.
            try {
                var gotStart = false
                var gotStop = false
                var gotChannel = false

                if (attributes != null && attributes.length != 0) {
                    for (i in 0 until attributes.length) {
                        if (attributes.getLocalName(i) != null && attributes.getLocalName(i)
                                .equals("start", ignoreCase = true)
                        ) {
                            gotStart = true
                            try {
                                // Only the first 14 characters (the yyyyMMddHHmmss part) are
                                // parsed and then formatted back with the same pattern, so
                                // anything after them, such as a zone offset, is dropped. Shorter
                                // or unparsable values throw and go to the fallback.
                                dateTimeFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                                // Substring to get yyyyMMddHHmmss if avail
                                val dateStrStart = attributes.getValue(i).substring(0, 14)
                                var dateInMilliseconds: Long? = null
                                val f: java.util.Date? = dateTimeFormat?.parse(dateStrStart)
                                dateInMilliseconds = f?.time
                                val xmlDateFormat: java.text.Format? = dateTimeFormat
                                val finalDate: String = xmlDateFormat?.format(dateInMilliseconds) ?: ""
                                if (programme != null) {
                                    programme!!.setStart(finalDate)
                                }
                            } catch (e: Exception) {
                                // Fall back to the first space-separated token
                                if (attributes.getValue(i).contains(" ")) {
                                    // Fallback example: "abc +0000" is too short for substring(0,
                                    // 14), so it is split into "abc" and "+0000", trailing empty
                                    // tokens are removed, and "abc" becomes the start.
                                    val s = Regex(" ").split(attributes.getValue(i), 0)
                                    val ss =
                                        (if (s.isNotEmpty()) s.listIterator(s.size).run {
                                            while (hasPrevious())
                                                if (previous().length != 0)
                                                    return@run s.subList(0, nextIndex() + 1)
                                            return@run emptyList()
                                        } else emptyList()).toTypedArray()
                                    if (programme != null) {
                                        programme!!.setStart(ss[0])
                                    }
                                } else {
                                    // A value without a space is stored unchanged.
                                    if (programme != null) {
                                        programme!!.setStart(attributes.getValue(i))
                                    }
                                }
                            }

                        } else if (attributes.getLocalName(i) != null && attributes.getLocalName(i)
                                .equals("stop", ignoreCase = true)
                        ) {
                            gotStop = true
                            try {
                                var dateInMilliseconds: Long? = null
                                // Same 14-character parse as for start, using the formatter set by
                                // get() or by the latest start attribute, with the same fallback
                                // on failure.
                                val f: java.util.Date? =
                                    dateTimeFormat?.parse(attributes.getValue(i).substring(0, 14))
                                dateInMilliseconds = f?.time
                                val xmlDateFormat: java.text.Format? = dateTimeFormat
                                val finalDate: String = xmlDateFormat!!.format(dateInMilliseconds)
                                if (programme != null) {
                                    programme!!.setStop(finalDate)
                                }
                            } catch (e: Exception) {
                                if (attributes.getValue(i).contains(" ")) {
                                    val s = Regex(" ").split(attributes.getValue(i), 0)
                                    val ss =
                                        (if (s.isNotEmpty()) s.listIterator(s.size).run {
                                            while (hasPrevious())
                                                if (previous().length != 0)
                                                    return@run s.subList(0, nextIndex() + 1)
                                            return@run emptyList()
                                        } else emptyList()).toTypedArray()
                                    if (programme != null) {
                                        programme!!.setStop(ss[0])
                                    }
                                } else {
                                    if (programme != null) {
                                        programme!!.setStop(attributes.getValue(i))
                                    }
                                }
                            }

                        } else if (attributes.getLocalName(i) != null && attributes.getLocalName(i)
                                .equals("channel", ignoreCase = true)
                        ) {
                            gotChannel = true
                            if (programme != null) {
                                programme!!.setChannel(attributes.getValue(i))
                            }
                        }
                    }
                }
                // Missing start, stop or channel attributes are stored as empty strings rather
                // than left unset.
                if (!gotStart && programme != null) programme!!.setStart("")
                if (!gotStop && programme != null) programme!!.setStop("")
                if (!gotChannel && programme != null) programme!!.setChannel("")
            } catch (e: Exception) {
                // ignore generic
            }

        }
    }
}
