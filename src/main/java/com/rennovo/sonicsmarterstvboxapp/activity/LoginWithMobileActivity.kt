/*
 * Runs the TV-code login with a main-thread Handler and one self-reposting Runnable. generateCode
 * stops the loop, clears the code and asks FirebasePresenter for a new one.
 * onTVCodeGenerateSuccess stores the code and restarts the countdown, which calls verifyCode every
 * VERIFY_EVERY_SECONDS and generateCode again at zero. Both requests carry a signature built from
 * the panel user name, the salt, a random number and the current year-month. A successful
 * verification stops the loop, saves the credentials and closes the screen.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.callback.TVCodeGenerateCallBack
import com.rennovo.sonicsmarterstvboxapp.callback.TVCodeVerifyCallBack
import com.rennovo.sonicsmarterstvboxapp.interfaces.OnTVCodeProcessListener
import com.rennovo.sonicsmarterstvboxapp.presenter.FirebasePresenter
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * Login with a TV code: the SBP panel registers a code that this screen shows; the user enters it
 * in the mobile app, and the screen asks the panel every few seconds whether the code was used.
 * Once the panel answers with an account, its credentials are stored for the login screen, which
 * logs in with them as after an activation code (the RESULT_OK it gets back). A code is renewed after REFRESH_SECONDS.
 */
class LoginWithMobileActivity : BaseActivity(), OnTVCodeProcessListener {

    private val handler = Handler(Looper.getMainLooper())
    private var presenter: FirebasePresenter? = null
    /**
     * Null while no valid code is shown; verifyCode sends nothing then.
     */
    private var code: String? = null
    private var secondsLeft = 0

    /**
     * Runs once a second: from 120 it shows 119 down to 1 and verifies at 115, 110 and so on down
     * to 5 (23 checks); at 0 it requests a new code without rescheduling, since
     * onTVCodeGenerateSuccess restarts it.
     */
    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            if (secondsLeft <= 0) {
                generateCode()
                return
            }
            findViewById<TextView>(R.id.tv_refresh_code_sec)?.text =
                getString(R.string.this_code_will_refresh_in) + " " + secondsLeft
            if (secondsLeft % VERIFY_EVERY_SECONDS == 0) verifyCode()
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_with_mobile)
        presenter = FirebasePresenter(this, this as OnTVCodeProcessListener)
        findViewById<View>(R.id.btn_refresh_code)?.setOnClickListener { generateCode() }
        findViewById<View>(R.id.btn_back)?.setOnClickListener { finish() }
        generateCode()
    }

    override fun onDestroy() {
        // Drops any pending tick so nothing runs after the activity is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Returns the year-month (yyyy-MM, US locale) and the MD5 of user name, salt, random number
     * and date joined by *; the random part is Common.randomNumber as read after GetRandomNumber
     * runs.
     */
    private fun signature(): Array<String> {
        Common.GetRandomNumber()
        val date = SimpleDateFormat("yyyy-MM", Locale.US).format(Date())
        val sc = Common.md5(AppConst.SBP_PANEL_API_USERNAME + "*" + AppConst.SBP_PANEL_SALT + "*" + Common.randomNumber + "*" + date)
        return arrayOf(date, sc)
    }

    private fun generateCode() {
        // Stops the countdown and clears code first, so verifyCode does nothing until the panel
        // returns a new code.
        handler.removeCallbacksAndMessages(null)
        code = null
        findViewById<TextView>(R.id.tv_your_code)?.text = ""
        findViewById<TextView>(R.id.tv_refresh_code_sec)?.text = ""
        val (date, sc) = signature()
        // The last argument is a six-digit value from 100000 to 999999, since nextInt(900000)
        // gives 0 to 899999.
        presenter?.generateTVCode(AppConst.SBP_PANEL_API_USERNAME, AppConst.SBP_PANEL_API_PASSWORD, date, sc,
            Common.getDeviceUUID(this), (Random().nextInt(900000) + 100000).toString())
    }

    private fun verifyCode() {
        val current = code ?: return
        val (date, sc) = signature()
        // Passes Common.randomNumber again, the same field the signature was just built from.
        presenter?.verifyTVCode(AppConst.SBP_PANEL_API_USERNAME, AppConst.SBP_PANEL_API_PASSWORD, date, sc,
            Common.getDeviceUUID(this), current, Common.randomNumber)
    }

    override fun onTVCodeGenerateSuccess(model: TVCodeGenerateCallBack?) {
        // A reply arriving after the screen closes would otherwise restart the tick on a finished
        // activity.
        if (isFinishing || isDestroyed) return
        if (model?.result.equals("success", ignoreCase = true) && !model?.code.isNullOrEmpty()) {
            code = model?.code
            findViewById<TextView>(R.id.tv_your_code)?.text = code
            secondsLeft = REFRESH_SECONDS
            // Removed before posting, so a second success never leaves two ticks running at once.
            handler.removeCallbacks(tick)
            handler.post(tick)
        } else {
            onTVCodeGenerateFailed()
        }
    }

    /**
     * Shows an error in place of the code; generateCode already stopped the countdown, so only the
     * refresh button asks again.
     */
    override fun onTVCodeGenerateFailed() {
        findViewById<TextView>(R.id.tv_your_code)?.text = getString(R.string.invalid_request)
    }

    override fun onTVCodeVerificationSuccess(model: TVCodeVerifyCallBack?) {
        // An incomplete or unsuccessful answer returns quietly, and the countdown keeps polling.
        if (!model?.result.equals("success", ignoreCase = true) || model?.username.isNullOrEmpty() || model?.password.isNullOrEmpty()) return
        handler.removeCallbacksAndMessages(null)
        val prefs = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE).edit()
            .putString(AppConst.LOGIN_PREF_USERNAME, model?.username)
            .putString(AppConst.LOGIN_PREF_PASSWORD, model?.password)
        // Without a url the stored server address is left as it was.
        if (!model?.url.isNullOrEmpty()) prefs.putString(AppConst.LOGIN_PREF_SERVER_URL, model?.url)
        prefs.apply()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * A failed check changes nothing: the countdown runs on and tries again at the next multiple
     * of five.
     */
    override fun onTVCodeVerificationFailed() {}

    companion object {
        const val REFRESH_SECONDS = 120
        const val VERIFY_EVERY_SECONDS = 5
    }
}
