package com.zendevia.livestream.multihost.internal

import android.view.View
import io.agora.rtc2.Constants

internal class VideoVisibilityToggle(
    private val state: Int,
    private val player: MultiHostLivestreamPlayer,
    private val uid: Int,
) {
    /**
     * States other than STOPPED and STARTING change nothing. A uid without a view returns without
     * changes.
     */
    fun update() {
        // STOPPED shows the user's initial and name instead of the video, STARTING shows the video
        when (state) {
            Constants.REMOTE_VIDEO_STATE_STOPPED -> {
                with(player.layoutManager.bindingsByUid[uid]) {
                    // The view for this uid may not exist yet.
                    this ?: return

                    userVideo.visibility = View.GONE

                    userInitial.visibility = View.VISIBLE
                    userUsername.visibility = View.VISIBLE
                }
            }

            Constants.REMOTE_VIDEO_STATE_STARTING -> {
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
