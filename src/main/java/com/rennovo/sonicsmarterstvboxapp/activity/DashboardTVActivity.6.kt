package com.rennovo.sonicsmarterstvboxapp.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.adapter.AnnouncementsAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.DashboardTVAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback
import com.rennovo.sonicsmarterstvboxapp.callback.OnBackClickListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDashboardTvBinding
import com.rennovo.sonicsmarterstvboxapp.fragment.HomeFragment
import com.rennovo.sonicsmarterstvboxapp.interfaces.FirebaseInterface
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.SpeechOrbViewCustom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardTVActivity : BaseActivity(), OnBackClickListenerFromDialog,
    FirstTimeParentalCodeSetupDialogCallback,
    FirebaseInterface {

    private var binding: ActivityDashboardTvBinding? = null
    private var rvAnnouncements: DpadRecyclerView? = null
    private var mSearchQuery:String?=null
    private var mSearchTextEditor: EditText?=null
    private var recognizerIntent: Intent? = null

    internal var myAdapter: DashboardTVAdapter? = null

    private lateinit var mSpeechOrbView: SpeechOrbViewCustom
    private var mSpeechRecognizer: SpeechRecognizer? = null
    private var announcementsAdapterPopupWindow: AnnouncementsAdapter? =
        null
    @SuppressLint("MissingPermission")
    private fun startRecognizer() {
        recognizerIntent?.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        recognizerIntent?.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        mSpeechRecognizer?.setRecognitionListener(object : RecognitionListener {
            fun getErrorText(errorCode: Int): String {
                var message: String
                when (errorCode) {
                    SpeechRecognizer.ERROR_AUDIO -> message = "Audio recording error"
                    SpeechRecognizer.ERROR_CLIENT -> message = "Client side error"
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> message =
                        "Insufficient permissions"
                    SpeechRecognizer.ERROR_NETWORK -> message = "Network error"
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> message = "Network timeout"
                    SpeechRecognizer.ERROR_NO_MATCH -> message = "No match"
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> message = "RecognitionService busy"
                    SpeechRecognizer.ERROR_SERVER -> message = "error from server"
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT ->
                        message = "No speech input"
                    else ->
                        message = "Didn't understand, please try again."
                }
                return message
            }

            override fun onBeginningOfSpeech() {}
            override fun onBufferReceived(bytes: ByteArray) {}
            override fun onEvent(eventType: Int, bundle: Bundle) {}
            override fun onReadyForSpeech(bundle: Bundle) {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onEndOfSpeech() {
                mSpeechOrbView.stop()
            }
            override fun onError(errorCode: Int) {
                val errorMessage = getErrorText(errorCode)
                if (mSpeechOrbView.isPlaying) {
                    mSpeechOrbView.stop()
                }
                Common.showToast(this@DashboardTVActivity, errorMessage)
            }
            override fun onPartialResults(bundle: Bundle) {
                val results = bundle
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // Partial results stream in while the user speaks, so the search box shows the
                // best guess so far and is overwritten on each update.
                if (results != null && results.size != 0) {
                    val result = results[0] ?: ""
                    mSearchTextEditor?.setText(result)
                }
            }

            override fun onResults(bundle: Bundle) {
                val mResults = bundle
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (mResults != null) {
                    // Only the first, highest-ranked hypothesis is used; an empty results list
                    // would throw here because only null is checked.
                    mSearchQuery = mResults[0]
                    mSearchTextEditor?.setText(mSearchQuery)
                }
            }
        })

        // The listener and extras must be set before listening starts, or the first callbacks and
        // partial results would be lost.
        mSpeechRecognizer?.startListening(recognizerIntent)

        // The orb is only started when idle so a repeated call does not restart its animation;
        // onEndOfSpeech and onError stop it.
        if (!mSpeechOrbView.isPlaying) {
            mSpeechOrbView.play()
        }
    }

    private fun updateDialog(onUpdate:()->Unit,onNoUpdate:()->Unit){
        val apkVersionData = Common.getApkVersionData(this@DashboardTVActivity)
        // A missing record, a missing version or a non-numeric version string all fall through to
        // onNoUpdate, so exactly one of the two callbacks runs unless the dialog takes over.
        apkVersionData?.appversion?.toIntOrNull()?.let { appVersion ->
            if (appVersion > Common.getAppVersionCode(this@DashboardTVActivity).versionCode) {
                showApkUpdateDialog(
                    Common.getApkVersionData(this@DashboardTVActivity),
                    onUpdate,onNoUpdate)
            }else{
                onNoUpdate()
            }
        }?:run{
            onNoUpdate()
        }
    }

    private fun updateSliderContentInHomeMoviesSeries() {
        // These flags are strings, not booleans, so readers must compare against "true" and
        // "false" as text.
        AppConst.apply {
            sliderContentDownloadedInWorkerSuccessfully = "false"
            resumeHomeSliderInstantly = "true"
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val moviesContentHomeMoviesSeriesList: ArrayList<Any> = arrayListOf()
            val seriesContentHomeMoviesSeriesList: ArrayList<Any> = arrayListOf()
            val homeContentHomeMoviesSeriesList: ArrayList<Any> = arrayListOf()
            // The three lists are filled off the main thread; they are only read after withContext
            // returns, so no other thread touches them afterwards.
            withContext(Dispatchers.IO) {
                loadSliderLists(
                    moviesContentHomeMoviesSeriesList,
                    seriesContentHomeMoviesSeriesList,
                    homeContentHomeMoviesSeriesList
                )
            }
            // A failure while updating one slider skips the remaining slider updates but does not
            // stop the slider from resuming below.
            try {
                getViewModel().updateHomeSliderList(homeContentHomeMoviesSeriesList)
                // Shuffling before take(3) picks three random movies rather than the first three;
                // e.g. 10 movies yield 3 random ones, 2 movies yield both.
                moviesContentHomeMoviesSeriesList.shuffle()
                val moviesProcessedList = ArrayList<Any>()
                if (moviesContentHomeMoviesSeriesList.size > 3) {
                    moviesProcessedList.addAll(moviesContentHomeMoviesSeriesList.take(3))
                } else {
                    moviesProcessedList.addAll(moviesContentHomeMoviesSeriesList)
                }
                // The second shuffle only reorders the chosen items; with more than three it
                // changes nothing about which are shown.
                moviesProcessedList.shuffle()
                getViewModel().updateMovieSliderList(moviesProcessedList)
                seriesContentHomeMoviesSeriesList.shuffle()
                val seriesProcessedList = ArrayList<Any>()
                if (seriesContentHomeMoviesSeriesList.size > 3) {
                    seriesProcessedList.addAll(seriesContentHomeMoviesSeriesList.take(3))
                } else {
                    seriesProcessedList.addAll(seriesContentHomeMoviesSeriesList)
                }
                seriesProcessedList.shuffle()
                getViewModel().updateSeriesSliderList(seriesProcessedList)
            }catch (e:Exception){}
            try {
                // The slider is resumed only when the page currently shown in the pager is the
                // home page.
                if (myAdapter?.getItem(getBinding().viewPager2.currentItem) is HomeFragment) {
                    val homeFragment =
                        myAdapter?.getItem(getBinding().viewPager2.currentItem) as HomeFragment
                    homeFragment.resumeSliderHandler()
                }
            }catch (e:Exception){}
        }
    }

    companion object{
        // Keeps the focused announcement within the list bounds and moves focus to the list.
        private fun updateAnnouncementBadge(
            activity: DashboardTVActivity
        ) {
            try {
                var announcementSize =
                    activity.announcementsAdapterPopupWindow?.itemCount ?: 0
                // With no announcements nothing is selected or focused, which avoids selecting
                // position -1.
                if (announcementSize != 0) {
                    // A stored focus index past the end, e.g. 5 after the list shrank to 3 items,
                    // is clamped to the last item, 2.
                    if ((activity.announcementsAdapterPopupWindow?.currentlyFocusedItemIndex
                            ?: 0) >= announcementSize) {
                        activity.rvAnnouncements?.setSelectedPosition(announcementSize - 1)
                    } else {
                        activity.rvAnnouncements?.setSelectedPosition(
                            activity.announcementsAdapterPopupWindow?.currentlyFocusedItemIndex
                                ?: 0
                        )
                    }


                    activity.rvAnnouncements?.requestFocus()

                }
            } catch (e: Exception) {

            }
        }
    }


}
