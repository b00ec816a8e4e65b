/*
 * App id plus tile layouts, keyed by an Int, each mapping to a list of layouts.
 */
package com.zendevia.livestream

data class MultihostLivestreamSettings(
    val appId: String,
    val layouts: Map<Int, List<MultihostLivestreamLayout>>
)
