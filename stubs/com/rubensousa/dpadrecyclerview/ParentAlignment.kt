// Stand-in for the D-pad RecyclerView library (com.rubensousa.dpadrecyclerview): where the selected item sits in the list.
package com.rubensousa.dpadrecyclerview

data class ParentAlignment @JvmOverloads constructor(
    val edge: Edge = Edge.MIN_MAX,
    val offset: Int = 0,
    val fraction: Float = 0.5f,
    val isFractionEnabled: Boolean = true,
    val preferKeylineOverEdge: Boolean = edge == Edge.MAX,
) {
    enum class Edge { NONE, MIN, MAX, MIN_MAX }
}
