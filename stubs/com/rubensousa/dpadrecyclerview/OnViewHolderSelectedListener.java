// Stand-in for the D-pad RecyclerView library (com.rubensousa.dpadrecyclerview): told when the selected item changes and when it is aligned.
package com.rubensousa.dpadrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

public interface OnViewHolderSelectedListener {
    default void onViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition) {
    }

    default void onViewHolderSelectedAndAligned(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition) {
    }
}
