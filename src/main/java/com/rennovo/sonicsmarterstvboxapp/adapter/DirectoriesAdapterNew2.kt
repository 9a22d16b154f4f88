/*
 * Shows a list of file-system path strings as rows, each with an icon and the file's name, and
 * draws one focused row in white. The constructor keeps the given list as both the displayed and
 * the original data, and getCount, getItem and getView read only the displayed one. getView
 * inflates or reuses a row, keeps its child views in a ViewHolder stored as the row's tag, and
 * picks an icon from the path's suffix, asking the file system only when no suffix matches.
 * updateCurrentlyFocusedPosition only records a position, so the highlight appears when rows are
 * next drawn.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import java.io.File
import java.util.Locale

class DirectoriesAdapterNew2(private val context: Context?, filteredData: ArrayList<String>?) : BaseAdapter() {
    /**
     * The list that getCount, getItem and getView read; when it is null the adapter reports zero
     * rows.
     */
    private var filteredData: List<String>? = null
    /**
     * Holds the same list reference as filteredData after init, and nothing here reassigns either
     * one.
     */
    var originalData: List<String>? = null
    private var mInflater: LayoutInflater? = null
    private var m_count: List<Int>? = null
    private var f_count: List<Int>? = null
    var p_list: List<String>? = null
    private var convertVieww: View? = null
    var holder: ViewHolder? = null
    var name: String? = null
    var path: String? = null
    var bitmap: Bitmap? = null
    /**
     * Resolved once in init from the theme's textColor attribute and applied to every row except
     * the focused one.
     */
    var colorAccordingToTheme = 0
    var noChannelFound: TextView? = null
    var file: File? = null
    /**
     * -1 matches no row because list positions start at 0.
     */
    var currentlyFocusedPosition = -1

    init {
        m_count = ArrayList()
        f_count = ArrayList()
        p_list = ArrayList()
        mInflater = LayoutInflater.from(context)
        this.filteredData = filteredData
        originalData = filteredData
        colorAccordingToTheme = Common.getColorAccordingToTheme(context, R.attr.textColor)
    }


    override fun getCount(): Int {
        return filteredData?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        // Throws when filteredData is null or position is out of range; getCount returns 0 for a
        // null list, so the list does not ask for items then.
        return filteredData!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // Kept in a field shared across calls; whatever it holds at the end is returned, so for a
        // recycled row it is the passed-in view.
        this.convertVieww = convertView
        if (convertView == null) {
            try {
                // If inflation throws, the exception is only printed and convertVieww stays null,
                // so the non-null assertion at the return throws.
                val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                this@DirectoriesAdapterNew2.convertVieww =
                    inflater.inflate(R.layout.select_dialog_item_folder_load_data_locally, null)
                holder = ViewHolder()
                holder!!.text = this.convertVieww!!.findViewById(R.id.list_view)
                holder!!.text_folder = this.convertVieww!!.findViewById(R.id.tv_folder_count)
                holder!!.text_media_count = this.convertVieww!!.findViewById(R.id.tv_media_count)
                holder!!.image = this@DirectoriesAdapterNew2.convertVieww!!.findViewById(R.id.tv_logo)
                holder!!.ll_list_view = this@DirectoriesAdapterNew2.convertVieww!!.findViewById(R.id.ll_list_view)
                this.convertVieww!!.tag = holder
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Recycled rows carry their ViewHolder as the tag; the holder field is overwritten on
            // each call, so it always refers to the row drawn last.
            holder = convertView.tag as ViewHolder
        }
        try {
            var name = filteredData?.get(position)
            // A null or empty entry sets neither icon nor text, so the row keeps whatever it
            // showed before.
            if (name != null && !name.isEmpty()) {
                // Only the mp3, ovpn, zip and image checks use this lowercased copy; the other
                // suffixes are compared as written, so "clip.MP4" skips the mp4 branch and reaches
                // the file-system checks.
                val nameLower = name.lowercase(Locale.ROOT)
                val file = File(name)
                // The folder and media counters are hidden on every row.
                holder?.text_folder?.visibility = View.GONE
                holder?.text_media_count?.visibility = View.GONE
                // The first matching branch wins, and this marker test runs before any suffix
                // test, so an entry containing the marker string anywhere always gets the folder
                // icon.
                if (name.contains("!c2@f3qc@!V#VEVSD3gg3VC43hh&*%#H2252B@rv3F#RCD5%$#\$V#")) {
                    holder?.image?.setImageResource(R.drawable.folder_icon)
                } else if (name.endsWith(".m3u")) {
                    holder?.image?.setImageResource(R.drawable.icon_m3u_file)
                } else if (name.endsWith(".m3u8")) {
                    holder?.image?.setImageResource(R.drawable.icon_m3u_file)
                } else if (nameLower.endsWith(".mp3")) {
                    holder?.image?.setImageResource(R.drawable.ic_audiotrack_black_24dp)
                } else if (nameLower.endsWith(".ovpn")) {
                    holder?.image?.setImageResource(R.drawable.icon_ovpn_file)
                } else if (nameLower.endsWith(".zip")) {
                    holder?.image?.setImageResource(R.drawable.icon_zip_file)
                } else if (name.endsWith(".mp4")) {
                    holder?.image?.setImageResource(R.drawable.ic_videocam_black_24dp)
                } else if (name.endsWith(".ts")) {
                    holder?.image?.setImageResource(R.drawable.ic_videocam_black_24dp)
                } else if (name.endsWith(".webm")) {
                    holder?.image?.setImageResource(R.drawable.ic_videocam_black_24dp)
                } else if (name.endsWith(".3gp")) {
                    holder?.image?.setImageResource(R.drawable.ic_videocam_black_24dp)
                } else if (name.endsWith(".mkv")) {
                    holder?.image?.setImageResource(R.drawable.ic_videocam_black_24dp)
                } else if (name.endsWith(".flv")) {
                    holder?.image?.setImageResource(R.drawable.ic_videocam_black_24dp)
                } else if (name.endsWith(".wmv")) {
                    holder?.image?.setImageResource(R.drawable.ic_videocam_black_24dp)
                } else if (nameLower.endsWith(".jpg")) {
                    // For image suffixes, Glide loads the path itself, and the placeholder icon
                    // shows until the image is decoded.
                    Glide.with(context!!)
                        .load(name)
                        .placeholder(R.drawable.icon_img) // Placeholder while loading
                        .into(holder!!.image!!)
                } else if (nameLower.endsWith(".jpeg")) {
                    Glide.with(context!!)
                        .load(name)
                        .placeholder(R.drawable.icon_img) // Placeholder while loading
                        .into(holder!!.image!!)
                } else if (nameLower.endsWith(".png")) {
                    Glide.with(context!!)
                        .load(name)
                        .placeholder(R.drawable.icon_img) // Placeholder while loading
                        .into(holder!!.image!!)
                } else if (nameLower.endsWith(".webp")) {
                    Glide.with(context!!)
                        .load(name)
                        .placeholder(R.drawable.icon_img) // Placeholder while loading
                        .into(holder!!.image!!)
                } else if (nameLower.endsWith(".heic")) {
                    Glide.with(context!!)
                        .load(name)
                        .placeholder(R.drawable.icon_img) // Placeholder while loading
                        .into(holder!!.image!!)
                } else if (nameLower.endsWith(".raw")) {
                    Glide.with(context!!)
                        .load(name)
                        .placeholder(R.drawable.icon_img) // Placeholder while loading
                        .into(holder!!.image!!)
                } else if (file.isFile) {
                    holder?.image?.setImageResource(R.drawable.ic_warning_black_24dp)
                } else if (file.isDirectory) {
                    holder?.image?.setImageResource(R.drawable.folder_icon)
                }

                // The marker entry stands for the parent directory
                if (file.name == "!c2@f3qc@!V#VEVSD3gg3VC43hh&*%#H2252B@rv3F#RCD5%$#\$V#") {
                    holder?.text?.text = ".."
                } else {
                    // File.name is only the last path segment, so "/sdcard/Movies/a.mp4" is shown
                    // as "a.mp4".
                    holder?.text?.text = file.name
                }

                 // Both branches set a colour because recycled rows would otherwise keep the
                 // colour from their previous position.
                 if (currentlyFocusedPosition == position) {
                   try {
                       // Any exception while looking up the colour is silently ignored, and the
                       // text keeps its current colour.
                       holder?.text?.setTextColor(ResourcesCompat.getColor(context?.resources!!, R.color.white, null))

                   }catch (e:Exception){}


                } else {
                    try {
                        holder?.text?.setTextColor(colorAccordingToTheme)

                    }catch (e:Exception){}
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return this.convertVieww!!
    }


    /**
     * Only stores the position; rows that are already drawn change only when getView runs for them
     * again.
     */
    fun updateCurrentlyFocusedPosition(fcp: Int) {
        currentlyFocusedPosition = fcp
    }

    /**
     * Caches the row's child views so that reused rows skip findViewById.
     */
    inner class ViewHolder {
        var text: TextView? = null
        var text_folder: TextView? = null
        var text_media_count: TextView? = null
        var favourite: ImageView? = null
        var image: ImageView? = null
        var ll_list_view: LinearLayout? = null
    }
}
