/*
 * Sends HTTP requests with OkHttp and hands back the response body as a string, using the empty
 * string for every failure. SequrityLink launches a coroutine on the main thread, moves the
 * blocking getOkHttpClient call onto the IO dispatcher, and then reports to the listener back on
 * the main thread. getOkHttpClient picks the HTTP method and body from the tag argument and builds
 * a new client on each call. Its URL always comes from Common.getSeqURL, falling back to
 * AppConst.CLIENT_AREA_LINK.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.rennovo.sonicsmarterstvboxapp.interfaces.MainAsynListener
import com.rennovo.sonicsmarterstvboxapp.model.ParamsGetter
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

object WebServices {
    var Url = "https://api-android.example/"
    var sequrity = "?/Android"
    var announcement = "response_api.php"
    var resetpswd2 = "reset_password"

    /**
     * Sends Common.getterList as a form POST. The listener gets onPostSuccess only when the result
     * is non-empty, and onPostError otherwise. If onPostSuccess itself throws, the catch below
     * also calls onPostError, so the listener can receive both callbacks.
     */
    fun SequrityLink(listener: MainAsynListener<String?>, lifeCycleScope: LifecycleCoroutineScope, receivedID: Int, context: Context?) {

       lifeCycleScope.launch(Dispatchers.Main) {
           var mResult: String? = null
           var isSuccess = false
           withContext(Dispatchers.IO) {
               // Passing a null listener means network errors never reach the listener from
               // getOkHttpClient. They come back as an empty string and are reported only once,
               // below.
               mResult = getOkHttpClient(sequrity, receivedID, "Form", Common.getterList, null, context)
               if (mResult != null && mResult!!.isNotEmpty()) {
                   isSuccess = true
               }
           }
           try {
               if (isSuccess) {
                   listener.onPostSuccess(mResult, receivedID, isSuccess)
               } else {
                   listener.onPostError(receivedID)
               }
           } catch (e: Exception) {
               listener.onPostError(receivedID)
           }
       }
    }


    fun getOkHttpClient(Url: String, recivedId: Int, tag: String, list: ArrayList<ParamsGetter>?, listener: MainAsynListener<String?>?, context: Context?): String {
        try {
            val url = Common.getSeqURL(context)
            SmartersLog.e("url from client area ->", url ?: AppConst.CLIENT_AREA_LINK)

            // Builds a new client per call. A connect or read that stalls for more than 30 seconds
            // throws SocketTimeoutException, which is handled by the first catch.
            val client = OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
            var request: Request? = null
            // An empty tag gives a plain GET with only the User-Agent header, and the list is
            // ignored.
            if (tag == "") {
                request = Request.Builder()
                    .url(Common.getSeqURL(context) ?: AppConst.CLIENT_AREA_LINK)
                    .header("User-Agent", AppConst.LOGIN_USER_AGENT)
                    .build()
            }
            // For GET, each list entry becomes a request header, not a query parameter. An entry
            // with a null key or value throws at the !! checks, is caught below, and the method
            // returns "".
            if (tag.equals("GET", ignoreCase = true)) {
                val builder = Request.Builder()
                    .url(Common.getSeqURL(context) ?: AppConst.CLIENT_AREA_LINK)
                    .header("User-Agent", AppConst.LOGIN_USER_AGENT)
                if (list != null) {
                    for (b in 0 until list.size) {
                        val key = list[b].key
                        val values = list[b].values
                        builder.addHeader(key!!, values!!)
                    }
                }
                builder.addHeader("Content-Type", "application/json; charset=utf-8")
                request = builder.build()
            }
            // Form requires a non-null list, since list!! throws otherwise and ends in "". Each
            // pair is form-encoded into a POST body; for example, key "a" with value "b" becomes
            // the body a=b.
            if (tag.equals("Form", ignoreCase = true)) {
                val formBuilder: FormBody.Builder = FormBody.Builder()
                for (b in list!!.indices) {
                    val key = list[b].key
                    val values = list[b].values
                    formBuilder.add(key!!, values!!)
                }
                val formBody: RequestBody = formBuilder.build()
                request = Request.Builder()
                    .url(Common.getSeqURL(context) ?: AppConst.CLIENT_AREA_LINK)
                    .header("User-Agent", AppConst.LOGIN_USER_AGENT)
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .post(formBody)
                    .build()
            }
            // FormAPI builds the same POST request as Form.
            if (tag.equals("FormAPI", ignoreCase = true)) {
                var formBuilder: FormBody.Builder = FormBody.Builder()
                for (b in list!!.indices) {
                    val key = list[b].key
                    val values = list[b].values
                    formBuilder.add(key!!, values!!)
                }
                val formBody = formBuilder.build()
                request = Request.Builder()
                    .url(Common.getSeqURL(context) ?: AppConst.CLIENT_AREA_LINK)
                    .header("User-Agent", AppConst.LOGIN_USER_AGENT)
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .post(formBody)
                    .build()
            }
            // DEL sends list entries as headers, like GET, but uses the DELETE method.
            if (tag.equals("DEL", ignoreCase = true)) {
                val builder = Request.Builder()
                    .url(Common.getSeqURL(context) ?: AppConst.CLIENT_AREA_LINK)
                    .header("User-Agent", AppConst.LOGIN_USER_AGENT)
                if (list != null) {
                    for (b in 0 until list.size) {
                        val key = list[b].key
                        val values = list[b].values
                        builder.addHeader(key!!, values!!)
                    }
                }
                builder.addHeader("Content-Type", "application/json; charset=utf-8")
                builder.delete()
                request = builder.build()
            }

            // Multipart adds a part only for an image or video file, or for an entry without a
            // file. If no part is added, OkHttp's build() throws, and the method returns "".
            if (tag.equals("Multipart", ignoreCase = true)) {
                val MEDIA_TYPE_PNG = "image/png".toMediaType()
                val MEDIA_TYPE_Video = "video/*".toMediaType()
                val formBuilder: MultipartBody.Builder = MultipartBody.Builder()
                for (b in list!!.indices) {
                    val file = list[b].file
                    if (file != null) {
                        // Image files are sent as image/png, video files as video/*; other files are skipped
                        val name: String = file.absolutePath
                        if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                            val key = list[b].key
                            formBuilder.setType(MultipartBody.FORM)
                                .addFormDataPart(key!!, file.name, RequestBody.create(MEDIA_TYPE_PNG, file))
                        }
                        if (name.endsWith(".mp4") || name.endsWith(".mpeg") || name.endsWith(".3gp") || name.endsWith(".avi")) {
                            val key = list[b].key
                            formBuilder.setType(MultipartBody.FORM)
                                .addFormDataPart(key!!, file.name, RequestBody.create(MEDIA_TYPE_Video, file))
                        }
                    } else {
                        // Entries without a file become plain text fields, so files and text
                        // values can be mixed in one body.
                        val key = list[b].key
                        val values = list[b].values
                        formBuilder.setType(MultipartBody.FORM)
                        formBuilder.addFormDataPart(key!!, values!!)
                    }
                }
                val multipartBody = formBuilder.build()
                request = Request.Builder()
                    .url(Common.getSeqURL(context) ?: AppConst.CLIENT_AREA_LINK)
                    .header("User-Agent", AppConst.LOGIN_USER_AGENT)
                    .post(multipartBody)
                    .build()
            }
            // If the tag matched none of the branches above, request is still null. The !! then
            // throws, and the generic catch turns it into "".
            val call: Call = client.newCall(request!!)
            val response: Response = call.execute()
            val responseBody: ResponseBody? = response.body
            // string() reads the whole body into memory and closes it.
            val value = responseBody?.string()
            // A non-2xx response also falls through to "", even when it has a body; for example,
            // status 500 with body "error" returns "".
            if (value != null && response.isSuccessful) {
                return value
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            // This callback runs on the calling thread, which may not be Main.
            listener?.onPostError(recivedId)
        } catch (e: IOException) {
            e.printStackTrace()
            listener?.onPostError(recivedId)
        } catch (e: Exception) {
            e.printStackTrace()
            listener?.onPostError(recivedId)
        }

        // The empty string is the only failure value. A successful response with an empty body
        // therefore looks the same as an error to SequrityLink.
        return ""
    }
}
