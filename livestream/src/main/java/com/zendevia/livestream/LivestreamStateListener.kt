/*
 * A callback that receives a state change together with the livestream's id.
 */
package com.zendevia.livestream

fun interface LivestreamStateListener {
    fun onLivestreamEvent(state: LivestreamState, livestreamId: String)
}
