/*
 * Shows season numbers as focusable rows, each titled with the localized season label followed by
 * the number. Clicking a row passes the season number and its adapter position to the hosting
 * SeriesInfoActivity through dismissPopupWindow. Focus changes drive the highlight: the title
 * scales to 1.3 and its colour fades from the theme colour to white, and both reverse when focus
 * leaves. Each bound row gets its own inner focus listener, which reads the adapter's context and
 * its shared main-thread handler.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.SeriesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import com.rennovo.sonicsmarterstvboxapp.R

import java.util.ArrayList

class SeriesSeasonsAdapter(
    private val context: Context,
    private val seasonsData: ArrayList<Int>
) :
    RecyclerView.Adapter<SeriesSeasonsAdapter.ViewHolder>() {
    /**
     * Created on the main looper in init, so any work it clears belongs to the UI thread.
     */
    private val handler: Handler?
    private val handlerGetBitmap: Handler
    private var mRecyclerView: RecyclerView? = null

    init {
        handlerGetBitmap = Handler(Looper.getMainLooper())
        handler = Handler(Looper.getMainLooper())
    }

    override fun getItemCount(): Int {
        return seasonsData.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    /**
     * For season 3 the title is the season_number string, a space, then "3"; it is built by
     * concatenation rather than format arguments.
     */
    @SuppressLint("StringFormatInvalid")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvSeasonTitle.text =
            context.getString(AppResources.string.season_number) + " " + seasonsData[position].toString()
        // The lambda reads seasonsData[position] when clicked, not when bound, so the list should
        // not change under a bound row; the context must be a SeriesInfoActivity or the cast
        // throws.
        holder.clSeasonsPopup.setOnClickListener {
            (context as SeriesInfoActivity).dismissPopupWindow(
                true,
                seasonsData[position],
                position
            )
        }
        // A new listener is made on each bind, so a recycled row's listener always points at its
        // current holder.
        holder.clSeasonsPopup.onFocusChangeListener = OnFocusChangeAccountListener(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(AppResources.layout.seasons_adapter, parent, false)
        )
    }

    /**
     * Holds the title view and the clickable row of one season item.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvSeasonTitle: TextView = itemView.findViewById(AppResources.id.tv_title)
        var clSeasonsPopup: ConstraintLayout =
            itemView.findViewById(AppResources.id.cl_seasons_popup)
    }

    inner class OnFocusChangeAccountListener(private val holder: ViewHolder) :
        View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Clears every pending callback and message on the shared handler before starting a
            // new focus animation.
            handler?.removeCallbacksAndMessages(null)
            if (hasFocus) {
                performScaleXAnimation(1.3f, holder.tvSeasonTitle)
                performScaleYAnimation(1.3f, holder.tvSeasonTitle)
                // The colour animation lasts 200 ms while the scale lasts 400 ms, so the title
                // reaches white halfway through growing.
                val colorAnimation = ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    Common.getColorAccordingToTheme(
                        context,
                        R.attr.themeColor
                    ),
                    ResourcesCompat.getColor(context.resources, AppResources.color.white, null)
                )
                // ArgbEvaluator yields packed ARGB ints, which is why animatedValue is cast to
                // Int.
                colorAnimation.addUpdateListener { animator: ValueAnimator ->
                    holder.tvSeasonTitle.setTextColor(
                        animator.animatedValue as Int
                    )
                }
                colorAnimation.duration = 200L
                colorAnimation.start()
            } else {
                performScaleXAnimation(1f, holder.tvSeasonTitle)
                performScaleYAnimation(1f, holder.tvSeasonTitle)
                // This is the gained-focus animation reversed, from white back to the theme
                // colour, while the scale returns to 1.
                val colorAnimation = ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    ResourcesCompat.getColor(context.resources, AppResources.color.white, null),
                    Common.getColorAccordingToTheme(
                        context,
                        R.attr.themeColor
                    )
                )
                colorAnimation.addUpdateListener { animator: ValueAnimator ->
                    holder.tvSeasonTitle.setTextColor(
                        animator.animatedValue as Int
                    )
                }
                colorAnimation.duration = 200L
                colorAnimation.start()
            }
        }

        /**
         * With a single target value, ObjectAnimator starts from the view's current scaleX, so a
         * focus change during an animation continues smoothly from the present size.
         */
        private fun performScaleXAnimation(scaleValue: Float, view: View) {
            val scaleX_valueAnimator = ObjectAnimator.ofFloat(view, "scaleX", scaleValue)
            scaleX_valueAnimator.duration = 400L
            scaleX_valueAnimator.start()
        }

        /**
         * Same as the X version but for scaleY; both are started together so the title scales
         * evenly.
         */
        private fun performScaleYAnimation(scaleValue: Float, view: View) {
            val scaleX_valueAnimator = ObjectAnimator.ofFloat(view, "scaleY", scaleValue)
            scaleX_valueAnimator.duration = 400L
            scaleX_valueAnimator.start()
        }
    }
}
