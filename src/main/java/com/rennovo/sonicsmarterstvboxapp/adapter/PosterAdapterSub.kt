/*
 * Builds the poster cards of one row as a RecyclerView adapter that reads its items from the
 * ModalDemo passed in. Each card loads its image with Glide, using the item's title as the load
 * source. Focus on a card records its position and reports the row to the hosting activity. After
 * a short delay the focused card slides down, and the row's shared background view fades to the
 * poster's dominant color. A long press opens a full-screen focusable popup whose four entries are
 * highlighted by a second focus listener through view references that the adapter holds. A click
 * opens the details screen with a shared-element transition on the poster image.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.activity.DashboardTVActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MoviesInfoActivity
import com.rennovo.sonicsmarterstvboxapp.model.ModalDemo
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.rennovo.sonicsmarterstvboxapp.R

class PosterAdapterSub(
    con: Context,
    a_SimplePoster: ModalDemo,
    posterBGColorPalleteView: View?,
    rowIndex: Int
) :
    RecyclerView.Adapter<PosterAdapterSub.ViewHolder>() {
    private val gifFromAssets: android.graphics.drawable.Drawable? = null
    private var a_SimplePoster: ModalDemo? = null
    private var posterBGColorPalleteView: View? = null
    private var viewTypeMainContent = 0
    private val viewTypeRecentlyAdded = 1
    private val handler = Handler(Looper.getMainLooper())
    private val handlerGetBitmap = Handler(Looper.getMainLooper())
    private val rowIndex: Int
    private val context: Context
    private var popupWindow: PopupWindow? = null
    /**
     * Builds a new PopupWindow on every long press and overwrites the tv_ and iv_ fields with this
     * popup's views. The focus listener set here reads those fields, so they are assigned before
     * the popup is shown. The popup is focusable but not touchable, so D-pad keys move focus
     * between the four entries instead of reaching the row beneath.
     */
    private fun showAddToFavPopup() {
        val inflater = LayoutInflater.from(context)
        val popupView =
            inflater.inflate(AppResources.layout.show_add_to_fav_popup, null)

        popupWindow = PopupWindow(context).apply {
            contentView = popupView
        }
        popupWindow?.animationStyle = AppResources.style.Animation
        popupWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.isTouchable = false
        popupWindow?.isFocusable = true
        val cl_watch_now = popupView.findViewById<ConstraintLayout>(AppResources.id.cl_watch_now)
        val cl_watch_trailer =
            popupView.findViewById<ConstraintLayout>(AppResources.id.cl_watch_trailer)
        val cl_add_to_fav =
            popupView.findViewById<ConstraintLayout>(AppResources.id.cl_add_to_fav)
        val cl_view_details =
            popupView.findViewById<ConstraintLayout>(AppResources.id.cl_view_details)
        tv_watch_now = popupView.findViewById(AppResources.id.tv_watch_now)
        tv_watch_trailer = popupView.findViewById(AppResources.id.tv_watch_trailer)
        tv_add_to_fav = popupView.findViewById(AppResources.id.tv_add_to_fav)
        tv_view_details = popupView.findViewById(AppResources.id.tv_view_details)
        iv_watch_now = popupView.findViewById(AppResources.id.iv_watch_now)
        iv_watch_trailer = popupView.findViewById(AppResources.id.iv_watch_trailer)
        iv_add_to_fav = popupView.findViewById(AppResources.id.iv_add_to_fav)
        iv_view_details = popupView.findViewById(AppResources.id.iv_view_details)
        val onFocusChangeAccountListenerPopup: View.OnFocusChangeListener =
            OnFocusChangeAccountListenerPopup()
        cl_watch_now.onFocusChangeListener = onFocusChangeAccountListenerPopup
        cl_watch_trailer.onFocusChangeListener = onFocusChangeAccountListenerPopup
        cl_add_to_fav.onFocusChangeListener = onFocusChangeAccountListenerPopup
        cl_view_details.onFocusChangeListener = onFocusChangeAccountListenerPopup

        // A null background removes the window's own frame, leaving only the inflated layout to be
        // drawn.
        popupWindow?.setBackgroundDrawable(null)
        popupWindow?.showAtLocation(popupView, Gravity.CENTER, 0, 0)
    }

    override fun getItemCount(): Int {
        // Both double-bangs make a missing ModalDemo or a missing postersMainArray throw here, so
        // the adapter must be built with both present.
        return a_SimplePoster!!.postersMainArray!!.size
    }

    private var mRecyclerView: RecyclerView? = null
    /**
     * Keeps the RecyclerView so that the focus listener can check whether its context is
     * DashboardTVActivity before reporting the row index.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = a_SimplePoster?.postersMainArray?.get(position)?.title
        // Both listener callbacks return false, so Glide still does its default work: it sets the
        // bitmap into the ImageView on success and applies its error handling on failure.
        Glide.with(context).asBitmap().load(url).apply(RequestOptions().centerCrop())
            .listener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Bitmap?>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<Bitmap?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            }).into(holder.iv_playlist_icon)
        // A fresh listener is attached on every bind, replacing the one from any earlier position
        // this recycled holder showed. a_SimplePoster.index is non-null asserted, so a null index
        // throws during binding.
        holder.rlOuter.onFocusChangeListener =
            OnFocusChangeAccountListener(
                holder,
                a_SimplePoster?.index!!,
                position
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHomeCategory = LayoutInflater.from(parent.context)
            .inflate(AppResources.layout.poster_sub, parent, false)
        val viewHolder = ViewHolder(viewHomeCategory)
        // Returning true consumes the long press, so the click listener below does not also fire
        // and start the details screen.
        viewHolder.rlOuter.setOnLongClickListener {
            showAddToFavPopup()
            true
        }
        viewHolder.rlOuter.setOnClickListener {

            val fade = Fade()
            // The cast requires the item's context to be an Activity; any other context throws
            // ClassCastException on click.
            val currentActivity = it.context as Activity

            val window = currentActivity.window
            // The transition name set on the image must equal the string passed to
            // makeSceneTransitionAnimation, or the shared element will not be matched.
            viewHolder.iv_playlist_icon.transitionName = "poster"
            window.enterTransition = fade
            val intent = Intent(
                it.context,
                MoviesInfoActivity::class.java
            )

            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                currentActivity,
                viewHolder.iv_playlist_icon,  // Shared view
                "poster" // Transition name
            )


            it.context.startActivity(
                intent,
                options.toBundle()
            )

        }
        return viewHolder
    }


    /**
     * Created per bind. It captures the holder's views and the row index and item position at that
     * moment, so later events act on those values even if the holder is rebound afterwards.
     */
    inner class OnFocusChangeAccountListener(
        viewHolder: ViewHolder,
        private val index: Int,
        private val positionItems: Int
    ) : View.OnFocusChangeListener {
        private val view: View
        private val tvMovieName: TextView
        private val cardView: CardView
        private val iv_playlist_icon: ImageView

        init {
            view = viewHolder.rlOuter
            tvMovieName = viewHolder.tvMovieName
            cardView = viewHolder.cardView
            iv_playlist_icon = viewHolder.iv_playlist_icon
        }

        private fun performScaleXAnimation(scale: Float) {
            val scaleXAnimation = ObjectAnimator.ofFloat(view, "scaleX", scale)
            scaleXAnimation.duration = 200
            scaleXAnimation.start()
        }

        private fun performScaleXAnimationShadow(scale: Float) {
        }

        // Moves the item vertically rather than scaling it
        private fun performScaleYAnimation(scale: Float) {
            val scaleYAnimation = ObjectAnimator.ofFloat(view, "translationY", scale)
            scaleYAnimation.duration = 200
            scaleYAnimation.start()
        }

        private fun performScaleYAnimationShadow(scale: Float) {
        }

        private fun performAlphaAnimation(fullAlpha: Boolean) {
            if (fullAlpha) {
                val alphaAnimator =
                    ObjectAnimator.ofFloat(view, "alpha", if (fullAlpha) 0.6f else 0.5f)
                alphaAnimator.duration = 200
                // Set the desired duration
                alphaAnimator.start()
            }
        }

        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {

            // handler and handlerGetBitmap are adapter fields shared by every card. Clearing them
            // on any focus change cancels the slide and color work still queued for the previously
            // focused card, so only the newest card's work survives.
            try {
                handler.removeCallbacksAndMessages(null)
            } catch (e: Exception) {
            }

            try {
                handlerGetBitmap.removeCallbacksAndMessages(null)
            } catch (e: Exception) {
            }
            if (hasFocus) {
                tvMovieName.text = "this is movie name anda thiasdkl fjlaks dfk"
                // Stores the focused position in a global that outlives this adapter. It is
                // overwritten by whichever card gained focus last.
                AppConst.CURRENT_ITEM_INDEX = positionItems

                if (mRecyclerView?.context is DashboardTVActivity) {
                    val currentActivity = mRecyclerView?.context
                    (currentActivity as DashboardTVActivity).onReceiveRowIndex(index)
                }
                // Timing example: with focus at 0 ms, the slide and bitmap capture run at 170 ms.
                // The palette is then computed asynchronously, taking some time p. The color fade
                // starts at 1170 + p ms and ends at 2170 + p ms. Moving focus before 170 ms
                // cancels the whole chain.
                handlerGetBitmap.postDelayed({
                    performScaleYAnimation(
                        context.resources
                            .getDimensionPixelSize(R.dimen.focusedTranslationY).toFloat()
                    )

                    // The drawing cache returns the ImageView as currently drawn. Any exception
                    // while the palette is being built is swallowed by the surrounding catch, and
                    // the background is left unchanged.
                    iv_playlist_icon.isDrawingCacheEnabled = true
                    val bitmap = iv_playlist_icon.drawingCache


                    try {
                        // generate runs asynchronously and invokes the lambda with the result
                        // later. The posted block is still queued on the shared handler, so a
                        // focus change within its 1000 ms delay cancels it.
                        androidx.palette.graphics.Palette.from(bitmap).generate { palette ->
                            handler.postDelayed({
                                try {
                                    // Setting selected on the title is what a TextView using
                                    // marquee ellipsizing needs before it scrolls.
                                    tvMovieName.isSelected = true
                                } catch (ignored: Exception) {
                                }

                                try {
                                    // An index of -2 keeps the row's background view untouched;
                                    // every other index fades it.
                                    if (index != -2) {
                                        // Only a ColorDrawable background gives a starting color.
                                        // Any other background starts the fade from 0, which is
                                        // transparent black.
                                        val initialColor =
                                            (posterBGColorPalleteView?.background as? ColorDrawable)?.color ?: 0

// Target color
                                        val targetColor = palette?.getDominantColor(1)

// Create ObjectAnimator for color transition
                                        val colorTransitionAnimation = ObjectAnimator
                                            .ofObject(
                                                posterBGColorPalleteView,
                                                "backgroundColor",
                                                ArgbEvaluator(),
                                                initialColor,
                                                targetColor
                                            )

// Set animation duration and start the animation
                                        colorTransitionAnimation.duration =
                                            1000 // Animation duration in milliseconds
                                        colorTransitionAnimation.start()


                                    }
                                } catch (ignored: Exception) {
                                }
                            }, 1000)
                        }
                    } catch (e: Exception) {
                    }
                }, 170)
            } else {
                // When focus is lost, the translationY animation sends the card back from the
                // focused offset to 1.0 px over 200 ms. The delayed slide and color work were
                // already cancelled at the top.
                performScaleYAnimation(1.0f)
            }
        }
    }

    /**
     * These fields point at the views of the most recently opened popup. showAddToFavPopup writes
     * them and OnFocusChangeAccountListenerPopup reads them, so an older popup's entries would
     * tint the newest popup's views.
     */
    private var tv_watch_now: TextView? = null
    private var tv_watch_trailer: TextView? = null
    private var tv_add_to_fav: TextView? = null
    private var tv_view_details: TextView? = null
    private var iv_watch_now: ImageView? = null
    private var iv_watch_trailer: ImageView? = null
    private var iv_add_to_fav: ImageView? = null
    private var iv_view_details: ImageView? = null

    /**
     * One instance serves all four popup entries and tells them apart by view id. An id that
     * matches none of the four still gets the scale change, but no color change.
     */
    inner class OnFocusChangeAccountListenerPopup : View.OnFocusChangeListener {
        private fun performScaleXAnimation(scale: Float, view: View) {
            val scaleXAnimation = ObjectAnimator.ofFloat(view, "scaleX", scale)
            scaleXAnimation.duration = 300
            scaleXAnimation.start()
        }

        private fun performScaleYAnimation(scale: Float, view: View) {
            val scaleYAnimation = ObjectAnimator.ofFloat(view, "scaleY", scale)
            scaleYAnimation.duration = 300
            scaleYAnimation.start()
        }

        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (view.id
                    == AppResources.id.cl_watch_now
                ) {
                    // SRC_IN replaces the icon's colors with the tint and keeps the icon's alpha,
                    // so the icon's shape survives while it is recolored.
                    iv_watch_now?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_now?.setTextColor(context.resources.getColor(AppResources.color.white))
                } else if (view.id
                    == AppResources.id.cl_watch_trailer
                ) {
                    iv_watch_trailer?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_trailer?.setTextColor(context.resources.getColor(AppResources.color.white))
                } else if (view.id
                    == AppResources.id.cl_add_to_fav
                ) {
                    iv_add_to_fav?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_add_to_fav?.setTextColor(context.resources.getColor(AppResources.color.white))
                } else if (view.id
                    == AppResources.id.cl_view_details
                ) {
                    iv_view_details?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.white,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_view_details?.setTextColor(context.resources.getColor(AppResources.color.white))
                }
                // Scales the focused entry on both axes over 300 ms. For example, a 200 px wide
                // entry grows to 230 px; losing focus returns it to 1.0.
                performScaleXAnimation(1.15f, view)
                performScaleYAnimation(1.15f, view)
            } else {
                // Losing focus restores the icon tint and text color to
                // text_color_add_to_fav_popup, the counterpart of the white used while focused.
                if (view.id
                    == AppResources.id.cl_watch_now
                ) {
                    iv_watch_now?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.text_color_add_to_fav_popup,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_now?.setTextColor(context.resources.getColor(AppResources.color.text_color_add_to_fav_popup))
                } else if (view.id
                    == AppResources.id.cl_watch_trailer
                ) {
                    iv_watch_trailer?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.text_color_add_to_fav_popup,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_watch_trailer?.setTextColor(context.resources.getColor(AppResources.color.text_color_add_to_fav_popup))
                } else if (view.id
                    == AppResources.id.cl_add_to_fav
                ) {
                    iv_add_to_fav?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.text_color_add_to_fav_popup,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_add_to_fav?.setTextColor(context.resources.getColor(AppResources.color.text_color_add_to_fav_popup))
                } else if (view.id
                    == AppResources.id.cl_view_details
                ) {
                    iv_view_details?.setColorFilter(
                        ResourcesCompat.getColor(
                            context.resources,
                            AppResources.color.text_color_add_to_fav_popup,
                            null
                        ), PorterDuff.Mode.SRC_IN
                    )
                    tv_view_details?.setTextColor(context.resources.getColor(AppResources.color.text_color_add_to_fav_popup))
                }
                performScaleXAnimation(1.0f, view)
                performScaleYAnimation(1.0f, view)
            }
        }
    }

    /**
     * Looks up the row's views once, when the holder is created. The focus listener and the click
     * handlers then reuse these references instead of searching again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvMovieName: TextView
        var cardView: CardView
        var rl_shadow: ConstraintLayout? = null
        /**
         * The getter always returns null and the setter discards its value, so nothing is stored
         * here.
         */
        var shadow_layout: View?
            get() = null
            set(value) {}
        var iv_playlist_icon: ImageView
        var rlOuter: ConstraintLayout

        init {
            iv_playlist_icon =
                itemView.findViewById(AppResources.id.iv_playlist_icon)
            rlOuter =
                itemView.findViewById(AppResources.id.rl_outer)
            cardView = itemView.findViewById(AppResources.id.cardView)
            tvMovieName =
                itemView.findViewById(AppResources.id.tv_movie_name)
        }
    }



    /**
     * Kotlin runs property initializers and init blocks in textual order. Because this block comes
     * last, a_SimplePoster and posterBGColorPalleteView are first set to null above and only then
     * set to the constructor arguments. context and rowIndex have no initializer and get their
     * only value here.
     */
    init {
        this.context = con
        this.a_SimplePoster = a_SimplePoster
        this.posterBGColorPalleteView = posterBGColorPalleteView
        this.rowIndex = rowIndex
    }
}
