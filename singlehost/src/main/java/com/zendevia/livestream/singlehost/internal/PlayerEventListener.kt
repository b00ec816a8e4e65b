package com.zendevia.livestream.singlehost.internal

import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.Quality
import com.amazonaws.ivs.player.TextCue
import com.zendevia.livestream.LivestreamState
import com.zendevia.livestream.tracking.LivestreamTrackingValues
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Player event listener. Also bridges IVS player callbacks into the livestream's buffering,
 * startup and error tracking. Startup and resolution are reported only when player is non-null.
 */
class PlayerEventListener(
    private val livestreamPlayer: SingleHostLivestreamPlayer,
    private val player: Player?,
) : Player.Listener() {
    /**
     * This callback is invoked when a metadata cue is hit.
     * @param cue The cue that contains the metadata.
     */
    override fun onCue(cue: Cue) {
        (cue as? TextCue)?.text?.trim()?.toLongOrNull()?.let {
            // Only text cues whose trimmed text parses as a Long reach here. Dividing by 1,000,000
            // gives timestampMillis, e.g. 5_000_000_000 -> 5_000.
            val timestampMillis = it / 1_000_000
            livestreamPlayer.cueListener?.onCue(timestampMillis)
        }
    }

    /**
     * This callback is invoked when the duration of the current stream changes.
     * @param duration The new duration of the current stream
     */
    override fun onDurationChanged(duration: Long) {
    }

    /**
     * This callback is invoked when the state changes.
     * @param state The new playback state.
     */
    override fun onStateChanged(state: Player.State) {
        livestreamPlayer.logger.i("Player state changed to $state")
        // A zero start means no buffering interval is open, so repeated BUFFERING callbacks keep
        // the first start time.
        if (state == Player.State.BUFFERING && livestreamPlayer.bufferingStartMillis == 0L) {
            livestreamPlayer.bufferingStartMillis = System.currentTimeMillis()
        }
        // Read the previous state before overwriting it, or the BUFFERING to PLAYING transition
        // below could never be seen.
        val previousState = livestreamPlayer.playerState
        livestreamPlayer.playerState = state
        // Only BUFFERING to PLAYING closes an interval. Buffering from 10_000 to 12_500 adds 2_500
        // ms. If buffering ends in any other state, the start stays set and the next close counts
        // from it.
        if (previousState == Player.State.BUFFERING && state == Player.State.PLAYING) {
            livestreamPlayer.bufferingTimeMillis.addAndGet(System.currentTimeMillis() - livestreamPlayer.bufferingStartMillis)
            livestreamPlayer.bufferingStartMillis = 0
        }
        when (state) {
            Player.State.PLAYING -> {
                // Only PLAYING is reported. Listeners already cleared by the garbage collector are
                // skipped but stay in the list.
                livestreamPlayer.stateListeners.forEach { weakReference ->
                    val stateListener = weakReference.get()
                    stateListener?.onLivestreamEvent(
                        LivestreamState.Streaming,
                        livestreamPlayer.livestreamId,
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * This callback is invoked when an error occurs during playback.
     * Schedules a delayed retry, replacing any pending one.
     * @param playerError The error that occurred.
     */
    override fun onError(playerError: PlayerException) {
        livestreamPlayer.logger.e("Player error: $playerError")
        // Relative to joinTimeMillis, which stays 0 until joinChannel is first called.
        val timestamp = System.currentTimeMillis() - livestreamPlayer.joinTimeMillis
        livestreamPlayer.tracking.run {
            tracker.reportError(
                errorValues = LivestreamTrackingValues.ErrorValues(
                    errorCode = playerError.code,
                    errorMessage = playerError.errorMessage,
                    livestreamId = livestreamId,
                    elapsedTimeInMillis = timestamp,
                    provider = "ivs"
                )
            )
        }
        livestreamPlayer.logger.i("Scheduling retry attempt in ${livestreamPlayer.retryDelayMs}ms")
        // Cancelling the previous job keeps at most one pending retry, so errors arriving within
        // the delay restart the 1000 ms wait.
        livestreamPlayer.retryJob?.cancel()
        // The scope uses the main dispatcher, so the retry reaches the player on the main thread.
        livestreamPlayer.retryJob = livestreamPlayer.scope.launch {
            try {
                delay(livestreamPlayer.retryDelayMs)
                livestreamPlayer.logger.i("Executing retry attempt")
                // retryPlayback returns early if the player is no longer initialized or streaming
                // by the time the delay ends.
                SingleHostLivestreamPlayer.retryPlayback(livestreamPlayer)
            } catch (e: Exception) {
                livestreamPlayer.logger.e("Error during retry: $e")
            }
        }
    }

    /**
     * This callback is invoked when the quality changes.
     * @param quality The quality of the video resolutions from the media.
     */
    override fun onQualityChanged(quality: Quality) {
    }

    override fun onRebuffering() {
    }

    override fun onSeekCompleted(position: Long) {
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        livestreamPlayer.logger.i("Video size changed to $width x $height")

        // The flag is never reset, so only the first video size change of this player object
        // reports startup.
        if (livestreamPlayer.startupReported.get().not()) {
            livestreamPlayer.startupReported.set(true)

            // Measured from the start of joinChannel. For 2_750 ms, startupSeconds is 2 because
            // toSeconds truncates, and elapsedTimeInMillis is 2750.
            val timeToFirstFrameInMillis = System.currentTimeMillis() - livestreamPlayer.joinTimeMillis
            livestreamPlayer.tracking.run {
                if (player != null) {
                    tracker.reportStartupTime(
                        startupTimeValues = LivestreamTrackingValues.StartupTimeValues(
                            startupSeconds = TimeUnit.MILLISECONDS.toSeconds(timeToFirstFrameInMillis)
                                .toInt(),
                            livestreamId = livestreamId,
                            elapsedTimeInMillis = timeToFirstFrameInMillis,
                            provider = "ivs"
                        )
                    )
                    // Reads the player's current quality at first frame, not the quality chosen
                    // later.
                    tracker.reportResolution(
                        resolutionValues = LivestreamTrackingValues.ResolutionValues(
                            width = player.quality.width,
                            height = player.quality.height,
                            bitrate = player.quality.bitrate,
                            livestreamId = livestreamId,
                            elapsedTimeInMillis = timeToFirstFrameInMillis,
                            provider = "ivs"
                        )
                    )
                }
            }
        }
    }
}
