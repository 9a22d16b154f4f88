package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.Context
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.rennovo.sonicsmarterstvboxapp.adapter.ContinueWatchingMoviesSeriesAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.CustomKeyboardCallbackListener
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentHomeBinding
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

class HomeFragment : Fragment(), CustomKeyboardCallbackListener {

    private var fadeIn: Animation? = null
    /**
     * -1 means no row has been received yet; -2 is a signal value handled in onReceiveRowIndex,
     * not a row.
     */
    private var rowIndex: Int = -1
    private var currentlyZoomRecyclerViewIndex: Int = 0

    var adapterContinueWatchingMovies: ContinueWatchingMoviesSeriesAdapter? = null
    var binding: FragmentHomeBinding? = null

    private var firebaseDBReference :DatabaseReference? = null
    private lateinit var rootNode: String
    private var MovieRecentlyWatchedValueEventListener :ValueEventListener? = null
    private var SeriesRecentlyWatchedValueEventListener : ValueEventListener? = null


    var adapterContinueWatchingSeries: ContinueWatchingMoviesSeriesAdapter? = null

    var contextt: Context? = null
    private var pauseChangePhotoEffect = false

    private var selectedPosition : Int = 0
    private lateinit var selectedStreamType : String

    /**
     * The slider is stopped before the super call and resumed in onResume, so it runs only while
     * the fragment is resumed.
     */
    override fun onPause() {
        stopSliderHandler()

        super.onPause()
    }

    /**
     * A row index of -2 resumes the photo change instead of tracking a row. Entering the
     * continue-watching row pauses the photo effect and hides imageView2; nothing shown here
     * clears that pause.
     */
    fun onReceiveRowIndex(rowIndexreceived: Int) {
        rowIndex = rowIndexreceived
        if (rowIndexreceived == -2){
            changePhoto()
        }else {
                if (rowIndexreceived == AppConst.rowIndexContinueWatching){
                    pauseChangePhotoEffect = true
                    binding?.imageView2?.visibility =View.GONE
                }
                // The top shadow is updated only when the row differs from the zoomed row index:
                // hidden on row 0, visible on any other row.
                if (rowIndex != currentlyZoomRecyclerViewIndex){
                    if (rowIndex == 0){
                        binding?.viewParentTopShadow?.visibility =View.GONE
                    }else{
                        binding?.viewParentTopShadow?.visibility =View.VISIBLE
                    }
                }
        }
    }

    override fun onResume() {
        resumeSliderHandler()

        try {
            // fadeIn can still be null here; any failure to start the animation is swallowed so
            // resume goes ahead.
            if (AppConst.shouldAnimateFragmentOnResume){
                binding?.layout2?.startAnimation(fadeIn)
            }
        }catch (e : Exception){}

        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                MovieRecentlyWatchedValueEventListener?.let {
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                        ?.child(AppConst.CHILD_PATH_MOVIES)?.orderByChild("timestamp")
                        ?.removeEventListener(it)
                }
                // Detaching any previous registration first keeps repeated onStart calls from
                // stacking duplicate listeners on the same query. The !! throws if the listener
                // was never assigned; the empty catch then skips registration silently.
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                    ?.child(AppConst.CHILD_PATH_MOVIES)?.orderByChild("timestamp")?.addValueEventListener(MovieRecentlyWatchedValueEventListener!!)
            } catch (e:Exception) {
            }
            try {
                SeriesRecentlyWatchedValueEventListener?.let{
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)?.child(
                        AppConst.CHILD_PATH_SERIES)?.orderByChild("timestamp")?.removeEventListener(
                        it)
                }
                firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                    ?.child(AppConst.CHILD_PATH_SERIES)?.orderByChild("timestamp")
                    ?.addValueEventListener(SeriesRecentlyWatchedValueEventListener!!)
            }catch ( e: java.lang.Exception){}


        }
    }

    override fun onStop() {
        super.onStop()
        if (Common.getAppStoragePreferenceMode(contextt) ==  AppConst.APP_STORAGE_PREF_MODE_FIREBASE){
            try {
                // This removes from the unordered child reference while onStart registered on the
                // orderByChild("timestamp") query, so the two references differ; onStart's
                // remove-before-add is what prevents duplicates on the next start.
                MovieRecentlyWatchedValueEventListener?.let {
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)
                        ?.child(AppConst.CHILD_PATH_MOVIES)?.removeEventListener(it)
                }} catch (e:java.lang.Exception) {}
            try {
                SeriesRecentlyWatchedValueEventListener?.let{
                    firebaseDBReference?.child(rootNode)?.child(AppConst.PARENT_PATH_RECENT)?.child(
                        AppConst.CHILD_PATH_SERIES)?.removeEventListener(
                        it)}
            }catch ( e: java.lang.Exception){}
        }

    }

    /**
     * Any stream type other than "movie" is treated as a series. selectedStreamType is lateinit,
     * so a press before it is assigned throws.
     */
    override fun onSubmitButtonPressed() {
      if (selectedStreamType == "movie"){
          watchNowButtonClickedForMovie(selectedPosition)
      }else{
          watchNowButtonClickedForSeries(selectedPosition)
      }
    }

    /**
     * Shows or hides the movie row depending on storage mode. In Firebase mode the adapter is fed
     * from AppConst.movieRecentList; in local mode the adapter's own items decide, and an empty or
     * missing adapter hides the row.
     */
    fun refreshContinueWatchingAdapterMovies() {
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {
            try {
                if (AppConst.movieRecentList.isNotEmpty()) {
                    // The label is made visible only inside this block, that is, only when the
                    // list itself was not already visible.
                    if (binding == null || binding?.rvMainContent == null || binding?.rvMainContent!!.visibility != View.VISIBLE) {
                        binding?.rvMainContent?.visibility = View.VISIBLE
                        if (binding == null || binding!!.tvContinueWatchingMovies == null || binding!!.tvContinueWatchingMovies.visibility != View.VISIBLE) binding?.tvContinueWatchingMovies?.visibility =
                            View.VISIBLE
                    }
                    if (adapterContinueWatchingMovies != null) adapterContinueWatchingMovies?.updateDataSet(
                        AppConst.movieRecentList
                    )
                } else {
                    binding?.tvContinueWatchingMovies?.visibility = View.GONE
                    binding?.rvMainContent?.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
            }

        } else if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            try {
                if (adapterContinueWatchingMovies != null && adapterContinueWatchingMovies!!.itemCount != null && adapterContinueWatchingMovies!!.itemCount != 0) {
                    if (binding == null || binding?.rvMainContent == null || binding?.rvMainContent!!.visibility != View.VISIBLE) {
                        binding?.rvMainContent?.visibility = View.VISIBLE
                        if (binding == null || binding!!.tvContinueWatchingMovies == null || binding!!.tvContinueWatchingMovies.visibility != View.VISIBLE) binding?.tvContinueWatchingMovies?.visibility =
                            View.VISIBLE
                    }
                    // Local mode refreshes the adapter's existing data in place and then moves the
                    // selection back to the first item.
                    adapterContinueWatchingMovies?.notifyDataSetChanged()
                    binding?.rvMainContent?.setSelectedPosition(0)
                } else {
                    binding?.tvContinueWatchingMovies?.visibility = View.GONE
                    binding?.rvMainContent?.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
            }

        }
    }

    /**
     * Same show or hide rule as the movie row, using continueWatchingSeriesListFromFirebase in
     * Firebase mode. Unlike the movie row, the selection also goes back to 0 in Firebase mode.
     */
    fun refreshContinueWatchingAdapterSeries() {
        if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_FIREBASE) {

            try {
                if (AppConst.continueWatchingSeriesListFromFirebase.isNotEmpty()) {
                    if(binding == null || binding?.rvContinueWatchingSeries == null || binding?.rvContinueWatchingSeries!!.visibility != View.VISIBLE){
                        binding?.rvContinueWatchingSeries?.visibility = View.VISIBLE
                        if (binding == null || binding!!.tvContinueWatchingSeries == null || binding!!.tvContinueWatchingSeries.visibility != View.VISIBLE)
                            binding?.tvContinueWatchingSeries?.visibility = View.VISIBLE
                    }
                    if (adapterContinueWatchingSeries != null)
                        adapterContinueWatchingSeries?.updateDataSet(
                            AppConst.continueWatchingSeriesListFromFirebase
                        )
                    binding?.rvContinueWatchingSeries?.setSelectedPosition(0)
                } else {
                    binding?.tvContinueWatchingSeries?.visibility = View.GONE
                    binding?.rvContinueWatchingSeries?.visibility = View.GONE
                }
            } catch (e : Exception){}


        } else if (Common.getAppStoragePreferenceMode(contextt) == AppConst.APP_STORAGE_PREF_MODE_LOCAL) {
            try {
                if (adapterContinueWatchingSeries != null && adapterContinueWatchingSeries!!.itemCount != null && adapterContinueWatchingSeries!!.itemCount != 0) {

                    if(binding == null || binding?.rvContinueWatchingSeries == null || binding?.rvContinueWatchingSeries!!.visibility != View.VISIBLE){
                        binding?.rvContinueWatchingSeries?.visibility = View.VISIBLE
                        if (binding == null || binding!!.tvContinueWatchingSeries == null || binding!!.tvContinueWatchingSeries.visibility != View.VISIBLE)
                            binding?.tvContinueWatchingSeries?.visibility = View.VISIBLE
                    }

                    // Here the selection is reset before notifyDataSetChanged, the reverse of the
                    // order used for movies.
                    binding?.rvContinueWatchingSeries?.setSelectedPosition(0)
                    adapterContinueWatchingSeries?.notifyDataSetChanged()

                } else {
                    binding?.tvContinueWatchingSeries?.visibility = View.GONE
                    binding?.rvContinueWatchingSeries?.visibility = View.GONE
                }
            } catch (e: java.lang.Exception) {
            }

        }
    }


    /**
     * Focus moves to rvTopAdded before the movie row is hidden so that focus does not stay on a
     * view that is about to disappear. Only the movie row is removed; the series row is left as it
     * is.
     */
    fun removeContinueWatchingSection(){
        screenNo2_dpadUP(false)
        binding?.rvTopAdded?.requestFocus()
        binding?.tvContinueWatchingMovies?.visibility = View.GONE
        binding?.rvMainContent?.visibility = View.GONE

    }

}
