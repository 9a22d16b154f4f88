/*
 * Binds a list of entry names (storage roots, "..", folders and files) to rows that show an icon,
 * the name and subfolder and media counts. getView inflates a row or reuses one along with its
 * tagged ViewHolder. It then resolves the trimmed name under /storage/emulated/0 to count the
 * directory's children and picks an icon from the name's pattern and extension; image files get a
 * Glide thumbnail built from the first entry of p_list. Last, it decides which count labels to
 * show and colours the focused row. Fields such as holder, convertVieww, name, file and the count
 * fields carry state between the steps of one call and across calls, so callers set p_list and the
 * focused position before rows are bound.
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
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.utils.Common

import com.rennovo.sonicsmarterstvboxapp.R

import java.io.File
import java.util.Locale

/**
 * Both filteredData and originalData start out pointing to the same list that was passed in.
 */
class DirectoriesAdapter2(context: Context?, filteredData: List<String>?) : BaseAdapter() {
    var originalData: List<String>?= null
    /**
     * Backs getCount, getItem and getView; a null list gives zero rows.
     */
    private var filteredData: List<String>?= null
    private var mInflater: LayoutInflater?= null
    /**
     * Shared by all rows; during a getView call it points to the holder of the row being bound.
     */
    var holder: ViewHolder? = null
    private var f_count = ArrayList<Int>()
    private var m_count = ArrayList<Int>()
    var name: String? = null
    var f: File? = null
    var bitmap: Bitmap? = null
    var path: String? = null
    var file: File? = null
    var inner_count = 0
    /**
     * Lets the internal storage root be listed only on the first bind in this adapter's lifetime;
     * later binds reuse I_f_count and I_m_count.
     */
    private var internal_count = 0
    var noChannelFound: TextView?= null
    private val context: Context?
    private var I_sm_count: Int = 0
    /**
     * I_sf_count and I_sm_count are per-row tallies, reset to 0 after a populated directory's
     * labels are written.
     */
    private var I_sf_count: Int = 0
    private var I_m_count: Int = 0
    private var I_f_count: Int = 0
    /**
     * Index 0 is read as the current directory path, both for image thumbnails and for the rule
     * that hides counts.
     */
    var p_list: ArrayList<String>? = ArrayList()
    var colorAccordingToTheme = 0
    /**
     * -1 marks that no row is highlighted, since positions start at 0.
     */
    var currentlyFocusedPosition = -1

    init {
        this.filteredData = filteredData
        originalData = filteredData
        this.context = context
        mInflater = LayoutInflater.from(context)
        // Resolved once here, so every non-focused row uses this colour until the adapter is
        // rebuilt.
        colorAccordingToTheme = Common.getColorAccordingToTheme(context, R.attr.textColor)
    }

    override fun getCount(): Int {
        return if (filteredData != null) filteredData!!.size else 0
    }

    override fun getItem(position: Int): Any {
        // The !! throws when filteredData is null, so callers must only ask for positions below
        // getCount().
        return filteredData!![position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the stable id.
        return position.toLong()
    }

    override fun getView(position: Int, oldView: View?, parent: ViewGroup?): View {
        // The row is held in a field so the later blocks and the return statement can reach it.
        convertVieww = oldView
        if (oldView == null) {
            try {
                // A new row gets a fresh ViewHolder; its view references are cached with setTag so
                // that recycled rows skip findViewById.
                convertVieww = (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    AppResources.layout.select_dialog_item_folder_load_data_locally,
                    null
                )
                holder = ViewHolder()
                holder!!.text = convertVieww?.findViewById<TextView>(AppResources.id.list_view)
                holder?.let {
                    it.text_folder = convertVieww?.findViewById<TextView>(AppResources.id.tv_folder_count)
                }
                holder?.let {
                    it.text_media_count = convertVieww?.findViewById<TextView>(AppResources.id.tv_media_count)
                }
                holder?.let {
                    it.image = convertVieww?.findViewById<ImageView>(AppResources.id.tv_logo)
                }
                holder?.let { it.ll_list_view = convertVieww?.findViewById<LinearLayout>(AppResources.id.ll_list_view) }
                convertVieww?.setTag(holder)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A recycled row carries the holder that was tagged on it when it was inflated.
            holder = oldView.tag as ViewHolder
        }
        try {
            // trim with it <= ' ' strips leading and trailing whitespace and control characters.
            name = filteredData?.get(position)?.trim { it <= ' ' }
            // Entries are treated as children of internal storage, e.g. "Movies" resolves to
            // /storage/emulated/0/Movies.
            file = File("/storage/emulated/0/$name")
            // The internal storage root is only counted on its first bind
            if (filteredData?.get(position) == "Internal Storage" && internal_count == 0) {
                internal_count++
                f = File("/storage/emulated/0/")
                // listFiles returns null for a path that is not a readable directory, so that case
                // skips counting.
                val files = f!!.listFiles()
                if (files != null && files.size != 0) {
                    val fList = f?.listFiles()!!
                    for (i in fList.indices) {
                        // Each child is counted as a folder if it is a directory and as media
                        // otherwise, e.g. 3 folders and 5 files give 3 and 5.
                        if (fList[i].isDirectory) I_f_count++ else I_m_count++
                    }
                }
            } else if (filteredData?.get(position) == "SD Card") {

            } else if (filteredData?.get(position) != "Internal Storage" && filteredData?.get(position) != "SD Card") {
                file = File("/storage/emulated/0/$name")
                // File.length() returns 0 for a path that does not exist, so a missing entry is
                // also labelled "Directory is empty".
                if (file!!.length() == 0L) {
                    convertVieww?.findViewById<View>(AppResources.id.tv_folder_count)?.visibility = View.VISIBLE
                    holder?.text_folder?.text = "Directory is empty"
                    convertVieww?.findViewById<View>(AppResources.id.tv_media_count)?.visibility = View.GONE
                } else {
                    val files = file?.listFiles()
                    if (files != null && files.size != 0) {
                        val fList = file?.listFiles()!!
                        for (i in fList.indices) {
                            if (fList[i].isDirectory) {
                                I_sf_count++
                            } else {
                                I_sm_count++
                            }
                        }
                        // For example, 2 directories and 4 files give "2 subfolder" and "4 media
                        // files"; resetting the tallies makes the next row start from 0.
                        holder?.text_folder?.text = I_sf_count.toString() + " subfolder"
                        holder?.text_media_count?.text = I_sm_count.toString() + " media files"
                        I_sf_count = 0
                        I_sm_count = 0
                    } else {
                        // Here the listing is null or empty and the tallies are still 0, so the
                        // row shows "0 subfolder" and "0 media files".
                        holder?.text_folder?.text = I_sf_count.toString() + " subfolder"
                        holder?.text_media_count?.text = I_sm_count.toString() + " media files"
                        convertVieww?.findViewById<View>(AppResources.id.tv_folder_count)?.visibility = View.VISIBLE
                        convertVieww?.findViewById<View>(AppResources.id.tv_media_count)?.visibility = View.VISIBLE
                    }
                }
            }
        } catch (e: Exception) {
            // Errors while counting are swallowed, and binding carries on with icon selection.
            e.message
        }

        var x: File? = null

        try {
            var d: String?
            val fileExtension = filteredData?.get(position)?.lowercase(Locale.ROOT)

            d = filteredData?.get(position)
            // x resolves the raw name as a relative path and is used only by the isDirectory
            // fallback in the icon chain.
            x = File(d!!)
        } catch (e: Exception) {
        }
        try {
            // The first matching branch wins, so the order matters: a name with no dot, e.g.
            // "Music", gets the folder icon before any extension check.
            if (filteredData?.get(position)?.contains(".") == false) {
                holder?.image?.setImageResource(AppResources.drawable.folder_icon)

            } else if (filteredData?.get(position) == "..") {
                holder?.image?.setImageResource(AppResources.drawable.folder_icon)

            } else if (name?.indexOf(".") != name?.lastIndexOf(".")) {
                holder?.image?.setImageResource(AppResources.drawable.ic_warning_black_24dp)

            } else if (filteredData?.get(position)?.startsWith(".") == true) {
                holder?.image?.setImageResource(AppResources.drawable.folder_icon)
            } else if (filteredData?.get(position)?.endsWith(".m3u") == true || filteredData?.get(position)?.endsWith(".m3u8") == true) {
                holder?.image?.setImageResource(AppResources.drawable.icon_m3u_file)
            } else if (filteredData?.get(position)?.lowercase(Locale.ROOT)?.endsWith(".mp3") == true) {
                holder?.image?.setImageResource(AppResources.drawable.ic_audiotrack_black_24dp)
            } else if (filteredData?.get(position)?.lowercase(Locale.ROOT)?.endsWith(".ovpn") == true) {
                holder?.image?.setImageResource(AppResources.drawable.icon_ovpn_file)
            } else if (filteredData?.get(position)?.lowercase(Locale.ROOT)?.endsWith(".zip") == true) {
                holder?.image?.setImageResource(AppResources.drawable.icon_zip_file)
            } else if (filteredData?.get(position)?.endsWith(".mp4") == true || filteredData?.get(position)?.endsWith(".ts") == true || filteredData?.get(position)?.endsWith(".webm") == true || filteredData?.get(position)?.endsWith(".3gp") == true || filteredData?.get(position)?.endsWith(".mkv") == true || filteredData?.get(position)?.endsWith(".flv") == true || filteredData?.get(position)?.endsWith(".wmv") == true) {
                holder?.image?.setImageResource(AppResources.drawable.ic_videocam_black_24dp)
            } else if (filteredData?.get(position)?.lowercase(Locale.ROOT)?.endsWith(".jpg") == true
                || filteredData?.get(position)?.lowercase(Locale.ROOT)?.endsWith(".jpeg") == true
                || filteredData?.get(position)?.lowercase(Locale.ROOT)?.endsWith(".webp") == true
                || filteredData?.get(position)?.lowercase(Locale.ROOT)?.endsWith(".png") == true
                || filteredData?.get(position)?.lowercase(Locale.ROOT)?.endsWith(".heic") == true
                || filteredData?.get(position)?.lowercase(Locale.ROOT)?.endsWith(".raw") == true) {
                // Image files get a thumbnail loaded from the current directory
                var path = ""
                // For example, p_list[0] "/storage/emulated/0/DCIM" and the name "Photo.JPG" give
                // "/storage/emulated/0/DCIM/photo.jpg".
                if (!p_list.isNullOrEmpty()) {
                    path = p_list?.get(0) + "/" + filteredData?.get(position)?.lowercase(Locale.ROOT)
                }
                val request = Glide.with(context!!)
                    .load(path)
                    .placeholder(AppResources.drawable.icon_img)
                    .dontAnimate()
                // Glide replaces any earlier request on this ImageView, so a recycled row does not
                // keep loading an old thumbnail.
                request.into(holder?.image!!)
            } else if (x?.isDirectory == true) {
                holder?.image?.setImageResource(AppResources.drawable.folder_icon)
            } else {
                holder?.image?.setImageResource(AppResources.drawable.ic_warning_black_24dp)
            }
            holder?.text?.text = filteredData?.get(position)
            // The Internal Storage row shows the totals counted once at the first bind, and
            // inner_count is reset to 0.
            if (filteredData?.get(position) == "Internal Storage") {
                inner_count = 0
                convertVieww?.findViewById<View>(AppResources.id.tv_folder_count)?.visibility = View.VISIBLE
                convertVieww?.findViewById<View>(AppResources.id.tv_media_count)?.visibility = View.VISIBLE
                holder?.text_folder?.text = I_f_count.toString() + " subfolder"
                holder?.text_media_count?.text = I_m_count.toString() + " media files"
            } else if (filteredData?.get(position) == "..") {
                convertVieww?.findViewById<View>(AppResources.id.tv_folder_count)?.visibility = View.GONE
                convertVieww?.findViewById<View>(AppResources.id.tv_media_count)?.visibility = View.GONE
            } else if (filteredData?.get(position) == "SD Card") {
                convertVieww?.findViewById<View>(AppResources.id.tv_folder_count)?.visibility = View.GONE
                convertVieww?.findViewById<View>(AppResources.id.tv_media_count)?.visibility = View.GONE

            } else {
                var pt: String? = null
                // A non-null but empty p_list makes get(0) throw; the catch below then skips the
                // visibility updates, but the label text has already been set.
                if (p_list != null) {
                    pt = p_list?.get(0)
                }

                var remove_zero = false
                // Counts are hidden only when inner_count exceeds 1 and the current directory is
                // not the internal storage root.
                if (inner_count > 1 && pt != "/storage/emulated/0") {
                    remove_zero = true
                }
                if (remove_zero)
                {
                    convertVieww?.findViewById<View>(AppResources.id.tv_folder_count)?.visibility = View.GONE
                    convertVieww?.findViewById<View>(AppResources.id.tv_media_count)?.visibility = View.GONE
                } else if (file?.isDirectory == true) {
                    convertVieww?.findViewById<View>(AppResources.id.tv_folder_count)?.visibility = View.VISIBLE
                    convertVieww?.findViewById<View>(AppResources.id.tv_media_count)?.visibility = View.VISIBLE
                } else if (file?.length() == 0L && file?.isDirectory == false && filteredData?.get(position)?.contains(".") == false) {
                    convertVieww?.findViewById<View>(AppResources.id.tv_folder_count)?.visibility = View.VISIBLE
                    holder?.text_folder?.text = "Directory is empty"
                    convertVieww?.findViewById<View>(AppResources.id.tv_media_count)?.visibility = View.GONE
                } else {
                    convertVieww?.findViewById<View>(AppResources.id.tv_folder_count)?.visibility = View.GONE
                    convertVieww?.findViewById<View>(AppResources.id.tv_media_count)?.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The focused row gets white text and every other row gets the theme colour, so a recycled
        // row never keeps the highlight.
        if (currentlyFocusedPosition == position) {
            try {
                holder?.text?.setTextColor(
                    ResourcesCompat.getColor(
                        context?.resources!!,
                        AppResources.color.white,
                        null
                    )
                )
            } catch (e: Exception) {
            }
        } else {
            try {
                holder?.text?.setTextColor(colorAccordingToTheme)
            } catch (e: Exception) {
            }
        }
        // Returns the row inflated or reused at the top of this call.
        return convertVieww!!
    }
    private var convertVieww: View? = null

    /**
     * Holds one row's view references and is stored as that row's tag.
     */
    inner class ViewHolder {
        var text: TextView? = null
        var text_folder: TextView? = null
        var text_media_count: TextView? = null
        var image: ImageView? = null
        var favourite: ImageView? = null
        var ll_list_view: LinearLayout? = null
    }

    /**
     * Only stores the position; the colours change when rows are next bound, so the caller must
     * refresh the list.
     */
    fun updateCurrentlyFocusedPosition(position: Int){
        currentlyFocusedPosition = position
    }
}
