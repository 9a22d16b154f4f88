package com.rennovo.sonicsmarterstvboxapp.vpn.activities

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.BaseActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityImportVpnBinding
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.vpn.database.VPNProfileDatabase
import com.rennovo.sonicsmarterstvboxapp.vpn.modelclassess.ServerListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Imports a user's own OpenVPN profile (.ovpn) from a file on the device or from a URL. The config
 * is copied into the app's files and listed among the VPN profiles as a "device" profile.
 */
class ImportVPNActivity : BaseActivity() {

    private lateinit var binding: ActivityImportVpnBinding

    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) binding.etM3uFilePath.setText(uri.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImportVpnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rbFile.setOnCheckedChangeListener { _, checked -> if (checked) showSource(true) }
        binding.rbUrl.setOnCheckedChangeListener { _, checked -> if (checked) showSource(false) }
        binding.rbFile.isChecked = true
        showSource(true)
        binding.btnBrowseFile.setOnClickListener { pickFile.launch("*/*") }
        binding.btnImport.setOnClickListener { import() }
        binding.btnBack.setOnClickListener { finish() }
    }

    private fun showSource(fromFile: Boolean) {
        binding.rbUrl.isChecked = !fromFile
        binding.rbFile.isChecked = fromFile
        binding.containerFile.visibility = if (fromFile) View.VISIBLE else View.GONE
        binding.containerUrl.visibility = if (fromFile) View.GONE else View.VISIBLE
    }

    private fun import() {
        val fromFile = binding.rbFile.isChecked
        val source = (if (fromFile) binding.etM3uFilePath.text else binding.etCertificate.text).toString().trim()
        val fileName = Uri.parse(source).lastPathSegment?.substringAfterLast('/') ?: ""
        if (!fileName.endsWith(".ovpn", ignoreCase = true)) {
            Common.showToast(this, getString(R.string.please_provide_valid_ovpn_or_zip_file))
            return
        }
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                try {
                    val config = if (fromFile) readFile(source) else download(source)
                    if (config.isNullOrEmpty()) false else {
                        saveProfile(fileName, config)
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

    private fun readFile(source: String): String? {
        val uri = Uri.parse(source)
        return if (uri.scheme == "content" || uri.scheme == "file") {
            contentResolver.openInputStream(uri)?.use { it.bufferedReader().readText() }
        } else File(source).takeIf { it.isFile }?.readText()
    }

    private fun download(url: String): String? =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }

    private fun saveProfile(fileName: String, config: String) {
        val dir = File(filesDir, "vpn_profiles").apply { mkdirs() }
        val file = File(dir, fileName)
        file.writeText(config)
        val serverName = fileName.substring(0, fileName.length - ".ovpn".length)
        val database = VPNProfileDatabase(this)
        if (database.checkProfile(fileName, serverName, file.toString(), false)) return
        val model = ServerListModel()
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
