package com.rennovo.sonicsmarterstvboxapp.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.CastAndCrewAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesEpisodesAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.SeriesSeasonsAdapter
import com.rennovo.sonicsmarterstvboxapp.callback.SeasonsDetailCallback
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivitySeriesInfoBinding
import com.rennovo.sonicsmarterstvboxapp.interfaces.SearchTVShowsInterface
import com.rennovo.sonicsmarterstvboxapp.interfaces.SeriesInterface
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.Common.animationCompleteCallback
import com.rennovo.sonicsmarterstvboxapp.utils.Common.blockFocus
import com.rennovo.sonicsmarterstvboxapp.utils.Common.unBlockFocus
import org.json.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class SeriesInfoActivity : BaseActivity(), SearchTVShowsInterface, SeriesInterface {
    var context: Context? = null
    private var binding: ActivitySeriesInfoBinding? = null
    private var param1: String? = null
    private val series_cover: String = ""
    private lateinit var episodeCover: String
    private var screenNumber = 0
    private var unaValue: String? = null
    private var unad: String? = null
    private var ukdValue: String? = null
    private var ukValue: String? = null
    private var fmwValue: String? = null
    private var isAllInfoLoaded = false

    var episodeURLToPlay: String? = null
    private var dateFormat: DateFormat? = null
    private var simpleDateFormat: SimpleDateFormat? = null
    private var date: Date? = null
    private var elevation: String? = null

    private var zoom_in_4: Animation? = null
    private var zoom_out_4: Animation? = null
    private var constraintSetCastAndCrew = ConstraintSet()
    private var adapterCastAndCrew: CastAndCrewAdapter? = null

    private var adapterEpisodes: SeriesEpisodesAdapter? = null

    private val seasonsDetailCallbacks1 = ArrayList<SeasonsDetailCallback>()
    private var adapterSeasons: SeriesSeasonsAdapter? = null
    private val seasonsArray = ArrayList<Int>()
    private var isPlaybackReady = false

    private var currentlySelectedSeasonIndex = 0
    var FirstSeasonNumber = 0

    var play_resume_button_episodeID: String = ""
    var play_resume_button_containerExtension: String = ""
    var play_resume_button_episodeName: String = ""

    // Moves focus up from the related series row to cast and crew, or to episodes when there is no cast.
    private fun screenNo3_dpadUP() {
        try {
            screenNumber--

            binding?.layout2.animationCompleteCallback()
            // Captures the current constraints of layout2 so the cast and crew layout can be
            // changed from the live state.
            constraintSetCastAndCrew.clone(binding?.layout2)

            // Only the row that is about to take focus stays focusable; the others are blocked so
            // the D-pad cannot jump into a hidden or off-screen row.
            binding?.clWatchNow.blockFocus()
            binding?.clSeasons.blockFocus()
            binding?.clAddToFav.blockFocus()
            binding?.rvEpisodes.blockFocus()
            binding?.rvCastAndCrew.unBlockFocus()

            binding?.rvRelatedSeries.blockFocus()



            // The season/episode label is hidden when empty so it takes no space above the rows.
            if (binding?.tvSeasonEpisode?.text.isNullOrEmpty()){
                binding?.tvSeasonEpisode?.visibility = View.GONE
            }
            else{
                binding?.tvSeasonEpisode?.visibility = View.VISIBLE
            }


            if (adapterCastAndCrew==null){
                binding?.rvCastAndCrew?.visibility = View.GONE
                binding?.tvCastAndCrew?.visibility = View.GONE


                if (adapterEpisodes==null){
                    // Cast and crew and episodes are both absent here; the extra step down lets
                    // screenNo1_dpadUP, with its own decrement, skip those empty rows.
                    screenNumber -= 2
                    binding?.rvEpisodes?.visibility = View.GONE
                    binding?.tvEpisodes?.visibility = View.GONE

                    screenNo1_dpadUP()

                }
                else{
                    // Without cast and crew there is no row between related series and episodes,
                    // so a second decrement is needed to land on the episodes screen.
                    screenNumber--
                    binding?.rvEpisodes.unBlockFocus()
                    binding?.tvEpisodes?.startAnimation(zoom_in_4)
                    binding?.tvEpisodes?.setTextColor(Common.getColorAccordingToTheme(this, R.attr.blackAndWhiteText))
                    binding?.tvRelatedMovies?.startAnimation(zoom_out_4)
                    // Fades related series down to 0.7 and episodes up to 1.0 together, so only
                    // the focused row's title looks fully opaque.
                    AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofFloat(binding?.tvRelatedMovies, "alpha", 1.0f, 0.7f),
                            ObjectAnimator.ofFloat(binding?.tvEpisodes, "alpha", 0.7f, 1.0f)
                        )
                        duration = 300
                        start()
                    }
                    binding?.rvEpisodes?.requestFocus()
                }
            }
            else{

                // Even when cast and crew exist, an empty episodes row is hidden so focus moving
                // up from cast and crew cannot land on it.
                if (adapterEpisodes==null){
                    binding?.rvEpisodes?.visibility = View.GONE
                    binding?.tvEpisodes?.startAnimation(zoom_out_4)
                    binding?.tvEpisodes?.visibility = View.GONE
                }

                binding?.tvCastAndCrew?.startAnimation(zoom_in_4)
                binding?.tvCastAndCrew?.setTextColor(Common.getColorAccordingToTheme(this, R.attr.blackAndWhiteText))

                binding?.tvRelatedMovies?.startAnimation(zoom_out_4)
                binding?.tvRelatedMovies?.setTextColor(Common.getColorAccordingToTheme(this, R.attr.blackAndWhiteText))

                // Focus is requested before the fade starts so the row is live while the 300 ms
                // alpha change plays.
                binding?.rvCastAndCrew?.requestFocus()

                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(binding?.tvRelatedMovies, "alpha", 1.0f, 0.7f),
                        ObjectAnimator.ofFloat(binding?.tvCastAndCrew, "alpha", 0.7f, 1.0f)
                    )
                    duration = 300
                    start()
                }
            }

        }
        catch (_: Exception){}
    }

    /**
     * Builds one season from a flat JSON object and appends it to seasonsDetailCallbacks1. Each
     * field is read in its own try so one bad value does not drop the whole season.
     */
    private fun seasonSetFromJson1(jsonObject: JSONObject) {
        try {
            val seasonsDetailCallback = SeasonsDetailCallback()
            try {
                if (jsonObject.has("air_date"))
                    jsonObject.getString("air_date").also { seasonsDetailCallback.airDate = it }
                else
                    seasonsDetailCallback.airDate = ""
            }
            catch (_: Exception){
                seasonsDetailCallback.airDate = ""
            }

            try {
                // A missing count, a zero count and an unreadable count all map to -1, so -1 is
                // the only "unknown" value callers need to check.
                if (jsonObject.has("episode_count") && jsonObject.getInt("episode_count")!=0)
                    ( jsonObject.getInt("episode_count")).also { seasonsDetailCallback.episodeCount = it }
                else
                    seasonsDetailCallback.episodeCount = -1
            }
            catch (_: Exception){
                seasonsDetailCallback.episodeCount = -1
            }

            try {
                // An id of 0 is treated as missing and stored as -1.
                if (jsonObject.has("id") && jsonObject.getInt("id")!=0)
                    (jsonObject.getInt("id")).also { seasonsDetailCallback.id = it }
                else
                    seasonsDetailCallback.id = -1
            }catch (_: java.lang.Exception){
                seasonsDetailCallback.id = -1
            }

            try {
                if (jsonObject.has("name"))
                    jsonObject.getString("name").also { seasonsDetailCallback.name = it }
                else
                    seasonsDetailCallback.name = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.name = ""
            }

            try {
                if (jsonObject.has("overview"))
                    jsonObject.getString("overview").also { seasonsDetailCallback.overview = it }
                else
                    seasonsDetailCallback.overview = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.overview = ""
            }

            try {
                // A season number of 0 also becomes -1, so a season 0 entry cannot be told apart
                // from a missing one.
                if (jsonObject.has("season_number") && jsonObject.getInt("season_number")!=0)
                    (jsonObject.getInt("season_number")).also { seasonsDetailCallback.seasonNumber = it }
                else
                    seasonsDetailCallback.seasonNumber = -1
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.seasonNumber = -1
            }

            try {
                if (jsonObject.has("cover"))
                    // episodeCover ends up holding the last cover read; because cover_big is read
                    // after cover, it wins when both are present.
                    jsonObject.getString("cover").also { episodeCover = it; seasonsDetailCallback.cover = it }
                else
                    seasonsDetailCallback.cover = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.cover = ""
            }
            try {
                if (jsonObject.has("cover_big"))
                    jsonObject.getString("cover_big").also { episodeCover = it; seasonsDetailCallback.coverBig = it }
                else
                    seasonsDetailCallback.coverBig = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.coverBig = ""
            }

            seasonsDetailCallbacks1.add(seasonsDetailCallback)
        }
        catch (_: Exception){}
    }
    /**
     * Same mapping as seasonSetFromJson1, but the season object is first looked up under key. If
     * that value is missing or not a JSONObject, seasonJsonObject stays null and every field takes
     * its default. A season entry is still appended in that case.
     */
    private fun seasonSetFromJson2(jsonObject: JSONObject, key:String) {
        try {

            val seasonsDetailCallback = SeasonsDetailCallback()

            var seasonJsonObject: JSONObject? = null
            try {
                seasonJsonObject = jsonObject[key] as JSONObject
            }catch (_: Exception){}

            try {
                if (seasonJsonObject!= null && seasonJsonObject.has("air_date")){
                    seasonsDetailCallback.airDate = seasonJsonObject.getString("air_date").toString()
                }
                else
                    seasonsDetailCallback.airDate = ""
            }
            catch (_: Exception){
                seasonsDetailCallback.airDate = ""
            }

            try {
                if (seasonJsonObject!= null && seasonJsonObject.has("episode_count") && seasonJsonObject.getInt("episode_count")!=0){
                    // This reads the value again from jsonObject[key], which is the same object as
                    // seasonJsonObject, so it returns the same number that was just checked.
                    seasonsDetailCallback.episodeCount = (jsonObject[key] as JSONObject).getInt("episode_count")
                }
                else
                    seasonsDetailCallback.episodeCount = -1
            }
            catch (_: Exception){
                seasonsDetailCallback.episodeCount = -1
            }

            try {
                if (seasonJsonObject!= null && seasonJsonObject.has("id") && seasonJsonObject.getInt("id")!=0)
                    seasonsDetailCallback.id = (jsonObject[key] as JSONObject).getInt("id")
                else
                    seasonsDetailCallback.id = -1
            }catch (_: java.lang.Exception){
                seasonsDetailCallback.id = -1
            }

            try {
                if (seasonJsonObject!= null && seasonJsonObject.has("name"))
                    seasonJsonObject.getString("name").toString().also { seasonsDetailCallback.name = it }
                else
                    seasonsDetailCallback.name = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.name = ""
            }

            try {
                if (seasonJsonObject!= null && seasonJsonObject.has("overview"))
                    seasonJsonObject.getString("overview").toString().also { seasonsDetailCallback.overview = it }
                else
                    seasonsDetailCallback.overview = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.overview = ""
            }

            try {
                if (seasonJsonObject!= null && seasonJsonObject.has("season_number") && seasonJsonObject.getInt("season_number")!=0){
                    seasonsDetailCallback.seasonNumber = (jsonObject[key] as JSONObject).getInt("season_number")
                }
                else
                    seasonsDetailCallback.seasonNumber = -1
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.seasonNumber = -1
            }

            try {
                if (seasonJsonObject!= null &&seasonJsonObject.has("cover"))
                {
                    episodeCover = seasonJsonObject.getString("cover").toString()
                    seasonsDetailCallback.cover = episodeCover
                }
                else
                    seasonsDetailCallback.cover = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.cover = ""
            }
            try {
                if (seasonJsonObject!= null &&seasonJsonObject.has("cover_big"))
                {
                    // cover_big overwrites any cover already in episodeCover, the same as in
                    // seasonSetFromJson1.
                    episodeCover = seasonJsonObject.getString("cover_big").toString()
                    seasonsDetailCallback.coverBig = episodeCover
                }
                else
                    seasonsDetailCallback.coverBig = ""
            } catch (_: java.lang.Exception) {
                seasonsDetailCallback.coverBig = ""
            }
            seasonsDetailCallbacks1.add(seasonsDetailCallback)
        }
        catch (_: Exception){}
    }
    private fun setEpisodesAdapter() {
        try {
            // This reads Common.currentSeasonEpisodeList and isPlaybackReady as they are at the
            // moment of the call, so the adapter has to be rebuilt after either of them changes.
            adapterEpisodes = SeriesEpisodesAdapter(this, series_cover, isPlaybackReady, simpleDateFormat, date, dateFormat, elevation, fmwValue, ukdValue, unad, ukValue, unaValue, "", Common.currentSeasonEpisodeList)
            binding?.rvEpisodes?.adapter = adapterEpisodes
        } catch (_: java.lang.Exception) {}
    }
    private fun setSeasonsAdapter(rvSeasons: DpadRecyclerView?) {

        // Looks for the index of FirstSeasonNumber. If it is not found, or the list is empty,
        // currentlySelectedSeasonIndex keeps its previous value. For example, seasons [1, 2, 3]
        // with FirstSeasonNumber 2 give index 1.
        if (seasonsArray.isNotEmpty())
        {
            val seasonsCount = seasonsArray.size
            for (i in 0 until seasonsCount)
            {
                if (seasonsArray[i]== FirstSeasonNumber)
                {
                    currentlySelectedSeasonIndex = i
                    break
                }
            }
        }

        adapterSeasons = SeriesSeasonsAdapter(this,seasonsArray)
        if (rvSeasons != null) {
            rvSeasons.setExtraLayoutSpaceStrategy(seasonsExtraLayoutSpaceStrategy(rvSeasons))

            val offset = Common.convertPixeltoDp(0, this)
            // Items align to the start edge with a zero offset at half of the parent.
            rvSeasons.setParentAlignment(
                ParentAlignment(
                    ParentAlignment.Edge.MIN, offset, 0.5f,
                    true,
                    false
                ), true
            )

            val interpolator = LinearInterpolator()
            rvSeasons.setSmoothScrollBehavior(seasonsSmoothScrollBehavior(interpolator))

            rvSeasons.setHasFixedSize(true)
            rvSeasons.setFocusOutAllowed(false, false)

            rvSeasons.adapter = adapterSeasons
            // Selection waits until layout has completed, then a further 300 ms, so
            // setSelectedPositionSmooth runs on laid-out children.
            rvSeasons.addOnLayoutCompletedListener(object: DpadRecyclerView.OnLayoutCompletedListener{
                override fun onLayoutCompleted(state: RecyclerView.State) {
                    setLayoutManagerSeasons(rvSeasons.layoutManager)
                    try {
                        rvSeasons.postDelayed({
                            rvSeasons.setSelectedPositionSmooth(currentlySelectedSeasonIndex)
                        }, 300)
                    }
                    catch(_:Exception){}

                }
            })
        }
    }

    private fun setupClickListeners()
    {
        binding?.clWatchNow?.setOnClickListener {
            // Playback starts only after both the series info and the playback data are loaded; an
            // earlier press does nothing.
            if(isAllInfoLoaded && isPlaybackReady)
                Common.playWithPlayerSeries(context, "", play_resume_button_episodeID, "series", play_resume_button_containerExtension, "0" , play_resume_button_episodeName, null, episodeURLToPlay)
        }

        binding?.clAddToFav?.setOnClickListener {
            // param1 is parsed as an Int. A value that is not numeric throws NumberFormatException
            // here, and this line is not inside a try.
            if (Common.isSeriesFavourite(applicationContext, mConnectivityManager, param1?.toInt()))
                removeFromFavourite(param1!!.toInt(), "series")
            else
                Common.addFavSeries(applicationContext, this, param1?.toInt(), null, null, null, null , null, null, null)
        }

        binding?.clSeasons?.setOnClickListener { view ->
            when(view.id) {
                R.id.clSeasons -> {
                    val intent1 = Intent(context, SeasonsFullDescriptionActivity::class.java)
                    // Passes the index within seasonsArray, not the season number, to
                    // SeasonsFullDescriptionActivity.
                    intent1.putExtra("selectedPosition", currentlySelectedSeasonIndex)
                    startScreenTransition(intent1, binding!!.clSeasons)
                }
            }
        }
    }

}
