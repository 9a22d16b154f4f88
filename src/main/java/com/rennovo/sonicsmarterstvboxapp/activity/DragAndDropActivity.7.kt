package com.rennovo.sonicsmarterstvboxapp.activity

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.ChildAlignment
import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy
import com.rubensousa.dpadrecyclerview.ParentAlignment
import com.rubensousa.dpadrecyclerview.spacing.DpadLinearSpacingDecoration
import com.rennovo.sonicsmarterstvboxapp.adapter.DragAndDropCategoriesAdapter
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityDragAndDropBinding
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import com.rennovo.sonicsmarterstvboxapp.utils.DpadDragHelper

class DragAndDropActivity : BaseActivity() {

    internal var binding: ActivityDragAndDropBinding? = null


    private var dragAndDropCategoriesAdapterMovies: DragAndDropCategoriesAdapter?=null
    private var dragAndDropCategoriesAdapterSeries: DragAndDropCategoriesAdapter?=null
    private var dragHelperMovies: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null
    private var dragHelperSeries: DpadDragHelper<LiveStreamCategoryIdDBModel>? = null
    private var selectedViewHolder: DragAndDropCategoriesAdapter.DragAndDropViewHolder? = null
    private var dialogConfirmation: CustomDialogConfirmation?= null


    private fun setupMoviesDragHelper() {
        dragHelperMovies = DpadDragHelper(dragAndDropCategoriesAdapterMovies!!, object : DpadDragHelper.DragCallback {
            override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
                // The flag is set before the try block, so it changes even if the visual steps
                // throw.
                isDragging = true
                // Exceptions from the arrow, scale or selection steps are swallowed, so a failed
                // visual never aborts the drag itself.
                try {
                    if (viewHolder is DragAndDropCategoriesAdapter.DragAndDropViewHolder) {
                        // onDragStopped has no holder argument, so it acts on the holder stored
                        // here. A holder that is not a DragAndDropViewHolder leaves the previously
                        // stored one in place.
                        selectedViewHolder = viewHolder
                        selectedViewHolder?.getDragArrow()?.visibility = View.VISIBLE
                        // The held item is scaled more vertically (7%) than horizontally (3%).
                        // onDragStopped resets both scales to 1f on the same stored holder.
                        performScaleXAnimation(1.03f,selectedViewHolder?.getContainerCategory())
                        performScaleYAnimation(1.07f,selectedViewHolder?.getContainerCategory())
                        makeCurrentViewSelectedFully(true)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onDragStopped(isSelected: Boolean) {
                isDragging = false
                try {
                    selectedViewHolder?.getDragArrow()?.visibility = View.GONE
                    performScaleXAnimation(1f,selectedViewHolder?.getContainerCategory())
                    performScaleYAnimation(1f,selectedViewHolder?.getContainerCategory())
                    makeCurrentViewSelectedFully(false)
                } catch (e: Exception) {
                }
            }
        })

        // Requires the movies adapter and binding to exist already. Otherwise `!!` throws before
        // the helper is attached.
        dragHelperMovies!!.attachToRecyclerView(binding?.rvCategoriesMovies!!)
    }


    private fun setupMoviesRecyclerviewForOneTime(){
        binding?.rvCategoriesMovies?.addItemDecoration(
            DpadLinearSpacingDecoration.create(
                binding?.rvCategoriesMovies?.resources?.getDimensionPixelOffset(com.rennovo.sonicsmarterstvboxapp.R.dimen.horizontal_item_spacing)!!,
                binding?.rvCategoriesMovies?.resources?.getDimensionPixelOffset(com.rennovo.sonicsmarterstvboxapp.R.dimen.horizontal_edge_spacing_player_channel_list)!!
            )
        )
        binding?.rvCategoriesMovies?.setExtraLayoutSpaceStrategy(object:
            ExtraLayoutSpaceStrategy{
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return if(binding!=null && binding?.rvCategoriesMovies!=null){
                    // Keeps half the list width laid out ahead of the start edge, so items before
                    // a centered focus stay drawn. A 1920 px wide list gets 960 px at the start
                    // and nothing at the end.
                    binding?.rvCategoriesMovies!!.width/2
                }else{
                    null!!
                }
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })

        // A MIN-edge parent fraction of 0.5 paired with a child fraction of 0.5 puts the focused
        // item's center on the list's horizontal middle.
        val startPadding = ParentAlignment(
            edge = ParentAlignment.Edge.MIN,
            fraction = 0.5f
        )
        val endPadding = ChildAlignment(fraction = 0.5f)

        binding?.rvCategoriesMovies?.setParentAlignment(startPadding, true)
        binding?.rvCategoriesMovies?.setChildAlignment(endPadding, true)


        val interpolator = LinearInterpolator()
        binding?.rvCategoriesMovies?.setSmoothScrollBehavior(
            MoviesSmoothScrollBehavior(
                interpolator
            )
        )
        binding?.rvCategoriesMovies?.setHasFixedSize(true)
        binding?.rvCategoriesMovies?.setFocusOutAllowed(false, false)
        // RTL locales get the mirrored argument pair.
        if (!Common.isSelectedLocaleRTL(this)) {
            binding?.rvCategoriesMovies?.setFocusOutSideAllowed(true, false)
        } else {
            binding?.rvCategoriesMovies?.setFocusOutSideAllowed(false, true)
        }
        binding?.rvCategoriesMovies?.addOnScrollListener(
            MoviesScrollListener()
        )
    }

    private fun setupSeriesDragHelper() {
        // Same drag visuals as the movies list. It shares selectedViewHolder and isDragging with
        // it, so only one drag at a time is tracked.
        dragHelperSeries = DpadDragHelper(dragAndDropCategoriesAdapterSeries!!, object : DpadDragHelper.DragCallback {
            override fun onDragStarted(viewHolder: RecyclerView.ViewHolder) {
                isDragging = true
                try {
                    if (viewHolder is DragAndDropCategoriesAdapter.DragAndDropViewHolder) {
                        selectedViewHolder = viewHolder
                        selectedViewHolder?.getDragArrow()?.visibility = View.VISIBLE
                        performScaleXAnimation(1.03f,selectedViewHolder?.getContainerCategory())
                        performScaleYAnimation(1.07f,selectedViewHolder?.getContainerCategory())
                        makeCurrentViewSelectedFully(true)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onDragStopped(isSelected: Boolean) {
                isDragging = false
                try {
                    selectedViewHolder?.getDragArrow()?.visibility = View.GONE
                    performScaleXAnimation(1f,selectedViewHolder?.getContainerCategory())
                    performScaleYAnimation(1f,selectedViewHolder?.getContainerCategory())
                    makeCurrentViewSelectedFully(false)
                } catch (e: Exception) {
                }
            }
        })

        // Requires the series adapter and binding to exist already. Otherwise `!!` throws before
        // the helper is attached.
        dragHelperSeries!!.attachToRecyclerView(binding?.rvCategoriesSeries!!)
    }


    private fun setupSeriesRecyclerviewForOneTime(){
        binding?.rvCategoriesSeries?.addItemDecoration(
            DpadLinearSpacingDecoration.create(
                binding?.rvCategoriesSeries?.resources?.getDimensionPixelOffset(com.rennovo.sonicsmarterstvboxapp.R.dimen.horizontal_item_spacing)!!,
                binding?.rvCategoriesSeries?.resources?.getDimensionPixelOffset(com.rennovo.sonicsmarterstvboxapp.R.dimen.horizontal_edge_spacing_player_channel_list)!!
            )
        )
        binding?.rvCategoriesSeries?.setExtraLayoutSpaceStrategy(object:
            ExtraLayoutSpaceStrategy{
            override fun calculateStartExtraLayoutSpace(state: RecyclerView.State): Int {
                return if(binding!=null && binding?.rvCategoriesSeries!=null){
                    binding?.rvCategoriesSeries!!.width/2
                }else{
                    null!!
                }
            }

            override fun calculateEndExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        })

        val startPadding = ParentAlignment(
            edge = ParentAlignment.Edge.MIN,
            fraction = 0.5f
        )
        val endPadding = ChildAlignment(fraction = 0.5f)

        binding?.rvCategoriesSeries?.setParentAlignment(startPadding, true)
        binding?.rvCategoriesSeries?.setChildAlignment(endPadding, true)


        val interpolator = LinearInterpolator()
        binding?.rvCategoriesSeries?.setSmoothScrollBehavior(
            SeriesSmoothScrollBehavior(
                interpolator
            )
        )
        binding?.rvCategoriesSeries?.setHasFixedSize(true)
        binding?.rvCategoriesSeries?.setFocusOutAllowed(false, false)
        if (!Common.isSelectedLocaleRTL(this)) {
            binding?.rvCategoriesSeries?.setFocusOutSideAllowed(true, false)
        } else {
            binding?.rvCategoriesSeries?.setFocusOutSideAllowed(false, true)
        }
        binding?.rvCategoriesSeries?.addOnScrollListener(
            SeriesScrollListener()
        )
    }

    private fun showConfirmationDialog(message: String) {
        // Each call replaces the stored dialog reference, and the listeners below attach only to
        // the new one.
        dialogConfirmation = CustomDialogConfirmation(this, message)
        dialogConfirmation?.show()
        showDialogShadow()
        dialogConfirmation?.setOnKeyListener(ConfirmationKeyListener())
        // The shadow is hidden on every dismissal path, including back, not only the center key.
        dialogConfirmation?.setOnDismissListener {
            hideDialogShadow()
        }
    }




    inner class ConfirmationKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return when (keyCode) {
                // Both the down and up events of the center key are consumed, and the dialog is
                // dismissed only on release. Other keys return false and keep their default
                // handling.
                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    if (event?.action == KeyEvent.ACTION_UP) {
                        dialog?.dismiss()
                    }
                    true
                }
                else -> false
            }
        }
    }

    private fun showHint(){
        // Show the hint
        binding?.tvHint?.visibility = View.VISIBLE
    }

}
