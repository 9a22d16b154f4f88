/*
 * Runs from the file-or-URL choice in onCreate to import. import names and checks the source,
 * reads or downloads its bytes off the main thread, and hands them to saveProfile directly or
 * through saveZipProfiles. saveProfile writes each config under filesDir/vpn_profiles and adds a
 * database row unless checkProfile reports true. One toast gives the outcome, and success closes
 * the screen.
 */
package com.rennovo.sonicsmarterstvboxapp.vpn.activities

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.BaseActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityImportVpnBinding
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.vpn.UtilClass.DecompressZipFile
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.interfaces.UnzipCallBack
import com.rennovo.sonicsmarterstvboxapp.vpn.database.VPNProfileDatabase
import com.rennovo.sonicsmarterstvboxapp.vpn.modelclassess.ServerListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Imports a user's own OpenVPN profile (.ovpn), or a ZIP of profiles, from a file on the device or
 * from a URL. Each config is copied into the app's files and listed among the VPN profiles as a
 * "device" profile.
 */
class ImportVPNActivity : BaseActivity() {

    private lateinit var binding: ActivityImportVpnBinding

    /**
     * Registered as a field because result launchers must exist before the activity starts. The
     * chosen URI is written into the file field for import to read.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) binding.etM3uFilePath.setText(uri.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImportVpnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rbFile.setOnCheckedChangeListener { _, checked -> if (checked) showSource(true) }
        binding.rbUrl.setOnCheckedChangeListener { _, checked -> if (checked) showSource(false) }
        // Checking rbFile fires its listener only if the state changes, so showSource is also
        // called directly for when it was already checked.
        binding.rbFile.isChecked = true
        showSource(true)
        binding.btnBrowseFile.setOnClickListener { pickFile.launch("*/*") }
        binding.btnImport.setOnClickListener { import() }
        binding.btnBack.setOnClickListener { finish() }
    }

    private fun showSource(fromFile: Boolean) {
        // Listeners react only to becoming checked, so these writes cannot loop back into
        // showSource.
        binding.rbUrl.isChecked = !fromFile
        binding.rbFile.isChecked = fromFile
        binding.containerFile.visibility = if (fromFile) View.VISIBLE else View.GONE
        binding.containerUrl.visibility = if (fromFile) View.GONE else View.VISIBLE
    }

    private fun import() {
        val fromFile = binding.rbFile.isChecked
        val source = (if (fromFile) binding.etM3uFilePath.text else binding.etCertificate.text).toString().trim()
        // An empty source has no path segment, so fileName is empty and the check below rejects
        // it.
        val uri = Uri.parse(source)
        // A picked document's last segment is its id (e.g. msf:31): its provider gives the file's name.
        val fileName = (if (uri.scheme == "content") contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } else null)
            ?: uri.lastPathSegment?.substringAfterLast('/') ?: ""
        // For a URL the name is its last path segment, so a path ending in us.ovpn passes and one
        // without an extension is refused before any download.
        val isZip = fileName.endsWith(".zip", ignoreCase = true)
        if (!fileName.endsWith(".ovpn", ignoreCase = true) && !isZip) {
            Common.showToast(this, getString(R.string.please_provide_valid_ovpn_or_zip_file))
            return
        }
        lifecycleScope.launch {
            // File reads and the blocking OkHttp call run on the IO dispatcher. lifecycleScope
            // cancels the work with the activity, so no toast or finish follows a destroyed
            // screen.
            val saved = withContext(Dispatchers.IO) {
                try {
                    val content = if (fromFile) readFile(source) else download(source)
                    // Missing or empty content and any thrown error all give the failure toast.
                    if (content == null || content.isEmpty()) false
                    else if (isZip) saveZipProfiles(fileName, content)
                    else {
                        saveProfile(fileName, String(content))
                        true
                    }
                } catch (_: Exception) {
                    false
                }
            }
            if (saved) {
                Common.showToast(this@ImportVPNActivity, getString(R.string.updated_successfully))
                finish()
            } else {
                Common.showToast(this@ImportVPNActivity,
                    getString(if (fromFile) R.string.failed_to_get_file else R.string.url_not_working))
            }
        }
    }

    private fun readFile(source: String): ByteArray? {
        val uri = Uri.parse(source)
        // Content and file URIs go through the content resolver. Anything else is read as a plain
        // path, and only if it is a regular file.
        return if (uri.scheme == "content" || uri.scheme == "file") {
            contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } else File(source).takeIf { it.isFile }?.readBytes()
    }

    /**
     * A non-2xx response yields null, and use closes the response in every case.
     */
    private fun download(url: String): ByteArray? =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.isSuccessful) response.body?.bytes() else null
        }

    /** Unpacks the ZIP into the VPN folder and saves each profile it holds; false when it holds none. */
    private fun saveZipProfiles(fileName: String, content: ByteArray): Boolean {
        // The ZIP is written to the cache under its own name and deleted after unpacking.
        val zip = File(cacheDir, fileName).apply { writeBytes(content) }
        var unzipped: String? = null
        DecompressZipFile(this, zip, object : UnzipCallBack {
            override fun getUnziped(filePath: String?) { unzipped = filePath }
            override fun getfailurZip(message: String?) {}
        }).unzip()
        zip.delete()
        // Only the folder reported through getUnziped by the time unzip returns is searched,
        // recursively. If none was reported, the list is empty and the method returns false.
        val profiles = unzipped?.let { File(it).walk().filter { f -> f.isFile && f.name.endsWith(".ovpn", ignoreCase = true) }.toList() }.orEmpty()
        // Profiles are saved by file name alone, so same-named files from different folders
        // overwrite each other.
        profiles.forEach { saveProfile(it.name, it.readText()) }
        return profiles.isNotEmpty()
    }

    private fun saveProfile(fileName: String, config: String) {
        val dir = File(filesDir, "vpn_profiles").apply { mkdirs() }
        val file = File(dir, fileName)
        // The file is written even when checkProfile returns true; in that case no database row is
        // added.
        file.writeText(config)
        // The name always ends in .ovpn here, so us.ovpn gives the server name us.
        val serverName = fileName.substring(0, fileName.length - ".ovpn".length)
        val database = VPNProfileDatabase(this)
        if (database.checkProfile(fileName, serverName, file.toString(), false)) return
        val model = ServerListModel()
        // auth-user-pass is the OpenVPN directive that asks for a username and password, so its
        // presence marks the profile as needing them.
        model.setAuthRequired(if (config.contains("auth-user-pass")) "1" else "0")
        model.setRemember("0")
        model.serverName = serverName
        model.fileNameOVPN = fileName
        model.serverFilePath = file.toString()
        model.userId = "0"
        model.type = "device"
        database.addVpnProfile(arrayListOf(model))
    }
}
