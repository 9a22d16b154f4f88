/*
 * Shows an app-update screen with two text buttons whose roles change with the screen's state. It
 * starts in the up-to-date state, where the Later button starts a version check through
 * APKDownloadPresenter. The presenter answers through startDownloading or alreadyInstalled.
 * startDownloading compares the server version from Common.getApkVersionData with the installed
 * version code and, if the server's is newer, reveals the Update button, whose click passes the
 * update to BaseActivity. Whether tvUpdate is visible is the shared state that decides what Later
 * does and which screen number the focus listener reports to SettingsActivity.
 */
package com.rennovo.sonicsmarterstvboxapp

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.activity.BaseActivity
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentUpgradeApkBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.OnAPKDownloadListener
import com.rennovo.sonicsmarterstvboxapp.presenter.APKDownloadPresenter
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class UpgradeAPKFragment : Fragment(), OnAPKDownloadListener {

    private var binding: FragmentUpgradeApkBinding? = null
    /**
     * Set from requireContext in onCreateView; the listeners check it with `is SettingsActivity`,
     * so back navigation and screenNumber updates happen only under that activity.
     */
    private var context: Context? = null
    private var downloadPresenter: APKDownloadPresenter? = null
    /**
     * Theme text colour, read once in initialize; buttons get it back on losing focus, while a
     * focused button turns white.
     */
    private var colorAccordingToTheme = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUpgradeApkBinding.inflate(inflater, container, false)
        context = requireContext()
        initialize()
        return binding?.root
    }

    private fun initialize() {
        colorAccordingToTheme =Common.getColorAccordingToTheme(context,R.attr.textColor)
        // isFirst true shows the up-to-date text without a toast or a focus change, since no check
        // has run yet.
        appAlreadyUpToDate(true)
        binding?.tvLater?.onFocusChangeListener = OnFocusChangeAccountListener()
        binding?.tvUpdate?.onFocusChangeListener = OnFocusChangeAccountListener()

        binding?.tvUpdate?.setOnClickListener {
            if (activity is BaseActivity) {
                (activity as BaseActivity).checkAppUpdate()
            }
        }
        // Goes back while an update is offered, otherwise checks the server for a newer version
        binding?.tvLater?.setOnClickListener {
            if (binding?.tvUpdate != null && binding?.tvUpdate?.visibility == View.VISIBLE) {
                if (context != null && context is SettingsActivity) {
                    (context as SettingsActivity).backPressed()
                }
                return@setOnClickListener
            }
            // The loader stays up until startDownloading, alreadyInstalled or onStop dismisses it.
            Common.showProgressLoader(context!!, getString(R.string.please_wait_while_checking_app_update))
            // A new presenter is built for each check, with this fragment as the listener that
            // receives its result.
            downloadPresenter = APKDownloadPresenter(context, this)
            downloadPresenter?.checkApkVersion()
        }
    }

    fun requestFocusFirstItem() {
        try {
            // Called from outside to place first focus: Update when it is offered, otherwise
            // Later.
            if (binding?.tvUpdate != null && binding?.tvUpdate?.visibility == View.VISIBLE) {
                binding?.tvUpdate?.requestFocus()
            } else {
                binding?.tvLater?.requestFocus()
            }
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        Common.dismissProgressLoader()
    }

    /**
     * apkUrl is not used; this callback only marks that the check returned, and the decision is
     * made again from the version data read through Common.
     */
    override fun startDownloading(apkUrl: String?) {
        Common.dismissProgressLoader()
        afterCheckUpdateResponseFromAPI()
    }

    private fun afterCheckUpdateResponseFromAPI() {
        // The answer can arrive after the fragment is detached, when getString and requireContext
        // would throw.
        if (!isAdded) return
        val apkversiondata = Common.getApkVersionData(activity)
        // toIntOrNull turns a missing or non-numeric appversion into null, which leads to the
        // up-to-date state. For example, "12" against installed versionCode 11 offers the update,
        // while "12" against 12, or "abc", does not.
        val serverAppVersionCode: Int? =
            apkversiondata?.appversion?.toIntOrNull()
        if (serverAppVersionCode != null) {
            if (serverAppVersionCode > Common.getAppVersionCode(requireContext()).versionCode) {
                binding?.tvTitle?.text = context?.getString(R.string.update_available)
                val updateText: String = getString(
                    R.string.a_new_version_of_the_app_is_available_would_you_like_to_update_now,
                    Common.getApkVersionData(activity)?.apkversionname
                )
                binding?.tvMessage?.text = updateText
                binding?.tvLater?.text = context?.getString(R.string.later)
                binding?.tvUpdate?.text = context?.getString(R.string.update)
                binding?.tvUpdate?.visibility = View.VISIBLE
                binding?.tvUpdate?.requestFocus()
            } else {
                appAlreadyUpToDate(false)
            }
        } else {
            appAlreadyUpToDate(false)
        }
    }

    /**
     * Same loader dismissal and detach guard as startDownloading, then shows the up-to-date state
     * with its toast.
     */
    override fun alreadyInstalled() {
        Common.dismissProgressLoader()
        if (!isAdded) return
        appAlreadyUpToDate(false)
    }

    /**
     * isFirst false means a check has finished: focus moves to Later and a toast is shown. Hiding
     * tvUpdate makes Later act as the check button again.
     */
    private fun appAlreadyUpToDate(isFirst: Boolean) {
        binding?.tvTitle?.text = context?.getString(R.string.no_update)
        // Message reads up_to_date, then the installed versionName, a space, then up_to_date2.
        val upToDateText: String = context?.getString(R.string.up_to_date)+Common.getAppVersionCode(
            requireContext()
        ).versionName + " " + context?.getString(R.string.up_to_date2)
        binding?.tvMessage?.text = upToDateText
        binding?.tvLater?.text = getString(R.string.check_update)
        binding?.tvUpdate?.visibility = View.GONE
        if (!isFirst) {
            binding?.tvLater?.requestFocus()
            Common.showLongToast(
                context,
                getString(R.string.you_re_using_the_latest_version_of_the_app)
            )
        }
    }

    /**
     * Buttons are told apart by view tag, "tv_update" or "tv_later", not by id. On gaining focus,
     * the view reports screenNumber 1 for Update, 3 for Later while Update is shown, and 1 for
     * Later otherwise.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                try {
                    if (v != null && v.tag == "tv_update") {
                        if (context != null && context is SettingsActivity) {
                            (context as? SettingsActivity)?.screenNumber = 1
                        }
                        binding?.tvUpdate?.setTextColor(
                            ResourcesCompat.getColor(
                                resources, R.color.white, null
                            )
                        )
                    } else if (v != null && v.tag == "tv_later") {
                        if (binding?.tvUpdate != null && binding?.tvUpdate?.visibility == View.VISIBLE) {
                            if (context != null && context is SettingsActivity) {
                                (context as? SettingsActivity)?.screenNumber = 3
                            }
                        } else {
                            if (context != null && context is SettingsActivity) {
                                (context as? SettingsActivity)?.screenNumber = 1
                            }
                        }
                        binding?.tvLater?.setTextColor(ResourcesCompat.getColor(resources, R.color.white, null))
                    }
                } catch (e: Exception) {
                }
            } else {
                try {
                    if (v != null && v.tag == "tv_update") {
                        binding?.tvUpdate?.setTextColor(colorAccordingToTheme)
                    } else if (v != null && v.tag == "tv_later") {
                        binding?.tvLater?.setTextColor(colorAccordingToTheme)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    fun hideBackNavigation() {
        // Only alpha changes, from 1 to 0 over 300 ms; the view keeps its visibility, so it still
        // takes focus and clicks.
        val fadeOut = ObjectAnimator.ofFloat(binding?.tvLater, "alpha", 1f, 0f)
        fadeOut.duration = 300
        fadeOut.start()
    }

}
