/*
 * Builds the live-TV category list for a remote-controlled guide screen and keeps the shared live
 * favourites list in step with Firebase. When the screen is created, categories are read from the
 * local repository on the IO dispatcher. Two entries are put in front of them: "All" with id "0"
 * and "Favourites" with id "-1". The list is then bound to a DpadRecyclerView through
 * MultiPlayerCategoriesAdapter. Each resume reads the favourite ids once from Firebase, orders
 * them, resolves them to channels and refills AppConst.liveFavouritesList, asking the adapter to
 * refresh favourites as channels arrive. handleCategoryClick opens TVGuideActivity for a chosen
 * category.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.adapter.MultiPlayerCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityTvguideCategoriesBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TVGuideCategoriesActivity : BaseActivity() {

    private var binding: ActivityTvguideCategoriesBinding? = null
    var context: Context? = null
    private var loginSharedPreferences: SharedPreferences? = null
    var liveListDetail: ArrayList<LiveStreamCategoryIdDBModel>? = null
    /**
     * After a load this refers to the same list object as liveListDetail, because the assignment
     * copies the reference.
     */
    var liveListDetailAvailable: ArrayList<LiveStreamCategoryIdDBModel>? = null
    var multiPlayerCategoriesAdapter: MultiPlayerCategoriesAdapter? = null
    var ref: DatabaseReference? = null
    /**
     * Time of the last accepted up or down key press, compared against DpadPauseTime in onKeyDown.
     */
    private var DPADLastPressTime: Long = 0
    private val DpadPauseTime = 150

    /**
     * Reads the live favourites node under the user's root node once, with no lasting listener.
     * Any failure, including one inside the callback, is swallowed, so the shared list keeps
     * whatever it held before.
     */
    private fun getLiveFavoritesFromFirebaseOneTime() {
        try {
            ref = FirebaseDatabase.getInstance().reference
            val rootNode = Common.getFirebaseRootNodeAddress(context, AppConst.useMD5forFirebaseEncryption)

            ref?.child(rootNode)
                ?.child(AppConst.PARENT_PATH_FAV)
                ?.child(AppConst.CHILD_PATH_LIVE)
                ?.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(rootSnapshot: DataSnapshot) {
                        try {
                            if (rootSnapshot.exists()) {
                                val favList = ArrayList<String?>()
                                val favListByTime = HashMap<String?, Long>()

                                rootSnapshot.children.forEach {
                                    // Children whose value is a Long are treated as timestamped
                                    // favourites. Every other child is kept in snapshot order, and
                                    // duplicate keys are skipped.
                                    if (it.value != null && it.value is Long) {
                                        favListByTime[it.key] = it.value as Long
                                    } else if (!favList.contains(it.key)) {
                                        favList.add(it.key)
                                    }
                                }

                                if (favListByTime.isNotEmpty()) {
                                    // Example: an untimed key a plus timed keys b=200 and c=100
                                    // give [a, c, b], which the reverse turns into [b, c, a].
                                    // Newest timestamps come first and untimed keys go last. If no
                                    // child has a timestamp, nothing is reversed and snapshot
                                    // order stays.
                                    val sortedMapByTime = favListByTime.toList().sortedBy { (_, time) -> time }.toMap()
                                    sortedMapByTime.entries.forEach { favList.add(it.key) }
                                    favList.reverse()
                                }

                                // The shared list is cleared on the main thread before the IO work
                                // starts. The channels are then looked up on the IO thread and added
                                // on the main thread one at a time, so the adapter is told about
                                // each match as it arrives.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    AppConst.liveFavouritesList.clear()
                                    withContext(Dispatchers.IO) {
                                        favList.forEach { id ->
                                            if (id != null) {
                                                // If no repo is set or no row comes back, this id is
                                                // skipped and the remaining ids are still read.
                                                val channel = Common.repo?.getSingleLiveMovieInfoFromDB(id, "live") ?: return@forEach
                                                // A channel is added only when the returned streamId
                                                // equals the requested id, so a row for some other
                                                // stream is dropped.
                                                if (channel.streamId == id) {
                                                    withContext(Dispatchers.Main) {
                                                        AppConst.liveFavouritesList.add(channel)
                                                        multiPlayerCategoriesAdapter?.let { adapter ->
                                                            if (adapter.itemCount > 0) {
                                                                adapter.notifyFavorites()
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A missing favourites node empties the shared list right in the
                                // callback, with no IO work.
                                AppConst.liveFavouritesList.clear()
                                multiPlayerCategoriesAdapter?.let { adapter ->
                                    if (adapter.itemCount > 0) {
                                        adapter.notifyFavorites()
                                    }
                                }
                            }
                        } catch (_: Exception) {
                        }
                    }

                    // Cancellation does nothing, so the previous favourites stay in place.
                    override fun onCancelled(error: DatabaseError) {}
                })
        } catch (_: Exception) {
        }
    }

    /**
     * The loading container is shown on the main thread, the list is built on IO, and views are
     * updated back on the main thread after withContext returns.
     */
    private fun loadCategoriesFromDB() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding?.containerLoadingCategories?.visibility = View.VISIBLE
            withContext(Dispatchers.IO) {
                try {
                    if (context != null) {
                        liveListDetailAvailable?.clear()
                        // If Common.repo is null, this becomes null, the inserts below are
                        // skipped, and liveListDetailAvailable ends up null, so no adapter is
                        // created.
                        liveListDetail = Common.repo?.getAllLiveCategories()
                        val allChannelsCount = Common.repo?.getStreamsCount("live") ?: 0

                        val allCat = LiveStreamCategoryIdDBModel()
                        val favCat = LiveStreamCategoryIdDBModel()
                        allCat.liveStreamCategoryID = "0"
                        allCat.liveStreamCategoryName = resources.getString(R.string.all)
                        allCat.liveStreamCounter = allChannelsCount
                        favCat.liveStreamCategoryID = "-1"
                        favCat.liveStreamCategoryName = resources.getString(R.string.favourites)
                        // The favourites count is the shared list's size at this moment. It is not
                        // updated here when a later Firebase fetch refills that list.
                        favCat.liveStreamCounter = AppConst.liveFavouritesList.size

                        // Indices 0 and 1 put "All" and "Favourites" ahead of every repository
                        // category.
                        liveListDetail?.add(0, allCat)
                        liveListDetail?.add(1, favCat)
                        liveListDetailAvailable = liveListDetail
                    }
                } catch (e: Exception) {
                }
            }
            // The adapter is built only for app types other than M3U and only when the list has
            // entries. Otherwise the loading container stays visible.
            if (Common.getCurrentAPPType(context!!) != AppConst.TYPE_M3U && liveListDetailAvailable?.isNotEmpty() == true) {
                multiPlayerCategoriesAdapter = MultiPlayerCategoriesAdapter(this@TVGuideCategoriesActivity, liveListDetailAvailable!!, loginSharedPreferences, lifecycleScope)
                setupCategoriesRecyclerView()
                binding?.containerLoadingCategories?.visibility = View.GONE
                binding?.tvNoRecordFound?.visibility = View.GONE
                binding?.rvCategories?.requestFocus()
            }
        }
    }

    private fun setupCategoriesRecyclerView() {
        binding?.rvCategories?.apply {
            addItemDecoration(com.rubensousa.dpadrecyclerview.spacing.DpadGridSpacingDecoration.create(resources.getDimensionPixelOffset(R.dimen.horizontal_item_spacing), resources.getDimensionPixelOffset(R.dimen.perpendicular_item_spacing_player_channel_list), resources.getDimensionPixelOffset(R.dimen.horizontal_edge_spacing_player_channel_list)))
            setExtraLayoutSpaceStrategy(object : com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy {
                // Extra space equal to half the list's width is laid out before the start, and
                // none after the end.
                override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int { return binding?.rvCategories?.width!! / 2 }
                override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int { return 0 }
            })
            // Parent and child alignment both use a 0.5 fraction, lining up the focused item's
            // midpoint with the list's midpoint.
            setParentAlignment(com.rubensousa.dpadrecyclerview.ParentAlignment(com.rubensousa.dpadrecyclerview.ParentAlignment.Edge.MIN, 0, 0.5F), true)
            setChildAlignment(com.rubensousa.dpadrecyclerview.ChildAlignment(0, 0.5F), true)
            val interpolator = LinearInterpolator()
            setSmoothScrollBehavior(object : DpadRecyclerView.SmoothScrollByBehavior {
                override fun configSmoothScrollByInterpolator(velocityX: Int, velocityY: Int): Interpolator { return interpolator }
                // Scrolls run for a fixed 150 ms at constant speed, the same span as
                // DpadPauseTime.
                override fun configSmoothScrollByDuration(velocityX: Int, velocityY: Int): Int { return 150 }
            })
            setHasFixedSize(true)
            // Focus may leave the list at either end and to either side, so the D-pad can reach
            // views outside it.
            setFocusOutAllowed(true, true)
            setFocusOutSideAllowed(true, true)
            adapter = multiPlayerCategoriesAdapter

            addOnLayoutCompletedListener(object : DpadRecyclerView.OnLayoutCompletedListener {
                override fun onLayoutCompleted(state: RecyclerView.State) {}
            })
        }
    }

    /**
     * The id and name are passed as extras under fixed keys. TVGuideActivity has to read the same
     * keys.
     */
    fun handleCategoryClick(categoryId: String?, categoryName: String?) {
        val intent = Intent(context, TVGuideActivity::class.java)
        intent.putExtra("SELECTED_CATEGORY_ID", categoryId)
        intent.putExtra("SELECTED_CATEGORY_NAME", categoryName)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvguideCategoriesBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // context and loginSharedPreferences are set before loadCategoriesFromDB, because that
        // coroutine reads context and passes the preferences to the adapter.
        context = this
        loginSharedPreferences = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)
        loadCategoriesFromDB()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Example: a press at 1000 ms is accepted, one at 1100 ms (100 < 150) is consumed
                // by returning true so focus does not move, and one at 1160 ms is accepted.
                // Rejected presses do not reset the timestamp.
                if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime) { return true } else { DPADLastPressTime = System.currentTimeMillis() }
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (System.currentTimeMillis() - DPADLastPressTime < DpadPauseTime) { return true } else { DPADLastPressTime = System.currentTimeMillis() }
            }
        }
        // All other keys, and accepted up and down presses, go to the default handling.
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        // This runs on every resume, including the first one after onCreate. Its work can overlap
        // with the category load that onCreate started.
        try { getLiveFavoritesFromFirebaseOneTime() } catch (_: Exception) {}
        super.onResume()
    }
}
