/*
 * Sets the caller's flag to true when any movie category ID contains "custom", and never resets it
 * to false.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import kotlin.jvm.internal.Ref

internal fun DragAndDropActivity.checkMoviesTabCustomCategory(isCustomCategoryAvailable: Ref.BooleanRef) {
    if (movieCategoryList.isNotEmpty()) {
        for (category in movieCategoryList) {
            // Movie categories use the same ID field as live ones.
            if (category.liveStreamCategoryID?.contains("custom") == true) {
                isCustomCategoryAvailable.element = true
                break
            }
        }
    }
}
