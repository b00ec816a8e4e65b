package com.zendevia.livestream.multihost.internal

import android.view.View

internal class VideoVisibilityToggle(
    private val state: Int,
    private val player: MultiHostLivestreamPlayer,
    private val uid: Int,
) {
    /**
     * States other than 0 and 1 change nothing. A uid without a view returns without changes.
     */
    fun update() {
        // State 0 shows the user's initial and name instead of the video, state 1 shows the video
        when (state) {
            0 -> {
                with(player.layoutManager.bindingsByUid[uid]) {
                    // The view for this uid may not exist yet.
                    this ?: return

                    userVideo.visibility = View.GONE

                    userInitial.visibility = View.VISIBLE
                    userUsername.visibility = View.VISIBLE
                }
            }

            1 -> {
                with(player.layoutManager.bindingsByUid[uid]) {
                    this ?: return

                    userVideo.visibility = View.VISIBLE

                    userInitial.visibility = View.GONE
                    userUsername.visibility = View.GONE
                }
            }
        }
    }
}
