/*
 * Shows a non-cancelable dialog that downloads a file from a URL into downloadDir/fileName and
 * reports the outcome through the listener. onCreate sets up the views and launches one coroutine
 * on the lifecycle scope. The transfer runs on the IO dispatcher, and each progress update hops
 * back to Main to refresh the two text views. When the transfer ends, the dialog dismisses itself
 * and calls onDownloadSuccess or onDownloadFailed. The cancel view instead deletes the file,
 * cancels the job and dismisses without calling the listener.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import kotlinx.coroutines.Dispatchers

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.LifecycleCoroutineScope

import com.rennovo.sonicsmarterstvboxapp.callback.ApkDownloadListenerInterface
import com.rennovo.sonicsmarterstvboxapp.model.ApkFileDownloadedSize

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomAPKDownloaderClass(
    private val context: Activity,
    private val downloadUrl: String?,
    private val apkDownloadListener: ApkDownloadListenerInterface,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val downloadDir: File?,
    private val fileName: String
) :
    Dialog(context) {

    private var tvProgress: TextView? = null
    private var tvProgressMessage: TextView? = null
    private var tvCancel: TextView? = null

    /**
     * Holds the running download coroutine so the cancel view can stop it; null when no download
     * is running.
     */
    private var apkDownloaderJob: Job? = null

    /**
     * Cancels the current job, if any, and clears the reference so a repeated call does nothing.
     */
    private fun cancelApkDownloadingJobIfRunning() {
        try {
            apkDownloaderJob?.cancel()
            if (apkDownloaderJob != null)
                apkDownloaderJob = null
        } catch (_: Exception) {
        }
    }


    /**
     * Returns true only when the file existed and was deleted; returns false when it was absent or
     * the delete failed.
     */
    private fun deleteApkFile(): Boolean {
        val file = File(downloadDir, fileName)
        if (file.exists()) {
            return file.delete()
        }
        return false
    }

    /**
     * Streams the response body to downloadDir/fileName in 4 KB chunks and returns true only after
     * HTTP 200 and a read through to end of stream. Any other response code returns false before
     * the file is created.
     */
    private suspend fun downloadFile(
        url: String?,
        onProgress: suspend (ApkFileDownloadedSize) -> Unit
    ): Boolean {
        var input: InputStream? = null
        var output: FileOutputStream? = null
        var connection: HttpURLConnection? = null

        try {
            val urlConnection = URL(url)
            connection = urlConnection.openConnection() as HttpURLConnection
            connection.connect()

            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                return false
            }

            // This is -1 when the server sends no length, and in that case no progress is
            // reported.
            val fileLength = connection.contentLengthLong

            input = BufferedInputStream(connection.inputStream)
            output = FileOutputStream(File(downloadDir, fileName))

            val data = ByteArray(4096)
            var total: Long = 0
            var count : Int
            while (input.read(data).also { count = it } != -1) {
                total += count

                if (fileLength > 0) {
                    // Whole percentage of bytes read so far; for example, 2048 of 8192 bytes gives
                    // 25.
                    val progress = (total * 100 / fileLength).toInt()

                    onProgress(
                        ApkFileDownloadedSize(
                            progress,
                            "${formatBytes(total)} / ${formatBytes(fileLength)}"
                        )
                    )
                }

                output.write(data, 0, count)
            }

            return true

        } catch (e: Exception) {
            deleteApkFile()
            return false
        } finally {
            try {
                input?.close()
                output?.close()
            } catch (ignored: Exception) {
            }

            connection?.disconnect()
        }
    }

    /**
     * Touches views, so it must run on the main thread; both callers in onCreate run it on
     * Dispatchers.Main.
     */
    private fun setDownloadProgress(downloadedSize: ApkFileDownloadedSize) {

        tvProgress?.text = "${downloadedSize.progress}%"

        tvProgressMessage?.text =
            context.getString(com.rennovo.sonicsmarterstvboxapp.AppResources.string.downloaded) + " - " + downloadedSize.fileProgressFull
    }

    /**
     * Picks the largest unit the value reaches and prints two decimals; for example, 1536 gives
     * "1.50 KB" and 500 gives "500 B".
     */
    fun formatBytes(bytes: Long): String {
        val KB = 1024L
        val MB = KB * 1024
        val GB = MB * 1024

        return when {
            bytes >= GB -> String.format("%.2f GB", bytes.toDouble() / GB)
            bytes >= MB -> String.format("%.2f MB", bytes.toDouble() / MB)
            bytes >= KB -> String.format("%.2f KB", bytes.toDouble() / KB)
            else -> "$bytes B"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.rennovo.sonicsmarterstvboxapp.AppResources.layout.custom_layout_downloading_apk)
        // Leaves the cancel view and the end of the download as the only ways to close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvProgress =
            findViewById(com.rennovo.sonicsmarterstvboxapp.AppResources.id.tv_progress_percent)


        tvProgressMessage =
            findViewById(com.rennovo.sonicsmarterstvboxapp.AppResources.id.tv_progress_message_value)

        tvCancel =
            findViewById(com.rennovo.sonicsmarterstvboxapp.AppResources.id.tv_cancel)
        // Gives the cancel view initial focus for key navigation.
        tvCancel?.requestFocus()

        // Prevents two downloads writing the same file if onCreate runs again.
        cancelApkDownloadingJobIfRunning()
        apkDownloaderJob = lifecycleScope.launch(Dispatchers.Main) {
            // Shows 0% and an empty size text before the first bytes arrive.
            setDownloadProgress(ApkFileDownloadedSize(0, ""))

            val status = withContext(Dispatchers.IO) {
                downloadFile(downloadUrl) {
                    // Progress callbacks are invoked from the IO context, so each update switches
                    // to Main before touching views.
                    withContext(Dispatchers.Main) {
                        setDownloadProgress(it)
                    }
                }
            }

            //if donwload complete successfully
            if (status) {
                dismiss()
                apkDownloadListener.onDownloadSuccess()
            } else {
                dismiss()
                apkDownloadListener.onDownloadFailed()
            }
        }

        tvCancel?.setOnClickListener {
            // On this path the listener is never notified of success or failure.
            deleteApkFile()
            cancelApkDownloadingJobIfRunning()
            dismiss()
        }
    }
}
