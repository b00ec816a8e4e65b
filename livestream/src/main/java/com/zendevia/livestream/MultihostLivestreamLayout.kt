/*
 * Position and size of one multi-host video tile, stored as doubles.
 */
package com.zendevia.livestream

data class MultihostLivestreamLayout(
    val height: Double,
    val width: Double,
    val xAxis: Double,
    val yAxis: Double
)
