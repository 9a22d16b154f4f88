/*
 * Base for the TV guide screen: a subclass loads data for a date in onDateChanged and calls
 * setData, which sets the day's span on the ProgramGuideManager and builds or refreshes the row
 * adapter. A single pixel offset, timelineRowScrollOffset, ties the half-hour time row and every
 * channel row together. scrollTimelineTo writes it, and each ProgramGuideRowGridView reads it back
 * through the holder interface. Focus on a cell fills the details panel and moves the offset to
 * that cell's start time. The day, time-of-day and category dialogs share a shadow view, and each
 * writes its choice through the fragment's index setters before the choice is applied.
 */
package com.rennovo.sonicsmarterstvboxapp.tvGuideFiles

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.TVGuideActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.EPGDayTimeAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.EPGDaysAdapter
import com.rennovo.sonicsmarterstvboxapp.adapter.MultiPlayerCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ProgramguideFragmentBinding
import com.rennovo.sonicsmarterstvboxapp.entity.ProgramGuideChannel
import com.rennovo.sonicsmarterstvboxapp.entity.ProgramGuideSchedule
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo
import com.rennovo.sonicsmarterstvboxapp.row.ProgramGuideRowAdapter
import com.rennovo.sonicsmarterstvboxapp.row.ProgramGuideRowGridView
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.FilterOption
import com.rubensousa.dpadrecyclerview.DpadRecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/** The TV guide grid: a time row, one row of programme cells per channel, day and time-of-day filters. */
abstract class ProgramGuideFragment : Fragment(), ProgramGuideManager.Listener, ProgramGuideHolder<XMLTVProgrammePojo> {

    companion object {
        val TAG: String = ProgramGuideFragment::class.java.name
        /**
         * Static switch read in onScheduleSelectedInternal; while it is false, focus moves neither
         * update the details nor scroll the guide, for every instance at once.
         */
        var shouldListenToFocusChangeEvent = true

        private const val HOUR_MILLIS = 3_600_000L
        /**
         * Time row cells span half an hour, so each one is widthPerHour / 2 pixels wide.
         */
        private const val TIME_SLOT_MILLIS = HOUR_MILLIS / 2
        /**
         * Hours the time-of-day filter can jump to; selectedTimeOfDayIndex picks from here, so it
         * must stay within 0 to 3.
         */
        private val TIME_OF_DAY_HOURS = intArrayOf(0, 6, 12, 18)
    }

    /**
     * Decides which of the loader, the grid and the error text setState makes visible.
     */
    sealed class State {
        object Loading : State()
        object Content : State()
        class Error(val errorMessage: String?) : State()
    }

    var binding: ProgramguideFragmentBinding? = null
    override val programGuideManager = ProgramGuideManager<XMLTVProgrammePojo>()
    /**
     * Pixel offset from the start of the shown day that every row is scrolled to; scrollTimelineTo
     * keeps it within 0 to maxOffset.
     */
    override var timelineRowScrollOffset = 0
    /**
     * Set in onCreateView from 300 dp; every time-to-pixel conversion scales against it per
     * HOUR_MILLIS.
     */
    override var widthPerHour = 0
    val programGuideGrid: DpadRecyclerView?
        get() = binding?.programguideGrid
    private var rowAdapter: ProgramGuideRowAdapter? = null
    /**
     * The date whose span the manager holds; it is compared with today() to decide whether a new
     * load is needed.
     */
    var selectedDate: LocalDate = LocalDate.now()
    /**
     * Index into daysOptions: a value of daysBeforeToday() means today, and smaller values mean
     * past days.
     */
    private var selectedDaysIndex = 0
    private var selectedTimeOfDayIndex = 0
    private var dialogCategories: CustomDialogLiveCategories? = null
    /**
     * Last channel row that took focus, reused by focusProgramAt when jumping to now.
     */
    private var selectedChannelIndex = 0

    /** Loads the data for the shown date; the grid is filled through setData. */
    abstract fun onDateChanged(date: LocalDate)

    abstract fun onScheduleClicked(channelIndex: Int, schedule: ProgramGuideSchedule<XMLTVProgrammePojo>)

    /** The details line under the title for a focused programme. */
    open fun describe(schedule: ProgramGuideSchedule<XMLTVProgrammePojo>): String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProgramguideFragmentBinding.inflate(inflater, container, false)
        // 300 dp per hour, for example 900 px at density 3, which makes a half-hour time cell 450
        // px wide.
        widthPerHour = (300 * resources.displayMetrics.density).toInt()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeListener in onDestroyView.
        programGuideManager.addListener(this)
        selectedDate = today()
        // Today's index equals the number of past days listed before it.
        selectedDaysIndex = daysBeforeToday()
        binding?.programguideTimeRow?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.programguideTimeRow?.adapter = TimeRowAdapter()
        binding?.programguideDayFilter?.setOnClickListener { showEPGDaysDialog() }
        binding?.clDayFilter?.setOnClickListener { showEPGDaysDialog() }
        binding?.programguideTimeOfDayFilter?.setOnClickListener { showEPGTimeOfDayDialog() }
        binding?.clTimeOfDay?.setOnClickListener { showEPGTimeOfDayDialog() }
        binding?.programguideJumpToLive?.setOnClickListener { autoScrollToBestProgramme() }
        binding?.clJumpToLive?.setOnClickListener {
            hideOptionsSidebar(false)
            autoScrollToBestProgramme()
        }
        binding?.programguideCategoryFilter?.setOnClickListener { showCategoriesDialog() }
        // Left from a cell with nothing left of it opens the options sidebar.
        binding?.programguideGrid?.setOnKeyInterceptListener(object : DpadRecyclerView.OnKeyInterceptListener {
            override fun onInterceptKeyEvent(event: KeyEvent): Boolean {
                // Only a Left key-down counts; key-ups and other keys pass through to normal
                // navigation.
                if (event.action != KeyEvent.ACTION_DOWN || event.keyCode != KeyEvent.KEYCODE_DPAD_LEFT) return false
                val focused = binding?.programguideGrid?.findFocus() ?: return false
                val next = focused.focusSearch(View.FOCUS_LEFT)
                // If the next focus target is still inside the grid, the move proceeds normally.
                // Only a search that leaves the grid or finds nothing opens the sidebar, and
                // returning true consumes the key.
                if (next != null && isInside(next, binding?.programguideGrid)) return false
                showOptionsSidebar()
                return true
            }
        })
        updateFilterTitles()
        // The grid stays invisible until setState(Content) is called.
        setState(State.Loading)
    }

    override fun onDestroyView() {
        programGuideManager.removeListener(this)
        // Clearing the adapter and the binding means the next setData after a new view builds a
        // fresh adapter.
        rowAdapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Uses the time zone name from Common when there is one, else the device default, and converts
     * it to a threeten ZoneId; as with TimeZone.getTimeZone, an unknown name resolves to GMT.
     */
    fun zone(): ZoneId = ZoneId.of(TimeZone.getTimeZone(Common.getTimeZoneName(context) ?: TimeZone.getDefault().id).id)

    /**
     * Current time moved by the saved time shift, so "now" in the guide can differ from the device
     * clock.
     */
    fun nowMillis(): Long = System.currentTimeMillis() + Common.getTimeShiftMilliSeconds(context)

    private fun today(): LocalDate = Instant.ofEpochMilli(nowMillis()).atZone(zone()).toLocalDate()

    /**
     * The grid is made INVISIBLE rather than GONE, so it keeps its size while loading or while the
     * error shows.
     */
    fun setState(state: State) {
        binding?.loader?.visibility = if (state is State.Loading) View.VISIBLE else View.GONE
        binding?.programguideGrid?.visibility = if (state is State.Content) View.VISIBLE else View.INVISIBLE
        binding?.programguideErrorMessage?.visibility = if (state is State.Error) View.VISIBLE else View.GONE
        if (state is State.Error) binding?.programguideErrorMessage?.text = state.errorMessage
    }

    fun checkLoaderisVisible(): Boolean = binding?.loader?.visibility == View.VISIBLE

    /** Shows the channels with their programmes over the whole of the given date. */
    fun setData(channels: List<ProgramGuideChannel>, entries: Map<String, List<ProgramGuideSchedule<XMLTVProgrammePojo>>>, date: LocalDate) {
        selectedDate = date
        // The span runs from local midnight to the next local midnight, so on a day with a clock
        // change it is 23 or 25 hours and the time row gets 46 or 50 cells.
        val from = date.atStartOfDay(zone()).toInstant().toEpochMilli()
        val to = date.plusDays(1).atStartOfDay(zone()).toInstant().toEpochMilli()
        programGuideManager.setData(channels, entries, from, to)
        val adapter = rowAdapter
        // The first setData creates the adapter and attaches it; later calls only ask the existing
        // one to update.
        if (adapter == null) {
            rowAdapter = ProgramGuideRowAdapter(requireContext(), this)
            binding?.programguideGrid?.setAdapter(rowAdapter)
        } else {
            adapter.update()
        }
        binding?.programguideTimeRow?.adapter?.notifyDataSetChanged()
        // Reapplies the current offset, clamped to the new span, so rows built for the new data
        // line up with the time row.
        scrollTimelineTo(timelineRowScrollOffset)
    }

    override fun onSchedulesUpdated() {
        updateFilterTitles()
    }

    override fun onTimeRangeUpdated() {
        updateFilterTitles()
    }

    private fun updateFilterTitles() {
        binding?.programguideCurrentDate?.text = getProgramGuideSelectedDate()
        binding?.programguideFilterTitleDay?.text = getProgramGuideSelectedDate()
        binding?.tvDayFilter?.text = getProgramGuideSelectedDate()
        binding?.programguideFilterTitle?.text = getProgramGuideSelectedTimeOfDay()
        binding?.tvTimeOfDay?.text = getProgramGuideSelectedTimeOfDay()
    }

    override fun onScheduleSelectedInternal(channelIndex: Int, schedule: ProgramGuideSchedule<XMLTVProgrammePojo>) {
        if (!shouldListenToFocusChangeEvent) return
        selectedChannelIndex = channelIndex
        // A new formatter per call, set to the guide's zone so the times match the time row
        // labels.
        val format = SimpleDateFormat("HH:mm", Locale.US)
        format.timeZone = TimeZone.getTimeZone(zone().id)
        binding?.programguideDetailTitle?.text = schedule.displayTitle ?: getString(R.string.no_program_found)
        binding?.programguideDetailMetadata?.text =
            format.format(Date(schedule.startsAtMillis)) + " - " + format.format(Date(schedule.endsAtMillis))
        binding?.programguideDetailDescription?.text = describe(schedule)
        // Posted: focus can arrive during a row's layout pass, which would drop that row's scroll.
        val x = offsetOf(schedule.startsAtMillis)
        binding?.programguideGrid?.post { scrollTimelineTo(x) }
    }

    override fun onScheduleClickedInternal(channelIndex: Int, schedule: ProgramGuideSchedule<XMLTVProgrammePojo>) {
        onScheduleClicked(channelIndex, schedule)
    }

    /**
     * Pixels from the span start, (time - from) * widthPerHour / HOUR_MILLIS, computed in Long
     * before the Int cast: 90 minutes at 900 px per hour gives 1350.
     */
    private fun offsetOf(timeMillis: Long): Int =
        ((maxOf(timeMillis, programGuideManager.fromUtcMillis) - programGuideManager.fromUtcMillis) * widthPerHour / HOUR_MILLIS).toInt()

    /**
     * Furthest offset that still fills the time row: a 24-hour span at 900 px per hour is 21600
     * px, and minus a 1920 px row width that leaves 19680. Before layout the width is 0, so the
     * whole span is allowed.
     */
    private fun maxOffset(): Int {
        val span = offsetOf(programGuideManager.toUtcMillis)
        return maxOf(0, span - (binding?.programguideTimeRow?.width ?: 0))
    }

    /** Scrolls the time row and every channel row so that the pixel offset x is at the left edge. */
    fun scrollTimelineTo(x: Int) {
        // Clamped so that neither the time row nor the channel rows scroll past either end.
        timelineRowScrollOffset = x.coerceIn(0, maxOf(0, maxOffset()))
        // The time row is positioned by cell index and remainder: an offset of 1000 with 450 px
        // slots is cell 2 shifted left by 100.
        val slotWidth = (widthPerHour / 2).coerceAtLeast(1)
        (binding?.programguideTimeRow?.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(timelineRowScrollOffset / slotWidth, -(timelineRowScrollOffset % slotWidth))
        val grid = binding?.programguideGrid ?: return
        // Only attached rows are reset here; rows laid out later line themselves up through
        // updateChildVisibleArea, which reads timelineRowScrollOffset.
        for (i in 0 until grid.childCount) {
            grid.getChildAt(i).findViewById<ProgramGuideRowGridView>(R.id.row)?.resetScroll(timelineRowScrollOffset)
        }
    }

    /** Scrolls the guide to the current time and focuses the programme running now. */
    fun autoScrollToBestProgramme() {
        val now = nowMillis()
        // When now lies outside the shown span and another day is shown, the guide switches back
        // to today and asks for it. The scroll is retried here only if the span already covers now
        // when onDateChanged returns.
        if (now < programGuideManager.fromUtcMillis || now >= programGuideManager.toUtcMillis) {
            if (selectedDate != today()) {
                selectedDaysIndex = daysBeforeToday()
                selectedDate = today()
                updateFilterTitles()
                onDateChanged(selectedDate)
                if (now >= programGuideManager.fromUtcMillis && now < programGuideManager.toUtcMillis) autoScrollToBestProgramme()
            }
            return
        }
        // Puts now a quarter hour's width right of the left edge: with now at 10:00 and 900 px per
        // hour, the target is 9000 - 225 = 8775.
        val target = (offsetOf(now) - widthPerHour / 4).coerceIn(0, maxOffset())
        val timeRow = binding?.programguideTimeRow ?: return
        // Final step for both paths: aligns every row to the target and focuses the cell at now.
        val idleScrollRunnable = Runnable {
            scrollTimelineTo(target)
            focusProgramAt(now)
        }
        val dx = target - timelineRowScrollOffset
        // With no distance to cover or no layout yet, no smooth scroll can run, so the final step
        // runs at once.
        if (dx == 0 || !timeRow.isLaidOut) {
            idleScrollRunnable.run()
            return
        }
        // Shared refs let the scroll listener and the child-attach listener coordinate which of
        // them runs the final step, and the attach listener is handed a ref to itself; both are
        // added before smoothScrollBy starts.
        val willUseScrollListener = Ref.BooleanRef()
        val childAttachStateChangeListener = Ref.ObjectRef<RecyclerView.OnChildAttachStateChangeListener?>()
        childAttachStateChangeListener.element =
            TimeRangeChildAttachListener(childAttachStateChangeListener, willUseScrollListener, this, idleScrollRunnable)
        timeRow.addOnScrollListener(TimeRangeScrollListener(willUseScrollListener, this, idleScrollRunnable))
        timeRow.addOnChildAttachStateChangeListener(childAttachStateChangeListener.element!!)
        timeRow.smoothScrollBy(dx, 0)
    }

    private fun focusProgramAt(timeMillis: Long) {
        val grid = binding?.programguideGrid ?: return
        // With 5 channels, a remembered index of 7 becomes 4; with no channels, -1 is raised to 0.
        val channelIndex = selectedChannelIndex.coerceAtMost(programGuideManager.getChannelCount() - 1).coerceAtLeast(0)
        val cell = programGuideManager.getScheduleIndexAt(channelIndex, timeMillis)
        // Posted so the row views at the new scroll position exist before a cell is looked up; if
        // the row or the cell is not on screen, no focus moves.
        grid.post {
            val row = grid.layoutManager?.findViewByPosition(channelIndex)?.findViewById<ProgramGuideRowGridView>(R.id.row)
            row?.findViewHolderForAdapterPosition(cell)?.itemView?.requestFocus()
        }
    }

    /**
     * Same pattern as the day options, so the title matches the chosen list entry.
     */
    fun getProgramGuideSelectedDate(): String =
        selectedDate.format(DateTimeFormatter.ofPattern("EEE, d MMM", Locale.getDefault()))

    fun getProgramGuideSelectedTimeOfDay(): String = String.format(Locale.US, "%02d:00", TIME_OF_DAY_HOURS[selectedTimeOfDayIndex])

    fun getCurrentlySelectedEPGDaysFilterIndex(): Int = selectedDaysIndex

    /**
     * Only stores the index; the shown date changes when applyDaysFilter runs.
     */
    fun setCurrentlySelectedEPGDaysFilterIndex(index: Int) {
        selectedDaysIndex = index
    }

    fun getCurrentlySelectedEPGTimeOfDayFilterIndex(): Int = selectedTimeOfDayIndex

    /**
     * Only stores the index; applyTimeOfDayFilter performs the scroll.
     */
    fun setCurrentlySelectedEPGTimeOfDayFilterIndex(index: Int) {
        selectedTimeOfDayIndex = index
    }

    /** The day filter lists the past days saved in the EPG settings, then today and the saved future days. */
    private fun daysBeforeToday(): Int = Common.getEPGPastDays(context) ?: AppConst.DEFAULT_EPG_PAST_DAYS

    /**
     * Falls back to the app default when no future day count is saved.
     */
    private fun daysAfterToday(): Int = Common.getEPGFutureDays(context) ?: AppConst.DEFAULT_EPG_FUTURE_DAYS

    /**
     * One option per day, from today minus the past days to today plus the future days: with 7
     * past and 2 future there are 10 options, and index 7 is today.
     */
    private fun daysOptions(): List<FilterOption> = (0..daysBeforeToday() + daysAfterToday()).map {
        FilterOption(today().plusDays((it - daysBeforeToday()).toLong()).format(DateTimeFormatter.ofPattern("EEE, d MMM", Locale.getDefault())))
    }

    private fun timeOfDayOptions(): List<FilterOption> = TIME_OF_DAY_HOURS.map { FilterOption(String.format(Locale.US, "%02d:00", it)) }

    /** Shows the day chosen in the day filter. */
    fun applyDaysFilter() {
        // The index minus the past-day count gives the day shift, so index 5 with 7 past days is
        // two days ago; nothing reloads when that day is already shown.
        val date = today().plusDays((selectedDaysIndex - daysBeforeToday()).toLong())
        updateFilterTitles()
        if (date != selectedDate) {
            selectedDate = date
            updateFilterTitles()
            onDateChanged(date)
        }
    }

    /** Scrolls to the start of the time of day chosen in its filter. */
    fun applyTimeOfDayFilter() {
        updateFilterTitles()
        // Offset of the chosen hour from the span start: 18:00 at 900 px per hour is 16200 px,
        // then clamped by scrollTimelineTo.
        scrollTimelineTo(offsetOf(programGuideManager.fromUtcMillis + TIME_OF_DAY_HOURS[selectedTimeOfDayIndex] * HOUR_MILLIS))
    }

    fun showEPGDaysDialog() {
        val activity = activity ?: return
        // Each dialog's dismiss listener hides the shadow again.
        showShadowBehindDialog()
        CustomDialogEPGDays(this, activity, daysOptions()).show()
    }

    fun showEPGTimeOfDayDialog() {
        val activity = activity ?: return
        showShadowBehindDialog()
        CustomDialogEPGTimeOfDay(this, activity, timeOfDayOptions()).show()
    }

    private fun showCategoriesDialog() {
        val activity = activity ?: return
        showShadowBehindDialog()
        // Kept so that dismissCategoriesDialog can close it from outside.
        dialogCategories = CustomDialogLiveCategories(this, activity)
        dialogCategories?.show()
    }

    fun dismissCategoriesDialog() {
        dialogCategories?.dismiss()
        dialogCategories = null
    }

    fun showShadowBehindDialog() {
        binding?.dialogShadow?.visibility = View.VISIBLE
    }

    fun hideShadowBehindDialog() {
        binding?.dialogShadow?.visibility = View.GONE
    }

    fun showOptionsSidebar() {
        binding?.sidebarContainer?.visibility = View.VISIBLE
        // Focus lands on the jump-to-live entry so the remote can use the sidebar at once.
        binding?.clJumpToLive?.requestFocus()
    }

    fun checkSidebarIsOpen(): Boolean = binding?.sidebarContainer?.visibility == View.VISIBLE

    /**
     * The jump-to-live entry passes false and then calls autoScrollToBestProgramme, which decides
     * the focus itself.
     */
    fun hideOptionsSidebar(focusGrid: Boolean) {
        binding?.sidebarContainer?.visibility = View.GONE
        if (focusGrid) binding?.programguideGrid?.requestFocus()
    }

    /** Back from inside the grid first goes up to the filters. */
    fun shouldResetFocusToTop(): Boolean = isInside(view?.findFocus(), binding?.programguideGrid)

    fun resetFocusToTop() {
        binding?.programguideDayFilter?.requestFocus()
    }

    /**
     * Walks up the parent chain comparing by identity and stops at the first parent that is not a
     * View, such as the view root; a null view gives false.
     */
    private fun isInside(view: View?, parent: View?): Boolean {
        var current: Any? = view
        while (current is View) {
            if (current === parent) return true
            current = current.parent
        }
        return false
    }

    /** The programme running now and the next one for a channel's EPG id ("now", "next"). */
    fun showEPGAsync(epgChannelId: String): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        // With no repository or no programmes, the map is returned empty.
        val programmes = Common.repo?.getEPG(epgChannelId) ?: return result
        val now = nowMillis()
        // First programme whose start is at or before now and whose stop is after now; "next" is
        // simply the following list entry, so the list order decides it.
        val index = programmes.indexOfFirst {
            Common.epgTimeConverter(it.start, context) <= now && Common.epgTimeConverter(it.stop, context) > now
        }
        if (index >= 0) {
            result["now"] = programmes[index]
            programmes.getOrNull(index + 1)?.let { result["next"] = it }
        }
        return result
    }

    /** One half hour a cell, over the shown span. */
    private inner class TimeRowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Half-hour cells over the span: 24 hours gives 48, and a span that ends before it starts
         * gives 0.
         */
        override fun getItemCount(): Int =
            ((programGuideManager.toUtcMillis - programGuideManager.fromUtcMillis) / TIME_SLOT_MILLIS).toInt().coerceAtLeast(0)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.programguide_item_time, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val format = SimpleDateFormat("HH:mm", Locale.US)
            format.timeZone = TimeZone.getTimeZone(zone().id)
            // Each cell gets half an hour's width, so the cells cover the same pixels that
            // offsetOf computes for the day.
            holder.itemView.layoutParams.width = widthPerHour / 2
            (holder.itemView as TextView).text = format.format(Date(programGuideManager.fromUtcMillis + position * TIME_SLOT_MILLIS))
        }
    }

    /** The live categories to show in the guide; a click goes through the activity to userChangedCategory. */
    class CustomDialogLiveCategories(private val fragment: ProgramGuideFragment, private val activity: Activity) : Dialog(activity) {
        var rvCategories: DpadRecyclerView? = null
        var isRecyclerviewLoadedFirstTime = true

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.categories_popup_tv_guide)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            findViewById<TextView>(R.id.tv_title)?.text = context.getString(R.string.live_channelss)
            findViewById<View>(R.id.container_loading_categories)?.visibility = View.GONE
            // Categories come from the hosting TVGuideActivity; under any other activity the list
            // is empty and the no-record text shows.
            val categories = (fragment.activity as? TVGuideActivity)?.liveListDetailAvailable ?: ArrayList()
            findViewById<View>(R.id.tv_no_record_found)?.visibility = if (categories.isEmpty()) View.VISIBLE else View.GONE
            rvCategories = findViewById(R.id.rv_categories)
            rvCategories?.setExtraLayoutSpaceStrategy(CategoriesExtraLayoutSpace(this))
            rvCategories?.addOnLayoutCompletedListener(CategoriesLayoutCompletedListener(this))
            rvCategories?.setSmoothScrollBehavior(CategoriesSmoothScrollConfig(LinearInterpolator()))
            rvCategories?.setAdapter(
                MultiPlayerCategoriesAdapter(
                    activity, categories,
                    context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE),
                    fragment.lifecycleScope
                )
            )
            // Every close, whether by button, back key or code, hides the fragment's shadow.
            setOnDismissListener { fragment.hideShadowBehindDialog() }
        }
    }

    /** The day filter: the list of days, applied with the positive button. */
    class CustomDialogEPGDays(
        private val fragment: ProgramGuideFragment,
        private val activity: Activity,
        private val days: List<FilterOption>
    ) : Dialog(activity) {
        var rvEPGDays: DpadRecyclerView? = null
        var isLoadedFirstTime = "true"

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_dialog_layout_epg_days)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            findViewById<TextView>(R.id.container_top)?.text = context.getString(R.string.epg_days)
            rvEPGDays = findViewById(R.id.rv_categories)
            rvEPGDays?.setExtraLayoutSpaceStrategy(EPGDaysExtraLayoutSpace(this))
            rvEPGDays?.addOnLayoutCompletedListener(EPGDaysLayoutCompletedListener(this))
            rvEPGDays?.setSmoothScrollBehavior(EPGDaysSmoothScrollConfig(LinearInterpolator()))
            rvEPGDays?.setAdapter(EPGDaysAdapter(activity, days))
            // Cancel writes this index back, undoing any change made to the fragment's index while
            // the dialog was open.
            val before = fragment.getCurrentlySelectedEPGDaysFilterIndex()
            findViewById<View>(R.id.btn_submit)?.setOnClickListener {
                // Dismissing first hides the shadow through the dismiss listener before
                // applyDaysFilter may ask for a new day.
                dismiss()
                fragment.applyDaysFilter()
            }
            findViewById<View>(R.id.btn_cancel)?.setOnClickListener {
                fragment.setCurrentlySelectedEPGDaysFilterIndex(before)
                dismiss()
            }
            setOnDismissListener { fragment.hideShadowBehindDialog() }
        }
    }

    /** The time-of-day filter: the hours to jump to, applied with the positive button. */
    class CustomDialogEPGTimeOfDay(
        private val fragment: ProgramGuideFragment,
        private val activity: Activity,
        private val times: List<FilterOption>
    ) : Dialog(activity) {
        var rvEPGTimeOfDay: DpadRecyclerView? = null
        var isLoadedFirstTime = "true"

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Shares the day dialog's layout; only the title and the adapter differ.
            setContentView(R.layout.custom_dialog_layout_epg_days)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            findViewById<TextView>(R.id.container_top)?.text = context.getString(R.string.epg_timeline)
            rvEPGTimeOfDay = findViewById(R.id.rv_categories)
            rvEPGTimeOfDay?.setExtraLayoutSpaceStrategy(TimeOfDayExtraLayoutSpace(this))
            rvEPGTimeOfDay?.addOnLayoutCompletedListener(TimeOfDayLayoutCompletedListener(this))
            rvEPGTimeOfDay?.setSmoothScrollBehavior(TimeOfDaySmoothScrollConfig(LinearInterpolator()))
            rvEPGTimeOfDay?.setAdapter(EPGDayTimeAdapter(activity, times))
            // Restored on cancel, as in the day dialog.
            val before = fragment.getCurrentlySelectedEPGTimeOfDayFilterIndex()
            findViewById<View>(R.id.btn_submit)?.setOnClickListener {
                dismiss()
                // Applies the stored index by scrolling to that hour of the shown day.
                fragment.applyTimeOfDayFilter()
            }
            findViewById<View>(R.id.btn_cancel)?.setOnClickListener {
                fragment.setCurrentlySelectedEPGTimeOfDayFilterIndex(before)
                dismiss()
            }
            setOnDismissListener { fragment.hideShadowBehindDialog() }
        }
    }
}
