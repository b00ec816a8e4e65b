/*
 * Pairs a numeric user id with the View showing that user's stream.
 */
package com.zendevia.livestream

import android.view.View

internal data class LivestreamUser(
    val uid: Int,
    val livestreamView: View
)
