/*
 * Callback that receives each cue's video timestamp in milliseconds.
 */
package com.zendevia.livestream

interface LivestreamCueListener {
    fun onCue(videoTimestampMs: Long)
}
