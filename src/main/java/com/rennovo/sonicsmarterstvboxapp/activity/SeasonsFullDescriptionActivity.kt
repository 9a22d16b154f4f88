/*
 * Shows the title, overview and cover of one season. It resolves the position passed in through
 * the distinct season numbers of Common.episodeList, then finds the matching entry of
 * Common.seasonsList.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.utils.Common

/**
 * The full description of the season chosen on the series screen. "selectedPosition" indexes the
 * series' seasons in the order their episodes come (as SeriesInfoActivity lists them); the details
 * are those of Common.seasonsList for that season number.
 */
class SeasonsFullDescriptionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seasons_full_description)
        val seasonNumbers = Common.episodeList?.mapNotNull { it.seasonNumber }?.distinct() ?: emptyList()
        // For episodes in seasons 1, 1, 2, 3 the distinct list is 1, 2, 3, so position 1 selects
        // season 2. An out-of-range position gives null: an empty title, an empty description and
        // no cover.
        val seasonNumber = seasonNumbers.getOrNull(intent.getIntExtra("selectedPosition", 0))
        val season = Common.seasonsList?.firstOrNull { it.seasonNumber == seasonNumber }
        val name = season?.name?.takeIf { it.isNotEmpty() }
            ?: seasonNumber?.let { getString(R.string.seasons) + " " + it } ?: ""
        findViewById<TextView>(R.id.tv_title)?.text = name
        findViewById<TextView>(R.id.tv_description)?.text = season?.overview ?: ""
        val cover = season?.coverBig?.takeIf { it.isNotEmpty() } ?: season?.cover
        if (!cover.isNullOrEmpty()) findViewById<ImageView>(R.id.iv_poster)?.load(cover)
    }
}
