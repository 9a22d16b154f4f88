/*
 * Sets the caller's flag to true when any series category ID contains "custom", and never resets
 * it to false.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import kotlin.jvm.internal.Ref

internal fun DragAndDropActivity.checkSeriesTabCustomCategory(isCustomCategoryAvailable: Ref.BooleanRef) {
    if (seriesCategoryList.isNotEmpty()) {
        for (category in seriesCategoryList) {
            // Stops at the first match, because later entries cannot change the result.
            if (category.liveStreamCategoryID?.contains("custom") == true) {
                isCustomCategoryAvailable.element = true
                break
            }
        }
    }
}
