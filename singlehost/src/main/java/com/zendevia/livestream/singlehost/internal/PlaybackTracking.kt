package com.zendevia.livestream.singlehost.internal

import com.zendevia.livestream.tracking.LivestreamTracker

/**
 * The tracker and the id of the livestream that every playback report carries.
 */
internal class PlaybackTracking(
    val tracker: LivestreamTracker,
    val livestreamId: String,
)
