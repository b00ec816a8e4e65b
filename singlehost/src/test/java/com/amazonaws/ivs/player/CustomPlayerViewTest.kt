/*
 * Checks, by emitting player callbacks, that CustomPlayerView keeps its progress bar, captions,
 * audio focus and surface size in step with the player. JUnit builds a new view for each test, so
 * captions start disabled and nothing is laid out yet.
 */
package com.amazonaws.ivs.player

import android.content.Context
import android.media.AudioManager
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomPlayerViewTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val view = CustomPlayerView(context)
    /**
     * Robolectric's shadow of AudioManager keeps the last focus request and the last abandoned
     * one, which followsThePlayerStates checks after PLAYING and ENDED.
     */
    private val audioManager = shadowOf(context.getSystemService(AudioManager::class.java))

    @Test
    fun followsThePlayerStates() {
        IvsEngine.emit(view.player) { onStateChanged(Player.State.BUFFERING) }
        assertEquals(View.VISIBLE, view.progressView.visibility)

        // Enabled before the first cue, since showsCaptionsOnlyWhileEnabled expects cues to be
        // dropped while captions stay off.
        view.captionsEnabled = true
        IvsEngine.emit(view.player) { onCue(IvsEngine.textCue("hello")) }
        assertEquals("hello", view.captionsView.text.toString())
        IvsEngine.emit(view.player) { onStateChanged(Player.State.READY) }
        assertEquals("", view.captionsView.text.toString())
        assertEquals(View.INVISIBLE, view.progressView.visibility)

        IvsEngine.emit(view.player) { onStateChanged(Player.State.PLAYING) }
        assertNotNull(audioManager.lastAudioFocusRequest)
        assertNull(audioManager.lastAbandonedAudioFocusRequest)
        IvsEngine.emit(view.player) { onCue(IvsEngine.textCue("bye")) }
        IvsEngine.emit(view.player) { onStateChanged(Player.State.ENDED) }
        assertEquals("", view.captionsView.text.toString())
        assertNotNull(audioManager.lastAbandonedAudioFocusRequest)
    }

    @Test
    fun showsCaptionsOnlyWhileEnabled() {
        IvsEngine.emit(view.player) { onCue(IvsEngine.textCue("dropped")) }
        assertEquals("", view.captionsView.text.toString())
    }

    @Test
    fun resizesTheSurfaceOnAVideoSizeChange() {
        // With the default FIT mode, a 200 by 100 video in a 400 by 400 view is expected to fill
        // the width at the same 2:1 ratio, which gives a 400 by 200 surface.
        view.layout(0, 0, 400, 400)
        IvsEngine.emit(view.player) { onVideoSizeChanged(200, 100) }
        assertEquals(200, view.videoWidth)
        assertEquals(100, view.videoHeight)
        assertEquals(400 to 200, view.surfaceView.layoutParams.let { it.width to it.height })
    }
}
