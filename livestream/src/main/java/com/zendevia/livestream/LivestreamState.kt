/*
 * The two playback states reported to listeners: paused or streaming.
 */
package com.zendevia.livestream

sealed interface LivestreamState {
    object Paused : LivestreamState
    object Streaming : LivestreamState
}
