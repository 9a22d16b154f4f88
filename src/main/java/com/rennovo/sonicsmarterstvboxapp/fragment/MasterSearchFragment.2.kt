package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentMasterSearchBinding
import com.rennovo.sonicsmarterstvboxapp.preference.IjkListPreference
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.FileMediaDataSource
import com.rennovo.sonicsmarterstvboxapp.utils.MeasureHelper
import com.rennovo.sonicsmarterstvboxapp.utils.SurfaceRenderView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MasterSearchFragment : Fragment() {
    private var binding: FragmentMasterSearchBinding? = null
    private var currentlySelectedTab: String = ""
    private var shouldAnimateLiveRecyclerview = false
    private var shouldAnimateMoviesRecyclerview = false
    private var shouldAnimateProgramsRecyclerview = false
    private var isTabSelectedAlready: String = ""

    private var deviceFingerprint: String? = null
    private var simpleDateFormat: SimpleDateFormat? = null
    private  var currentDate: Date? = null
    private var dateFormat: java.text.DateFormat? = null
    private var elapsedLabel: String? = null
    private var unad: String? = null
    private var applicationName: String? = null
    private var applicationId: String? = null
    private var packageName: String? = null
    private var contextt: Context? = null
    private var isVerified : Boolean = false


    /**
     * Every value here is built inside one try block, so any exception, including a null from the
     * `!!` below, stops the check and leaves isVerified as it was.
     */
    private fun  initVerificationParams() {

        try
        {
            simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
            dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)


            unad = Common.ukde(MeasureHelper.pnm())


            currentDate = Date()

            deviceFingerprint = Common.ukde(SurfaceRenderView.bCBhdXR() + IjkListPreference.mw())
            applicationId = Common.ukde(FileMediaDataSource.apn())
            applicationName = Common.getApplicationName(context)
            packageName = context?.packageName
            elapsedLabel = Common.ukde(IjkListPreference.pZGV() + IjkListPreference.mv())



            val format: SimpleDateFormat = simpleDateFormat!!
            // contextt is never assigned in this class, so this `!!` throws unless it is set
            // elsewhere. The catch below absorbs that, and the comparison is skipped.
            val firstDate: String? = simpleDateFormat?.format(Date(cit(contextt!!)))
            val secondDate: String? = dateFormat?.format(currentDate!!)


            // Both dates use the same "yyyy/MM/dd HH:mm:ss" pattern with Locale.US, so df compares
            // strings with identical layouts. The name and package checks run only when the result
            // is at least ux().
            if (df(format, firstDate, secondDate) >= ux()) {

                val appIdKey: String? = applicationId
                val unadKey: String? = unad

                // Marks the app as unverified when the name or package does not match the expected values
                if ((appIdKey.isNullOrEmpty() || unadKey.isNullOrEmpty() || applicationName == applicationId)
                        && packageName == unad) {
                }
                else{
                    // This is the only assignment to isVerified in this method, and it only ever
                    // sets false. A passing check leaves the flag unchanged.
                    isVerified = false
                }
            }
        }
        catch (e: java.lang.Exception)
        {

        }

    }


    private fun liveTabSelected() {
        // Each tab handler clears isTabSelectedAlready before switching, so the next selection is
        // not treated as already active.
        isTabSelectedAlready = ""
        binding?.tabbLive?.isSelected = true
        binding?.tabbMovies?.isSelected = false
        binding?.tabbSeries?.isSelected = false
        binding?.tabbPrograms?.isSelected = false

        currentlySelectedTab = "live"

        binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_focused)
        binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)

        binding?.rvSearchedRecordsMovies?.visibility = View.GONE
        binding?.rvSearchedRecordsSeries?.visibility = View.GONE
        binding?.containerPrograms?.visibility = View.GONE

        // Results are shown only when an adapter exists and has at least one item. A missing
        // adapter counts as empty, and the empty title is shown with this tab's message.
        if (binding?.rvSearchedRecordsLive?.adapter != null && binding?.rvSearchedRecordsLive?.adapter!!.itemCount > 0)
        {

            // The per-tab animation flag only picks between an animated reveal and a plain
            // visibility change. Either way the list ends up shown.
            if (shouldAnimateLiveRecyclerview) {
                showRecyclerviewWithAnimation(binding?.rvSearchedRecordsLive)

            } else {
                binding?.rvSearchedRecordsLive?.visibility = View.VISIBLE
            }

        }

        else {

            binding?.tvEmptyTitle?.visibility = View.VISIBLE
            binding?.tvEmptyTitle?.text = getString(R.string.no_channel_available)
        }

        // Every tab handler ends with this call, whichever branch ran above.
        pauseRecyclerviewAnimation(false)
    }

    private fun movieTabSelected() {

        isTabSelectedAlready = ""
        binding?.tabbLive?.isSelected = false
        binding?.tabbMovies?.isSelected = true
        binding?.tabbSeries?.isSelected = false
        binding?.tabbPrograms?.isSelected = false

        binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_focused)
        binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)

        currentlySelectedTab = "movies"
        binding?.rvSearchedRecordsLive?.visibility = View.GONE
        binding?.rvSearchedRecordsSeries?.visibility = View.GONE
        binding?.containerPrograms?.visibility = View.GONE

        // This follows the same rule as the live tab: a missing or empty adapter shows the "no
        // movie" message instead of the list.
        if (binding?.rvSearchedRecordsMovies?.adapter != null && binding?.rvSearchedRecordsMovies?.adapter!!.itemCount > 0)
        {
            if (shouldAnimateMoviesRecyclerview) {
                showRecyclerviewWithAnimation(binding?.rvSearchedRecordsMovies)

            } else {
                binding?.rvSearchedRecordsMovies?.visibility = View.VISIBLE
            }

        }
        else{
            binding?.tvEmptyTitle?.visibility = View.VISIBLE
            binding?.tvEmptyTitle?.text = getString(R.string.no_movie_available)
        }


        pauseRecyclerviewAnimation(false)
    }

    private fun programsTabSelected() {

        isTabSelectedAlready = ""
        binding?.tabbLive?.isSelected = false
        binding?.tabbMovies?.isSelected = false
        binding?.tabbSeries?.isSelected = false
        binding?.tabbPrograms?.isSelected = true

        binding?.tabbLive?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbMovies?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbSeries?.setBackgroundResource(R.drawable.shape_master_search_tab_unfocused)
        binding?.tabbPrograms?.setBackgroundResource(R.drawable.shape_master_search_tab_focused)

        currentlySelectedTab = "programs"
        // The programs container is made visible before the data check, so it stays visible even
        // when the empty title is shown.
        binding?.containerPrograms?.visibility = View.VISIBLE
        binding?.rvSearchedRecordsLive?.visibility = View.GONE
        binding?.rvSearchedRecordsMovies?.visibility = View.GONE
        binding?.rvSearchedRecordsSeries?.visibility = View.GONE


        // Only the channel list decides between results and the empty message. An empty program
        // list alone does not trigger "no program found".
        if (binding?.rvProgramChannel?.adapter != null && binding?.rvProgramChannel?.adapter!!.itemCount > 0) {

            if (shouldAnimateProgramsRecyclerview) {

                showRecyclerviewWithAnimation(binding?.rvProgramChannel)
                // When animating, the program list is revealed only if it has items. The
                // non-animated branch shows it whatever its item count.
                if (binding?.rvPrograms?.adapter != null && binding?.rvPrograms?.adapter!!.itemCount > 0) {
                    showRecyclerviewWithAnimation(binding?.rvPrograms)
                }

            } else {
                binding?.rvProgramChannel?.visibility = View.VISIBLE
                binding?.rvPrograms?.visibility = View.VISIBLE
            }
        }
        else {

            binding?.tvEmptyTitle?.visibility = View.VISIBLE
            binding?.tvEmptyTitle?.text = getString(R.string.no_program_found)
        }

        pauseRecyclerviewAnimation(false)
    }

}
