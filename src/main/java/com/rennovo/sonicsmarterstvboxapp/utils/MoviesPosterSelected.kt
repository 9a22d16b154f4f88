/*
 * Holds the single string constant used as that key.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

// Preference key under which Common.saveMoviesSelectedPoster stores the selected poster state.
object MoviesPosterSelected {
    const val isSelected = "isSelected"
}
