package com.zendevia.livestream.singlehost.internal

import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.Quality
import com.zendevia.livestream.tracking.LivestreamTrackingValues
import java.util.concurrent.TimeUnit

/**
 * Bridges IVS player callbacks into the livestream's buffering, startup and error tracking.
 * Startup and resolution are reported only when player is non-null.
 */
internal class PlayerEventListener(
    private val livestream: SingleHostLivestreamPlayer,
    private val player: Player?
) : Player.Listener() {

    override fun onStateChanged(state: Player.State) {
        livestream.logger.i("Player state changed to $state")
        // A zero start means no buffering interval is open, so repeated BUFFERING callbacks keep
        // the first start time.
        if (state == Player.State.BUFFERING && livestream.bufferingStartMillis == 0L) {
            livestream.bufferingStartMillis = System.currentTimeMillis()
        }
        // Read the previous state before overwriting it, or the BUFFERING to PLAYING transition
        // below could never be seen.
        val previousState = livestream.playerState
        livestream.playerState = state
        // Only BUFFERING to PLAYING closes an interval. Buffering from 10_000 to 12_500 adds 2_500
        // ms. If buffering ends in any other state, the start stays set and the next close counts
        // from it.
        if (previousState == Player.State.BUFFERING && state == Player.State.PLAYING) {
            livestream.bufferingTimeMillis.addAndGet(System.currentTimeMillis() - livestream.bufferingStartMillis)
            livestream.bufferingStartMillis = 0
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        livestream.logger.i("Video size changed to $width x $height")

        // The flag is never reset, so only the first video size change of this player object
        // reports startup.
        if (livestream.startupReported.get().not()) {
            livestream.startupReported.set(true)

            // Measured from the start of joinChannel. For 2_750 ms, timeInSec is 2 because
            // toSeconds truncates, and timestamp is 2750.
            val timeToFirstFrameInMillis = System.currentTimeMillis() - livestream.joinTimeMillis
            livestream.tracking.run {
                if (player != null) {
                    tracker.reportStartupTime(
                        value = LivestreamTrackingValues.StartupTimeValues(
                            timeInSec = TimeUnit.MILLISECONDS.toSeconds(timeToFirstFrameInMillis)
                                .toInt(),
                            livestreamId = livestreamId,
                            timestamp = timeToFirstFrameInMillis,
                            tracker = "ivs"
                        )
                    )
                    // Reads the player's current quality at first frame, not the quality chosen
                    // later.
                    tracker.reportResolution(
                        value = LivestreamTrackingValues.ResolutionValues(
                            width = player.quality.width,
                            height = player.quality.height,
                            bitRate = player.quality.bitrate,
                            livestreamId = livestreamId,
                            timestamp = timeToFirstFrameInMillis,
                            tracker = "ivs"
                        )
                    )
                }
            }
        }
    }

    override fun onError(playerError: PlayerException) {
        livestream.logger.e("Player error: $playerError")
        livestream.let {
            // Relative to joinTimeMillis, which stays 0 until joinChannel is first called.
            val timestamp = System.currentTimeMillis() - it.joinTimeMillis
            it.tracking.run {
                tracker.reportError(
                    value = LivestreamTrackingValues.ErrorValues(
                        errorCode = playerError.code,
                        errorCodeName = playerError.errorMessage,
                        livestreamId = livestreamId,
                        timestamp = timestamp,
                        tracker = "ivs"
                    )
                )
            }
        }
    }

    /**
     * Not tracked here. Buffering time comes only from the state transitions in onStateChanged.
     */
    override fun onRebuffering() {

    }

    override fun onSeekCompleted(position: Long) {

    }

    override fun onQualityChanged(quality: Quality) {

    }

    override fun onCue(cue: Cue) {

    }

    override fun onDurationChanged(duration: Long) {

    }

}
