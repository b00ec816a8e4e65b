package com.zendevia.livestream.singlehost.internal

import com.amazonaws.ivs.player.Cue
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.Quality
import com.amazonaws.ivs.player.TextCue
import com.zendevia.livestream.LivestreamState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Player event listener
 */
class PlayerEventListener(
    private val livestreamPlayer: SingleHostLivestreamPlayer,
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
        livestreamPlayer.logger.i("Scheduling retry attempt in ${livestreamPlayer.retryDelayMs}ms")
        // Cancelling the previous job keeps at most one pending retry, so errors arriving within
        // the delay restart the 1000 ms wait.
        livestreamPlayer.retryJob?.cancel()
        // The scope uses the main dispatcher, so the retry reaches the player on the main thread.
        livestreamPlayer.retryJob = livestreamPlayer.scope.launch {
            try {
                delay(livestreamPlayer.retryDelayMs)
                livestreamPlayer.logger.i("Executing retry attempt")
                // retryPlayback returns early if the player is no longer initialized by the time
                // the delay ends.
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
    }
}
