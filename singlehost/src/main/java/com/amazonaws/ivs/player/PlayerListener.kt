/*
 * Drives a CustomPlayerView from player callbacks. It shows or hides the progress view by state,
 * clears captions, starts playback once ready, and requests or releases audio focus when playing
 * starts or ends. Text cues fill the captions view, and size changes resize the surface; the other
 * callbacks do nothing.
 */
package com.amazonaws.ivs.player

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import java.nio.ByteBuffer

class PlayerListener(private val playerView: CustomPlayerView) : Player.Listener() {

    @SuppressLint("WrongConstant")
    override fun onStateChanged(state: Player.State) {
        when (state) {
            Player.State.BUFFERING -> {
                playerView.progressView.visibility = View.VISIBLE
            }
            Player.State.IDLE -> {
                playerView.progressView.visibility = View.INVISIBLE
            }
            Player.State.READY -> {
                playerView.captionsView.setText("")
                // READY is the only state that calls play(), so playback starts by itself as soon
                // as the player is ready.
                playerView.player.play()
                playerView.progressView.visibility = View.INVISIBLE
            }
            Player.State.PLAYING -> {
                playerView.surfaceView.setBackgroundColor(Color.TRANSPARENT)
                playerView.progressView.visibility = View.INVISIBLE
                playerView.audioFocusHandler.requestFocus()
            }
            Player.State.ENDED -> {
                playerView.captionsView.setText("")
                playerView.progressView.visibility = View.INVISIBLE
                playerView.audioFocusHandler.abandonFocus()
            }
            else -> {
            }
        }
    }

    override fun onCue(cue: Cue) {
        // Cues that are not text cues are ignored, and so are all cues while captions are
        // disabled.
        if (cue is TextCue && playerView.captionsEnabled) {
            playerView.captionsView.setText(cue.text)
        }
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
        playerView.videoWidth = width
        playerView.videoHeight = height
        // The view stores the width and height before the resize mode lays out the surface from
        // the same values.
        playerView.resizeMode.setLayoutParams(playerView.surfaceView, width, height)
    }

    override fun onError(exception: PlayerException) {
    }

    override fun onRebuffering() {
    }

    override fun onSeekCompleted(time: Long) {
    }

    override fun onQualityChanged(quality: Quality) {
    }

    override fun onMetadata(mediaType: String, data: ByteBuffer) {
    }

    override fun onAnalyticsEvent(name: String, properties: String) {
    }

    override fun onDurationChanged(duration: Long) {
    }
}
