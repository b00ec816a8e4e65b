/*
 * Drives SingleHostLivestreamPlayer through initialize, join, leave and destroy under Robolectric,
 * and feeds it player callbacks through IvsEngine. The player comes from the DI scope, with the
 * modules loaded when each test instance is built and unloaded after it. A recording tracker
 * collects every report in call order, so the tracking test can check both order and contents.
 */
package com.zendevia.livestream.singlehost.internal

import android.content.Context
import android.util.Log
import org.robolectric.RuntimeEnvironment
import com.amazonaws.ivs.player.CustomPlayerView
import com.amazonaws.ivs.player.IvsEngine
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.ResizeMode
import com.zendevia.common.PlayerMode
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.parametersOf
import com.zendevia.livestream.LivestreamCueListener
import com.zendevia.livestream.LivestreamInitializationResult
import com.zendevia.livestream.LivestreamJoinChannelResult
import com.zendevia.livestream.LivestreamLeaveChannelResult
import com.zendevia.livestream.LivestreamPlayer
import com.zendevia.livestream.LivestreamState
import com.zendevia.livestream.LivestreamStateListener
import com.zendevia.livestream.tracking.LivestreamTracker
import com.zendevia.livestream.tracking.LivestreamTrackingValues
import com.zendevia.player.listeners.MuteListener
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SingleHostLivestreamPlayerTest {
    /**
     * Tests read reports by index, so its order is the order of the tracker calls.
     */
    private val reports = mutableListOf<LivestreamTrackingValues>()
    private val tracker = object : LivestreamTracker {
        override fun reportResolution(resolutionValues: LivestreamTrackingValues.ResolutionValues) { reports += resolutionValues }
        override fun reportStartupTime(startupTimeValues: LivestreamTrackingValues.StartupTimeValues) { reports += startupTimeValues }
        override fun reportBuffering(bufferRatioValues: LivestreamTrackingValues.BufferRatioValues) { reports += bufferRatioValues }
        override fun reportError(errorValues: LivestreamTrackingValues.ErrorValues) { reports += errorValues }
    }
    private val hostModule = module {
        singleProvide(Context::class.java, "") { RuntimeEnvironment.getApplication() }
        singleProvide(LivestreamTracker::class.java, "") { tracker }
    }
    private val states = mutableListOf<LivestreamState>()
    /**
     * Kept in fields because the player holds listeners only through WeakReference. A lambda that
     * only the player referenced could be collected, and its events would be lost.
     */
    private val stateListener = LivestreamStateListener { state, _ -> states += state }
    private val mutes = mutableListOf<Boolean>()
    private val muteListener = MuteListener { mutes += it }

    // Built through the part's module, as the player factory of the host app gets it.
    private val player = GlobalDiScope.run {
        loadModules(hostModule, SingleHostDiModules.singleHostModule)
        // The livestream id given here, feed-1, is the livestreamId the tracking test expects in
        // every report.
        provide(
            createKey("SINGLE_HOST_LIVESTREAM_PLAYER_QUALIFIER", LivestreamPlayer::class.java),
            parametersOf(DiParameter("feed-1", "feedElementId"), DiParameter(URL, "SINGLE_HOST_LIVESTREAM_PLAYBACK_URL_QUALIFIER"))
        ) as SingleHostLivestreamPlayer
    }.apply {
        addLivestreamStateListener(stateListener)
        addOnMuteListener(muteListener)
    }

    @After
    fun unload() = GlobalDiScope.unloadModules(hostModule, SingleHostDiModules.singleHostModule)

    /**
     * Any result other than Success fails the cast, and so fails the calling test.
     */
    private fun initialize(mode: PlayerMode = PlayerMode.FIT_MODE) =
        (player.initialize(mode) as LivestreamInitializationResult.Success).livestreamView as CustomPlayerView

    /**
     * Counts only the log line that retryPlayback writes after passing its initialized and
     * streaming check, so a retry that returns early is not counted.
     */
    private fun retries() = ShadowLog.getLogsForTag("Livestream:Player:SingleHost").count { it.msg == "Retrying playback attempt $URL" }

    @Test
    fun runsTheLifecycle() {
        // FILL_MODE maps to ResizeMode.FILL, and setPlayerMode then switches the live view to FIT.
        val view = initialize(PlayerMode.FILL_MODE)
        assertEquals(ResizeMode.FILL, view.resizeMode)
        assertTrue(player.isInitialized)
        player.setPlayerMode(PlayerMode.FIT_MODE)
        assertEquals(ResizeMode.FIT, view.resizeMode)

        assertEquals(LivestreamJoinChannelResult.Success, player.joinChannel())
        assertTrue(player.isStreaming)
        assertEquals(1, IvsEngine.listeners(view.player).count { it is PlayerEventListener })
        // While the view exists the value comes from the player. After destroy it comes from the
        // null fallback.
        assertEquals(0L, player.liveLatency())

        assertEquals(LivestreamLeaveChannelResult.Success, player.leaveChannel())
        // Only Paused appears, because no PLAYING callback is emitted in this test.
        assertEquals(listOf(LivestreamState.Paused), states)
        assertFalse(player.isStreaming)
        player.joinChannel()
        // Still one, because joinChannel removes the listener added by the earlier join before it
        // adds a new one.
        assertEquals(1, IvsEngine.listeners(view.player).count { it is PlayerEventListener })

        player.destroy()
        assertFalse(player.isInitialized)
        assertEquals(0L, player.liveLatency())
        // destroy resets every flag and drops the view, so a second initialize succeeds with a new
        // view.
        assertTrue(player.initialize(PlayerMode.FIT_MODE) is LivestreamInitializationResult.Success)
    }

    @Test
    fun givesWrongStateOutOfOrder() {
        // Rejected before initialize. joinChannel still sets joinTimeMillis on this path.
        assertEquals(LivestreamJoinChannelResult.Error.WrongState, player.joinChannel())
        assertEquals(LivestreamLeaveChannelResult.Error.WrongState, player.leaveChannel())
        initialize()
        assertEquals(LivestreamInitializationResult.Error.WrongState, player.initialize(PlayerMode.FIT_MODE))
        // Once initialized but not yet streaming, leaving is rejected. Calling join twice is
        // rejected because streaming is already true.
        assertEquals(LivestreamLeaveChannelResult.Error.WrongState, player.leaveChannel())
        player.joinChannel()
        assertEquals(LivestreamJoinChannelResult.Error.WrongState, player.joinChannel())
    }

    @Test
    fun mutesAndReplaysAMuteAskedBeforeStreaming() {
        // Before initialize the request is only stored in pendingMute and no listener is called.
        // joinChannel then replays it, which gives the single true.
        player.mute()
        initialize()
        assertEquals(emptyList<Boolean>(), mutes)
        player.joinChannel()
        assertEquals(listOf(true), mutes)
        player.unmute()
        assertEquals(listOf(true, false), mutes)
        assertFalse(player.isMuted)

        player.leaveChannel()
        player.mute()
        // Returns WrongState, but it still clears the mute stored by the line above, so the next
        // join replays nothing and mutes stays unchanged.
        player.leaveChannel()
        player.joinChannel()
        assertEquals(listOf(true, false), mutes)
    }

    @Test
    fun passesEngineEventsOn() {
        val view = initialize()
        var cue = -1L
        player.setCueListener(object : LivestreamCueListener { override fun onCue(videoTimestampMs: Long) { cue = videoTimestampMs } })
        player.joinChannel()

        // The padded text trims to 5_000_000_000, and dividing by 1_000_000 gives 5_000. The next
        // cue does not parse as a Long and is dropped, so cue keeps 5_000.
        IvsEngine.emit(view.player) { onCue(IvsEngine.textCue(" 5000000000 ")) }
        IvsEngine.emit(view.player) { onCue(IvsEngine.textCue("not a time")) }
        assertEquals(5_000L, cue)
        IvsEngine.emit(view.player) { onStateChanged(Player.State.PLAYING) }
        assertEquals(listOf(LivestreamState.Streaming), states)

        IvsEngine.emit(view.player) { onError(IvsEngine.error(7, "boom")) }
        // The retry job runs on the main dispatcher, so moving the main looper's clock drives its
        // delay. The first error at 0 ms would retry at 1000 ms. The second error at 500 ms
        // cancels it and reschedules for 1500 ms, so 1499 ms has no retry and 1500 ms has one.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        IvsEngine.emit(view.player) { onError(IvsEngine.error(7, "boom")) }
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS)
        assertEquals(0, retries())
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(1, retries())

        IvsEngine.emit(view.player) { onError(IvsEngine.error(7, "boom")) }
        // leaveChannel cancels the pending retry and clears streaming. The later error schedules a
        // new job, but retryPlayback returns early without the counted log line, so the count
        // stays 1.
        player.leaveChannel()
        IvsEngine.emit(view.player) { onError(IvsEngine.error(7, "boom")) }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(1, retries())
    }

    @Test
    fun tracksStartupBufferingAndErrors() {
        val view = initialize()
        player.joinChannel()
        IvsEngine.emit(view.player) { onVideoSizeChanged(640, 360) }
        // Only the first size change reports startup and resolution, because startupReported stays
        // set.
        IvsEngine.emit(view.player) { onVideoSizeChanged(1280, 720) }
        IvsEngine.emit(view.player) { onStateChanged(Player.State.BUFFERING) }
        Thread.sleep(50)
        IvsEngine.emit(view.player) { onStateChanged(Player.State.READY) }
        // READY does not close the interval that BUFFERING opened, and the second BUFFERING keeps
        // the first start, so PLAYING adds at least the 50 ms slept.
        IvsEngine.emit(view.player) { onStateChanged(Player.State.BUFFERING) }
        IvsEngine.emit(view.player) { onStateChanged(Player.State.PLAYING) }
        IvsEngine.emit(view.player) { onError(IvsEngine.error(7, "boom")) }
        player.leaveChannel()

        val startup = reports[0] as LivestreamTrackingValues.StartupTimeValues
        // The assertion expects less than 1000 ms between join and the first size change, which
        // toSeconds truncates to 0. elapsedTimeInMillis is copied from the report because it
        // varies between runs.
        assertEquals(LivestreamTrackingValues.StartupTimeValues(0, "feed-1", startup.elapsedTimeInMillis, "ivs"), startup)
        assertEquals("feed-1" to "ivs", (reports[1] as LivestreamTrackingValues.ResolutionValues).let { it.livestreamId to it.provider })
        val error = reports[2] as LivestreamTrackingValues.ErrorValues
        assertEquals(7 to "boom", error.errorCode to error.errorMessage)
        // The buffering interval stays open through READY and is closed by PLAYING.
        val buffering = reports[3] as LivestreamTrackingValues.BufferRatioValues
        // The buffering total must be at least the 50 ms slept and cannot exceed the time since
        // join that leaveChannel stamps.
        assertTrue(buffering.totalTimeSpentBuffering in 50..buffering.elapsedTimeInMillis)
        // Four reports: startup, resolution, error and buffering. The second size change and the
        // READY state add none.
        assertEquals(4, reports.size)
    }

    private companion object {
        /**
         * Passed to the player as its playback URL and matched again in the retry log message.
         */
        const val URL = "https://example.invalid/live.m3u8"
    }
}
