/*
 * Publishes transcription text as observable state and takes the current set of active streamers
 * to update.
 */
package com.zendevia.livestream

import com.zendevia.common.livestream.LivestreamStreamer
import kotlinx.coroutines.flow.StateFlow

interface LivestreamMultihostController {
    val transcriptionStringState: StateFlow<String>

    fun updateActiveStreamers(activeStreamers: Set<LivestreamStreamer>)
}
