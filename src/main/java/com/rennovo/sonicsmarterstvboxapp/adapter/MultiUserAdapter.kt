/*
 * Binds a list of MultiUserDBModel entries to RecyclerView cards: one card per playlist, plus an
 * "add playlist" card chosen when an entry's type is "add_playlist". onBindViewHolder fills each
 * playlist card with its name, a login-type label and an image. The image is either a remote
 * picture loaded through Glide or a drawable from the profile_icons array. Clicks and long clicks
 * are passed to MultiUserAdapterListener. A focus listener on each card scales the card up, and
 * when the color-picker flag is on it animates the shared clMainContainer background toward the
 * focused image's dominant Palette color, or the theme color, after 300 ms. The list given to the
 * constructor is changed in place by updateDataSet and notifyPlaylistDeleted.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.interfaces.MultiUserAdapterListener
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import com.bumptech.glide.request.RequestListener

import com.bumptech.glide.request.target.Target


import java.util.ArrayList

import com.bumptech.glide.load.DataSource

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.load.engine.GlideException

/**
 * settingsData is kept by reference, so edits made here are seen by whoever passed the list in.
 * clMainContainer is the one view whose background every card's focus listener recolors.
 */
class MultiUserAdapter(
    val context: Context,
    val settingsData: java.util.ArrayList<MultiUserDBModel>,
    val clMainContainer: ConstraintLayout,
    val ivLogo: ImageView?,
    val loginPreferencesSharedPref: SharedPreferences?,
    private val listener: MultiUserAdapterListener
) : RecyclerView.Adapter<MultiUserAdapter.ViewHolder>() {

    /**
     * Filled when the adapter is attached to a RecyclerView.
     */
    private var mRecyclerView: RecyclerView? = null
    /**
     * View type for a normal playlist card, and the fallback whenever the type lookup fails.
     */
    private val VIEW_TYPE_PLAYLIST = 1
    private val VIEW_TYPE_ADD_PLAYLIST = 2
    /**
     * One main-thread handler shared by all cards. Each focus change clears it, which cancels any
     * delayed background-color animation still waiting from an earlier focus change.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Resolved once from R.attr.themeColor in init. It stays 0 (fully transparent) if the lookup
     * throws.
     */
    var colorAccordingToTheme: Int = 0

    init {
        try {
            colorAccordingToTheme = Common.getColorAccordingToTheme(context, R.attr.themeColor)

        } catch (_: Exception) {

        }
    }

    /**
     * Converts 15 dp to pixels for the current screen; for example, at density 2.0 it gives 30 px.
     * toInt truncates any fraction.
     */
    private fun getPaddingTop(): Int {
        val startPadding = 15f
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            startPadding,
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * 3 dp in pixels, used as the icon's bottom padding; at density 2.0 this is 6 px.
     */
    private fun getPaddingBottom(): Int {
        val startPadding = 3f
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            startPadding,
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * 10 dp in pixels, used for both the left and right icon padding.
     */
    private fun getPaddingHorizontal(): Int {
        val startPadding = 10f
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            startPadding,
            context.resources.displayMetrics
        ).toInt()
    }


    override fun getItemCount(): Int {
        return settingsData.size
    }

    /**
     * Only an entry whose type is exactly "add_playlist" gets the add card. A null type, any other
     * value, or any exception, such as an out-of-range position, falls back to the playlist card.
     */
    override fun getItemViewType(position: Int): Int {
        return try {
            if (settingsData[position].type != null && settingsData[position].type == "add_playlist") {
                VIEW_TYPE_ADD_PLAYLIST
            } else {
                VIEW_TYPE_PLAYLIST
            }
        } catch (e: Exception) {
            VIEW_TYPE_PLAYLIST
        }
    }


    /**
     * Throws if position is outside the list, because removeAt is not guarded. The closing
     * notifyDataSetChanged rebinds every row, which refreshes the positions captured in each
     * card's click and focus listeners.
     */
    fun notifyPlaylistDeleted(position: Int, reason: String?) {
        settingsData.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, settingsData.size)
        notifyDataSetChanged()
        listener.showToastMessage(R.string.item_deleted)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mRecyclerView = recyclerView
    }

    /**
     * A null or empty list leaves the current rows unchanged, and any exception is swallowed.
     */
    fun updateDataSet(list: java.util.ArrayList<MultiUserDBModel>?, position: Int) {
        try {
            if (list.isNullOrEmpty()) {
                return
            }

            // Copy the incoming list before clearing the current data set
            val updatedList = ArrayList<MultiUserDBModel>()
            // Copying first matters when the caller passes settingsData itself: clearing it would
            // otherwise empty the source before addAll runs.
            updatedList.addAll(list)

            // Clear the existing data set and add all items from the updated list
            settingsData.clear()
            settingsData.addAll(updatedList)

            // Notify the adapter that the whole data set has changed
            notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }


    /**
     * Looks up the card's views once per inflated layout. The casts on the icon, name, type and
     * container lookups throw if an id is missing, while ivPlaylistPicture and containerImage may
     * stay null.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivProfileIcon: ImageView? = itemView.findViewById<View>(R.id.iv_playlist_icon) as ImageView
        var ivPlaylistPicture: ImageView? = itemView.findViewById(R.id.iv_playlist_picture)
        var containerImage: ConstraintLayout? = itemView.findViewById(R.id.container_image)
        var tvProfileName: TextView? = itemView.findViewById<View>(R.id.tv_profile_name) as TextView
        var tvTitleUserType: TextView? = itemView.findViewById<View>(R.id.tv_title_user_type) as TextView
        var clContainer: ConstraintLayout? = itemView.findViewById<View>(R.id.cl_container) as ConstraintLayout
    }


    /**
     * Returns the string "true" only when the picture feature is on and a picture URL is present;
     * otherwise it shows the profile icon and returns "false". The focus listener uses this value
     * to pick which ImageView to sample for a color.
     */
    private fun setPlaylistPictureIfAvailable(
        holder: ViewHolder,
        playlistIcon: String?,
        playlistPictureURL: String?
    ): String {

        var profileIcons: TypedArray? = null
        var drawable: Drawable? = null
        var profileIconId = 0
        try {
            // The icon index comes from playlistIcon, with null passed to Common.parseIntZero as
            // an empty string. If obtainTypedArray throws, profileIcons stays null and the
            // fallback drawable is null.
            profileIconId = Common.parseIntZero(playlistIcon ?: "")
            profileIcons = context.resources.obtainTypedArray(R.array.profile_icons)

        } catch (e: Exception) {

        }
        drawable = profileIcons?.getDrawable(profileIconId)

        if (AppConst.ENABLE_PROFILE_PICTURE_FEATURE) {
            // With no picture URL, only the icon view is shown, and the typed array is recycled
            // after its drawable has been taken.
            if (playlistPictureURL.isNullOrEmpty()) {
                holder.ivPlaylistPicture?.visibility = View.GONE
                holder.ivProfileIcon?.visibility = View.VISIBLE
                holder.ivProfileIcon?.setImageDrawable(drawable)
                profileIcons?.recycle()
                return "false"
            } else {
                holder.ivPlaylistPicture?.visibility = View.VISIBLE
                holder.ivProfileIcon?.visibility = View.GONE
                // Neither the disk nor the memory cache is used, so every bind fetches the picture
                // again. The listener below switches which view is visible depending on the
                // result.
                Glide.with(context)
                    .asBitmap()
                    .load(playlistPictureURL)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(object : RequestListener<android.graphics.Bitmap?> {

                        // On failure, the card falls back to the icon drawable resolved above.
                        // Returning false lets Glide still run its own failure handling on the
                        // target.
                        override fun onLoadFailed(
                            e: GlideException?,
                            obj: Any?,
                            target: Target<android.graphics.Bitmap?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            try {
                                holder.ivPlaylistPicture?.visibility = View.GONE
                                holder.ivProfileIcon?.visibility = View.VISIBLE
                                holder.ivProfileIcon?.setImageDrawable(drawable)
                                profileIcons?.recycle()
                            } catch (_: Exception) {

                            }

                            return false
                        }

                        // Returning false lets Glide put the bitmap into ivPlaylistPicture as
                        // usual.
                        override fun onResourceReady(
                            resource: android.graphics.Bitmap,
                            model: Any,
                            target: Target<android.graphics.Bitmap?>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            try {
                                holder.ivPlaylistPicture?.visibility = View.VISIBLE
                                holder.ivProfileIcon?.visibility = View.GONE
                            } catch (_: Exception) {

                            }

                            return false
                        }

                    })
                    .into(holder.ivPlaylistPicture!!)

                // Returned as soon as the load is queued, so "true" means a picture was requested,
                // not that it arrived.
                return "true"
            }
        } else {
            // With the picture feature off, the picture URL is ignored and only the icon is shown.
            holder.ivPlaylistPicture?.visibility = View.GONE
            holder.ivProfileIcon?.visibility = View.VISIBLE
            holder.ivProfileIcon?.setImageDrawable(drawable)
            profileIcons?.recycle()
            return "false"
        }

    }

    /**
     * Maps the login type to a fixed label. Any other value leaves the label text as it already
     * was.
     */
    private fun setPlaylistType(loggedInUsing: String?, holder: ViewHolder) {
        if (loggedInUsing == AppConst.TYPE_API) {
            holder.tvTitleUserType?.setText("Player API")
        } else if (loggedInUsing == AppConst.TYPE_ONESTREAM_API) {
            holder.tvTitleUserType?.setText("1-Stream")
        } else if (loggedInUsing == AppConst.TYPE_CODES) {
            holder.tvTitleUserType?.setText("Active Code")
        }

        // Made visible every time, because add-card binds hide this label on holders that may be
        // reused for playlists.
        holder.tvTitleUserType?.setVisibility(View.VISIBLE)
    }

    /**
     * Resets the icon's padding and unfocused frame on every playlist bind. The add card clears
     * this background, and holders are reused between the two kinds.
     */
    private fun setProfileIconPaddingAndBackground(holder: ViewHolder) {


        try {
            holder.ivProfileIcon?.setPadding(
                getPaddingHorizontal(),
                getPaddingTop(),
                getPaddingHorizontal(),
                getPaddingBottom()
            )
        } catch (_: Exception) {

        }


        holder.ivProfileIcon?.setBackgroundResource(R.drawable.shape_multiuser_unfocused)
    }

    @SuppressLint("DiscouragedApi")
    override fun onBindViewHolder(
        holder: MultiUserAdapter.ViewHolder,
        @SuppressLint(
            "RecyclerView"
        ) position: Int
    ) {

        // Stays "false" for the add card, so its focus listener samples ivProfileIcon.
        var isPlaylistPictureAvailable = "false"
        val viewType = getItemViewType(position)
        if (viewType == VIEW_TYPE_PLAYLIST) {

            val playlistName = settingsData[position].name
            val playlistIcon = settingsData[position].playlistIcon
            val playlistType = settingsData[position].loggedInUsing
            val username = settingsData[position].username
            val password = settingsData[position].password
            val urlPortal = settingsData[position].magportal
            val playlistPictureURL = settingsData[position].playlistPicture

            holder.tvProfileName?.setText(playlistName)
            setProfileIconPaddingAndBackground(holder)
            setPlaylistType(playlistType, holder)
            isPlaylistPictureAvailable = setPlaylistPictureIfAvailable(
                holder,
                playlistIcon,
                playlistPictureURL
            )


            // Shows the shadow and loader before handing the selected entry to the listener. The
            // position is the one captured at bind time.
            holder.clContainer?.setOnClickListener {
                listener.showShadowBehindDialog()

                val loadingPlaylistText = context.getString(R.string.loading_playlist)
                listener.showProgressLoader(loadingPlaylistText)

                val settingClickItemData = settingsData[position]

                listener.setCurrentlySelectedPlaylistIDAndType(settingClickItemData, "onClick")

            }


            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            holder.clContainer?.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    val settingClickItemData = settingsData[position]

                    listener.OnLongClickPerformed(settingClickItemData, "onLongClick", holder, position, v)

                    return true
                }
            })
        } else if (viewType == VIEW_TYPE_ADD_PLAYLIST) {
            // Hides the type label and clears the icon background, either of which may be left
            // over from a playlist bind on a reused holder.
            holder.tvTitleUserType?.visibility = View.GONE
            holder.ivProfileIcon?.background = null
            holder.ivProfileIcon?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.box_add_playlist
                )
            )
            holder.tvProfileName?.setText(context.resources.getString(R.string.add_playlist))

            holder.clContainer?.setOnClickListener {
                listener.proceedToLoginScreen()
            }

        }

        // Set a focus change listener that animates the item and the main container background
        holder.clContainer?.onFocusChangeListener = OnFocusChangeAccountListener(holder, position, isPlaylistPictureAvailable)


    }

    /**
     * Both view types inflate the same layout; viewType is not consulted here, and the two kinds
     * differ only in how onBindViewHolder fills the views.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.multi_user_adapter, parent, false)




        return ViewHolder(view)
    }

    /**
     * Created on every bind with that bind's position and picture flag. It decides which image to
     * sample, and which unfocused background to restore, from those captured values.
     */
    inner class OnFocusChangeAccountListener(
        var holder: ViewHolder,
        var position: Int,
        val isPlaylistPictureUpdated: String
    ) : View.OnFocusChangeListener {
        @SuppressLint("ResourceType")
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Clears pending delayed color changes first, so a quick move between cards does not
            // replay an older card's animation.
            handler.removeCallbacksAndMessages(null)

            if (hasFocus) {
                // Grows the card to 115% on focus; losing focus animates it back to 100%.
                performScaleXAnimation(1.15f, v)
                performScaleYAnimation(1.15f, v)

                holder.containerImage?.setBackgroundResource(R.drawable.shape_multiuser_focused)
                var getBitmap: android.graphics.Bitmap? = null

                try {
                    // Only a BitmapDrawable can be sampled. A vector or other drawable, or a
                    // missing view, makes this throw, which is caught and leaves getBitmap null so
                    // the theme-color path below runs instead.
                    val getDrawable = if (isPlaylistPictureUpdated == "true") {
                        holder.ivPlaylistPicture?.drawable as BitmapDrawable
                    } else {
                        holder.ivProfileIcon?.drawable as BitmapDrawable

                    }

                    getBitmap = getDrawable.bitmap
                } catch (_: Exception) {

                }
                if (AppConst.useColorPickerEffect) {


                    getBitmap?.let {
                        try {
                            // Palette works out the colors in the background and calls back later.
                            // The background change is then delayed a further 300 ms.
                            androidx.palette.graphics.Palette.from(it)
                                .generate { palette ->
                                    val delayMillis: Long = 300

                                    handler.postDelayed({
                                        // Get the target view background color
                                        val fromColor = when (clMainContainer.background) {
                                            is ColorDrawable -> (clMainContainer.background as ColorDrawable).color
                                            else -> Color.TRANSPARENT
                                        }

                                        // getDominantColor returns the supplied default when the
                                        // palette has no dominant swatch.
                                        val toColor = palette?.getDominantColor(1)
                                        // Animate the main container background from its current color to the palette color
                                        val colorAnimation = ObjectAnimator.ofObject(
                                            clMainContainer,
                                            "backgroundColor",
                                            ArgbEvaluator(),
                                            fromColor,
                                            toColor
                                        )
                                        colorAnimation.duration = 300 // set the duration of the animation

                                        // Start the color animation
                                        colorAnimation.start()
                                    }, delayMillis)

                                }
                        } catch (_: Exception) {

                        }

                    }

                    // Without a sampled bitmap, the background animates toward the theme color
                    // resolved in init.
                    if (getBitmap == null) {
                        val delayMillis: Long = 300

                        handler.postDelayed({
                            // Get the target view background color
                            val fromColor = when (clMainContainer.background) {
                                is ColorDrawable -> (clMainContainer.background as ColorDrawable).color
                                else -> Color.TRANSPARENT
                            }

                            // Animate the main container background from its current color to the theme color
                            val colorAnimation = ObjectAnimator.ofObject(
                                clMainContainer,
                                "backgroundColor",
                                ArgbEvaluator(),
                                fromColor,
                                colorAccordingToTheme
                            )
                            colorAnimation.duration = 300

                            colorAnimation.start()
                        }, delayMillis)
                    }
                }
            } else {
                // The type is looked up again from the captured position to choose the unfocused
                // frame: the playlist outline, or no background for the add card.
                val viewType = getItemViewType(position)

                performScaleXAnimation(1.0f, v)
                performScaleYAnimation(1.0f, v)

                if (viewType == VIEW_TYPE_PLAYLIST) {
                    holder.containerImage?.setBackgroundResource(R.drawable.shape_multiuser_unfocused)
                } else if (viewType == VIEW_TYPE_ADD_PLAYLIST) {
                    holder.containerImage?.setBackground(null)
                }


            }
        }

        /**
         * Gives only an end value, so the animator starts from the view's current scale. A focus
         * change in the middle of an animation therefore continues smoothly from wherever the card
         * is.
         */
        private fun performScaleXAnimation(scale: Float, targetView: View) {
            val anim = ObjectAnimator.ofFloat(targetView, "scaleX", scale)
            anim.duration = 300
            anim.start()
        }

        private fun performScaleYAnimation(scale: Float, targetView: View) {
            val anim = ObjectAnimator.ofFloat(targetView, "scaleY", scale)
            anim.duration = 300
            anim.start()
        }
    }
}
