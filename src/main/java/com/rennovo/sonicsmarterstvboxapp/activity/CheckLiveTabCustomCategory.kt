/*
 * Sets the caller's flag to true when any live category ID contains "custom", and never resets it
 * to false.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import kotlin.jvm.internal.Ref

internal fun DragAndDropActivity.checkLiveTabCustomCategory(isCustomCategoryAvailable: Ref.BooleanRef) {
    if (liveCategoryList.isNotEmpty()) {
        for (category in liveCategoryList) {
            // A null category ID counts as no match.
            if (category.liveStreamCategoryID?.contains("custom") == true) {
                isCustomCategoryAvailable.element = true
                break
            }
        }
    }
}
