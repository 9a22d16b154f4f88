/*
 * Suspending wrapper that delegates straight to traverseAndAddOrRemoveItemFromList and does
 * nothing else.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

internal suspend fun DragAndDropActivity.traverseSyncWork() {
    traverseAndAddOrRemoveItemFromList()
}
