// Stand-in for the D-pad RecyclerView library (com.rubensousa.dpadrecyclerview): extra space laid out beyond the visible area.
package com.rubensousa.dpadrecyclerview;

import androidx.recyclerview.widget.RecyclerView;

public interface ExtraLayoutSpaceStrategy {
    default int calculateStartExtraLayoutSpace(RecyclerView.State state) {
        return 0;
    }

    default int calculateEndExtraLayoutSpace(RecyclerView.State state) {
        return 0;
    }
}
