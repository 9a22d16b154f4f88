/*
 * Layout-completed listener for the language list that does nothing when layout finishes.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import androidx.recyclerview.widget.RecyclerView

import com.rubensousa.dpadrecyclerview.DpadRecyclerView

class LanguageFragmentSetLanguagesAdapter3 : DpadRecyclerView.OnLayoutCompletedListener {
    override fun onLayoutCompleted(state: RecyclerView.State) {

    }
}
