// Stand-in for the D-pad RecyclerView library (com.rubensousa.dpadrecyclerview): which point of the selected item meets the keyline.
package com.rubensousa.dpadrecyclerview

data class ChildAlignment @JvmOverloads constructor(
    val offset: Int = 0,
    val fraction: Float = 0.5f,
    val isFractionEnabled: Boolean = true,
    val includePadding: Boolean = false,
    val alignToBaseline: Boolean = false,
)
