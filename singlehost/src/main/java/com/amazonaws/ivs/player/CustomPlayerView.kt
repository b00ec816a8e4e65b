package com.amazonaws.ivs.player

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The view that shows one IVS [Player]: its video surface, captions, a progress indicator while
 * buffering and the player's controls. [PlayerListener] keeps these in step with the player.
 */
class CustomPlayerView(context: Context) : FrameLayout(context) {

    val player: Player = Player.Factory.create(context)

    val surfaceView = SurfaceView(context)

    val captionsView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setShadowLayer(2f, 1f, 1f, Color.BLACK)
    }

    val progressView = ProgressBar(context).apply { visibility = View.INVISIBLE }

    internal val audioFocusHandler = AudioFocusHandler(context).apply { setEnabled(true) }

    /**
     * Text cues show as captions only while this is true.
     */
    var captionsEnabled = false

    var videoWidth = 0
    var videoHeight = 0

    /**
     * Setting it lays the video surface out again for the current video size.
     */
    var resizeMode: ResizeMode = ResizeMode.FIT
        set(value) {
            field = value
            value.setLayoutParams(surfaceView, videoWidth, videoHeight)
        }

    private val controlView = PlayerControlView(context).apply { setPlayer(player) }

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) = player.setSurface(holder.surface)

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) = player.setSurface(null)
        })
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(captionsView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        addView(progressView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(controlView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        player.addListener(PlayerListener(this))
    }

    /**
     * Shows or hides the player's controls.
     */
    fun setControlsEnabled(enabled: Boolean) {
        controlView.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
