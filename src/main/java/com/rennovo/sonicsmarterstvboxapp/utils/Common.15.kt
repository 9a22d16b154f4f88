package com.rennovo.sonicsmarterstvboxapp.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.BaseActivity
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import f3.ThemeColors
import kotlinx.coroutines.Job

object Common {

    /**
     * The job and EPG reference are process-wide; the exit dialog reads them to stop a running EPG
     * job and record its source as failed.
     */
    @SuppressLint("StaticFieldLeak")
    var globalScopeJob: Job? = null

    var sourceRefEPG: String? = null

    class CustomDialogExitApp(c: Activity, callback: OnBackClickListenerFromDialog) :
        Dialog(c) {

        private val c = c
        private val callback: OnBackClickListenerFromDialog = callback
        var btnExit: LinearLayout? = null
        var btnCancel: LinearLayout? = null

        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null

        @SuppressLint("SetTextI18n")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_exit_app)
            btnExit = findViewById(R.id.btn_exit)
            btnCancel = findViewById(R.id.btn_cancel)

            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)

            /* OnFocusChange Listener */
            btnExit?.setOnFocusChangeListener(OnFocusChangeAccountListener())

            btnCancel?.setOnFocusChangeListener(OnFocusChangeAccountListener())

            // Exit takes focus first so a remote's OK press lands on it without navigating.
            btnExit?.requestFocus()

            btnExit?.setOnClickListener {

                try {
                    // Cancelling is attempted only while the job is still active; a null or
                    // finished job skips EPG cleanup. Any exception here is swallowed so the exit
                    // callback below still runs.
                    if (globalScopeJob != null && globalScopeJob?.isActive!!) {
                        globalScopeJob?.cancel()
                        // The EPG source is marked failed only when a reference was recorded, so
                        // an interrupted fetch is not left looking in progress.
                        if (sourceRefEPG != null && sourceRefEPG!!.isNotEmpty()) {
                            makeEPGStatusFailed(sourceRef = sourceRefEPG!!)
                        }
                    }
                } catch (_: Exception) {
                }

                // The positive callback runs 500 ms later on the main thread, giving the cancel
                // and status update a moment before the caller acts. The dialog itself is not
                // dismissed here.
                Handler(Looper.getMainLooper()).postDelayed({
                    callback.onPositiveButtonClickedFromDialog()
                }, 500)
            }

            // The cancel callback is invoked before dismiss(), so the listener sees the dialog
            // still showing.
            btnCancel?.setOnClickListener {
                callback.onCancelButtonClickedFromDialog()
                dismiss()
            }
        }

        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, b: Boolean) {
                try {
                    if (b) {
                        // Buttons are told apart by their view tag, so the tags "btn_exit" and
                        // "btn_cancel" in the layout must match these strings exactly.
                        if (view != null && view.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white, null
                                )
                            )
                        } else if (view != null && view.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(
                                ResourcesCompat.getColor(
                                    context.resources,
                                    R.color.white, null
                                )
                            )
                        }
                    } else {
                        // Losing focus restores the theme colour, while gaining focus sets white;
                        // the two branches must stay paired or a button keeps the wrong colour.
                        val unSelectedColor: Int =
                            getColorAccordingToTheme(context, ThemeColors.SELECTED_THEME_COLOR_ID)

                        if (view != null && view.tag == "btn_exit") {
                            tvPositiveButton?.setTextColor(unSelectedColor)
                        } else if (view != null && view.tag == "btn_cancel") {
                            tvNegativeButton?.setTextColor(unSelectedColor)
                        }
                    }
                } catch (_: Exception) {
                }

            }
        }
    }

    class CustomDialogProgressLoader(c: Activity, val message: String) :
        Dialog(c) {

        @SuppressLint("SetTextI18n")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_progress_loader)

            val tvDialogMessage = findViewById<TextView>(R.id.progress_message)
            // A blank message keeps whatever text the layout defines for the loader.
            if (message.isNotEmpty() || message != "") {
                tvDialogMessage.text = message
            }
        }
    }

    class CustomDialogPushNotificationData(
        private val c: Activity,
        private val intentTitle: String,
        private val intentMessage: String,
        private val intentImageUrl: String
    ) :
        Dialog(c, R.style.CustomDialogPushNotifications) {

        private var btnDismiss: LinearLayout? = null
        private var tvDismiss: TextView? = null
        private var tvTitle: TextView? = null
        private var tvMessage: TextView? = null
        private var ivImage: ImageView? = null
        private var loader: ProgressBar? = null

        @SuppressLint("SetTextI18n")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_push_notification_content)
            btnDismiss = findViewById(R.id.btn_dismiss)
            tvDismiss = findViewById(R.id.tv_dismiss)
            tvTitle = findViewById(R.id.container_title)
            tvMessage = findViewById(R.id.notification_message)
            ivImage = findViewById(R.id.notification_image)
            loader = findViewById(R.id.loader)
            // The loader starts hidden and is shown only when an image is actually requested.
            loader?.setVisibility(View.GONE)
            btnDismiss?.setOnFocusChangeListener(OnFocusChangeAccountListener())
            try {
                // The shadow is drawn only for BaseActivity hosts; other activities show the
                // dialog without it.
                if (c is BaseActivity) {
                    val baseActivity: BaseActivity = c
                    baseActivity.showShadowBehindNotificationDialog()
                }
            } catch (_: Exception) {
            }
            tvTitle?.text = intentTitle
            // The movement method makes links inside the HTML message clickable; it is set before
            // the text is assigned.
            tvMessage?.setMovementMethod(LinkMovementMethod.getInstance());
            tvMessage?.text = getTextSequenceFromHTML(intentMessage)

            try {
                // An empty URL hides the image view entirely instead of starting a load.
                if (intentImageUrl != "") {
                    loader?.setVisibility(View.VISIBLE)
                    ivImage?.apply {
                        val loaders = Coil.imageLoader(context)
                        val request = ImageRequest.Builder(context)
                            .data(intentImageUrl)
                            .target(this)
                            .scale(Scale.FILL)
                            .d(750)
                            .b(false)
                            .a(true)
                            .listener(
                                onError = { _, _ ->
                                    val mainHandler = Handler(Looper.getMainLooper())
                                    mainHandler.post {
                                        try {
                                            loader?.setVisibility(View.GONE)
                                            ivImage?.setVisibility(View.GONE)
                                            btnDismiss?.requestFocus()
                                        } catch (_: Exception) {
                                        }
                                    }
                                },
                                onSuccess = { _, _ ->
                                    try {
                                        loader?.setVisibility(View.GONE)
                                    } catch (_: Exception) {
                                    }
                                },
                            )
                            .build()
                        // Loading is asynchronous; the dialog is usable before the image arrives.
                        loaders.enqueue(request)
                    }
                } else {
                    ivImage?.setVisibility(View.GONE)
                }
            } catch (_: Exception) {
            }

            // The stored notification fields are cleared only for BaseActivity hosts, so the same
            // notification is not shown again; the dialog is dismissed in every case.
            btnDismiss?.setOnClickListener {
                try {
                    if (c is BaseActivity) {
                        AppConst.NOTIFICATION_TITLE = ""
                        AppConst.NOTIFICATION_MESSAGE = ""
                        AppConst.NOTIFICATION_IMAGE = ""
                        val baseActivity: BaseActivity = c
                        baseActivity.hideShadowBehindNotificationDialog()
                    }
                } catch (_: Exception) {
                }
                dismiss()
            }
        }

        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, b: Boolean) {
                try {
                    if (b) {
                        try {
                            // Focus styling depends on the view tag "btn_dismiss" set in the
                            // layout.
                            if (view != null && view.tag == "btn_dismiss") {
                                tvDismiss?.setTextColor(
                                    ResourcesCompat.getColor(
                                        context.resources,
                                        R.color.white, null
                                    )
                                )
                            }
                        } catch (_: Exception) {
                        }
                    } else {
                            // Unfocused text returns to the selected theme colour; focused text is
                            // white.
                            val unSelectedColor: Int =
                                getColorAccordingToTheme(
                                    context,
                                    ThemeColors.SELECTED_THEME_COLOR_ID
                                )
                            if (view != null && view.tag == "btn_dismiss") {
                                tvDismiss?.setTextColor(unSelectedColor)
                            }
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
