/*
 * Builds the series category list for the categories dialog from the repository. It stores the
 * repository categories in the shared Ref, may append an uncategorised entry to that list, then
 * puts a favourites entry first and copies everything into finalCategoryList, which the caller
 * reads once load returns. If the fragment's contextt is null, nothing is added. Any exception is
 * swallowed, so finalCategoryList keeps whatever it held when the failure happened.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import com.rennovo.sonicsmarterstvboxapp.utils.Common
import kotlin.jvm.internal.Ref

internal class SeriesCategoriesLoadFromDbBody internal constructor(
    private val fragment: SeriesFragment,
    private val categoryList: Ref.ObjectRef<ArrayList<LiveStreamCategoryIdDBModel>>,
    private val finalCategoryList: ArrayList<LiveStreamCategoryIdDBModel>
) {
    public final suspend fun load() {
        try {
            if ((this.fragment.contextt != null)) {

                // A null repo gives an empty list, so the favourites entry is still produced.
                var  categoryList = Common.repo?.allSeriesCategoriesMain ?: ArrayList()

                // The Ref is pointed at this list rather than filled, so the uncategorised entry
                // below is added to this same list.
                this.categoryList.element = categoryList
                val model = LiveStreamCategoryIdDBModel()
                model.liveStreamCategoryID = "-1"
                model.liveStreamCategoryName =
                    this.fragment.getResources().getString(AppResources.string.favourites)
                model.liveStreamCounter = AppConst.seriesFavouritesList.size
                // The uncategorised entry is only considered when the fragment reports it is not
                // already present.
                val uncatCategoryAlreadyExists = this.fragment.isUncatCategoryAlreadyExists()


                if (!uncatCategoryAlreadyExists) {

                    // The app type is only looked up when a repository is available
                    val uncatCountSeries: Int =
                        Common.repo?.getUncatCountSeries(
                            "-5",
                            false,
                            Common.getCurrentAPPType(this.fragment.contextt!!)
                        ) ?: 0
                    // A count of 0 adds no entry, and a null repo also yields 0.
                    if (uncatCountSeries > 0) {
                        val uncatCat = LiveStreamCategoryIdDBModel()
                        uncatCat.liveStreamCategoryID = "-6"
                        uncatCat.liveStreamCategoryName =
                            this.fragment.getResources().getString(AppResources.string.uncategories)
                        uncatCat.liveStreamCounter = uncatCountSeries
                        this.categoryList.element.add(uncatCat)
                    }
                }

                // Favourites goes in at index 0 before the rest is appended, so it always leads.
                // For example, 3 repository categories plus an uncategorised entry give 5 items:
                // favourites, the 3 categories, then uncategorised.
                this.finalCategoryList.add(0, model)
                val  list = this.finalCategoryList
                list.addAll(this.categoryList.element)
            }
        } catch (e: Exception) {
        }

    }
}
