/*
 * Drives MultiHostLivestreamPlayer in Robolectric, with the player taken from MultihostModules. A
 * host module supplies the application Context and a tracker that records errors. Tests play the
 * engine's side: they use reflection to find the handlers registered on RtcEngine's instance and
 * call them, then idle the main looper so the player's posted work runs before the asserts.
 * Listeners added at construction record state and mute events, and tearDown destroys the player
 * and unloads both modules.
 */
package com.zendevia.livestream.multihost.internal

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.zendevia.common.PlayerMode
import com.zendevia.common.livestream.LivestreamStreamer
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.functions.parametersOf
import com.zendevia.livestream.LivestreamInitializationResult
import com.zendevia.livestream.LivestreamJoinChannelResult
import com.zendevia.livestream.LivestreamLeaveChannelResult
import com.zendevia.livestream.LivestreamPlayer
import com.zendevia.livestream.LivestreamState
import com.zendevia.livestream.LivestreamStateListener
import com.zendevia.livestream.MultihostLivestreamLayout
import com.zendevia.livestream.MultihostLivestreamSettings
import com.zendevia.livestream.multihost.Text
import com.zendevia.livestream.multihost.Word
import com.zendevia.livestream.tracking.LivestreamTracker
import com.zendevia.livestream.tracking.LivestreamTrackingValues
import com.zendevia.player.listeners.MuteListener
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MultiHostLivestreamPlayerTest {
    /**
     * Holds every error the player reports through the tracker, in order.
     */
    private val errors = mutableListOf<LivestreamTrackingValues.ErrorValues>()
    private val tracker = object : LivestreamTracker {
        override fun reportResolution(resolutionValues: LivestreamTrackingValues.ResolutionValues) = Unit
        override fun reportStartupTime(startupTimeValues: LivestreamTrackingValues.StartupTimeValues) = Unit
        override fun reportBuffering(bufferRatioValues: LivestreamTrackingValues.BufferRatioValues) = Unit
        override fun reportError(errorValues: LivestreamTrackingValues.ErrorValues) { errors += errorValues }
    }
    private val hostModule = module {
        // The Context and tracker are the two bindings the test supplies to the multihost module.
        singleProvide(Context::class.java, "") { RuntimeEnvironment.getApplication() }
        singleProvide(LivestreamTracker::class.java, "") { tracker }
    }
    /**
     * Layout lists for one and two streamers. The two-entry list is what the view-placement test
     * measures against.
     */
    private val layouts = mapOf(
        1 to listOf(MultihostLivestreamLayout(1.0, 1.0, 0.0, 0.0)),
        2 to listOf(MultihostLivestreamLayout(1.0, 0.5, 0.0, 0.0), MultihostLivestreamLayout(0.5, 0.5, 0.5, 0.5)),
    )
    private val states = mutableListOf<LivestreamState>()
    /**
     * Kept as fields because the player holds listeners only by weak reference.
     */
    private val stateListener = LivestreamStateListener { state, _ -> states += state }
    private val mutes = mutableListOf<Boolean>()
    private val muteListener = MuteListener { mutes += it }

    // Built through the part's module, as the player factory of the host app gets it.
    private val player = GlobalDiScope.run {
        loadModules(hostModule, MultihostModules.module)
        // The qualifier strings and parameter names are passed exactly as the multihost module
        // looks them up.
        provide(
            createKey("MULTI_HOST_LIVESTREAM_PLAYER_QUALIFIER", LivestreamPlayer::class.java),
            parametersOf(
                DiParameter(MultihostLivestreamSettings("app-1", layouts), "MULTI_HOST_LIVESTREAM_ENVIRONMENT_SETTINGS_QUALIFIER"),
                DiParameter("feed-1", "feedElementId"),
                DiParameter("feed-1", "MULTI_HOST_LIVESTREAM_CHANNEL_NAME_QUALIFIER"),
                DiParameter("token", "MULTI_HOST_LIVESTREAM_TOKEN_QUALIFIER"),
                DiParameter(42, "MULTI_HOST_LIVESTREAM_UID"),
            )
        ) as MultiHostLivestreamPlayer
    }.apply {
        addLivestreamStateListener(stateListener)
        addOnMuteListener(muteListener)
    }

    @After
    fun tearDown() {
        // In tests that never initialize, destroy only logs and returns.
        player.destroy()
        GlobalDiScope.unloadModules(hostModule, MultihostModules.module)
    }

    /** The event handler that the player gave the engine, whose part a test plays. */
    private fun engine(event: IRtcEngineEventHandler.() -> Unit) {
        // Reads the engine instance that RtcEngine.create stored statically.
        val instance = RtcEngine::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.get(null)
        val handlers = instance.javaClass.getDeclaredField("mRtcHandlers").apply { isAccessible = true }.get(instance) as Map<*, *>
        // The handler map's keys are the registered handlers, and each one receives the event.
        handlers.keys.filterIsInstance<IRtcEngineEventHandler>().forEach(event)
        // Runs the blocks the callbacks posted to the main looper, so assertions see their
        // effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun initialize(): FrameLayout =
        (player.initialize(PlayerMode.FIT_MODE) as LivestreamInitializationResult.Success).livestreamView as FrameLayout

    /**
     * Maps each container child, in child order, to the binding whose root it is. single throws if
     * a child has no binding or more than one.
     */
    private fun userViews(container: FrameLayout) =
        (0 until container.childCount).map { container.getChildAt(it) }.map { root -> player.layoutManager.bindingsByUid.values.single { it.root == root } }

    @Test
    fun runsTheLifecycle() {
        assertEquals(player.layoutManager.multihostContainer, initialize())
        assertEquals(LivestreamJoinChannelResult.Success, player.joinChannel())
        // joinChannel alone does not set isStreaming; this callback does.
        engine { onJoinChannelSuccess("feed-1", 42, 0) }
        assertTrue(player.isStreaming)
        assertEquals(listOf(LivestreamState.Streaming), states)

        player.mute()
        assertTrue(player.isMuted)
        player.unmute()
        // mute then unmute give exactly one event each, true then false.
        assertEquals(listOf(true, false), mutes)

        assertEquals(LivestreamLeaveChannelResult.Success, player.leaveChannel())
        // Paused is added by leaveChannel itself, with no engine callback.
        assertEquals(listOf(LivestreamState.Streaming, LivestreamState.Paused), states)
        assertFalse(player.isStreaming)
        player.destroy()
        assertFalse(player.isInitialized)
        // After destroy, the player can be initialized again.
        assertTrue(player.initialize(PlayerMode.FILL_MODE) is LivestreamInitializationResult.Success)
    }

    @Test
    fun givesTheStateErrorsOutOfOrder() {
        // Before initialize, both join and leave give WrongState. After it, a second initialize
        // gives WrongState, leaving before a join gives NotJoined, and a second join gives
        // AlreadyJoined.
        assertEquals(LivestreamJoinChannelResult.Error.WrongState, player.joinChannel())
        assertEquals(LivestreamLeaveChannelResult.Error.WrongState, player.leaveChannel())
        initialize()
        assertEquals(LivestreamInitializationResult.Error.WrongState, player.initialize(PlayerMode.FIT_MODE))
        assertEquals(LivestreamLeaveChannelResult.Error.NotJoined, player.leaveChannel())
        player.joinChannel()
        assertEquals(LivestreamJoinChannelResult.Error.AlreadyJoined, player.joinChannel())
    }

    @Test
    fun placesOneViewPerUserByTheLayoutForTheStreamerCount() {
        val container = initialize()
        // Attaching the container at 1000 by 500 gives the layouts a real size to scale against.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(container, FrameLayout.LayoutParams(1000, 500))
        shadowOf(Looper.getMainLooper()).idle()
        player.updateActiveStreamers(setOf(LivestreamStreamer(2, "bob"), LivestreamStreamer(1, "alice")))
        engine {
            onUserJoined(1, 0)
            onUserJoined(2, 0)
        }
        val views = userViews(container)
        // The expected child order is bob then alice, although uid 1 joined first. Each initial is
        // the first letter of the username in upper case.
        assertEquals(listOf("B" to "bob", "A" to "alice"), views.map { it.userInitial.text.toString() to it.userUsername.text.toString() })
        // In the 1000 by 500 container, (1.0, 0.5, 0, 0) gives 500 by 500 and (0.5, 0.5, 0.5, 0.5)
        // gives 500 by 250. The first value scales the height and the second the width.
        assertEquals(listOf(500 to 500, 500 to 250), views.map { it.root.layoutParams.width to it.root.layoutParams.height })
        assertEquals(500f to 250f, views[1].root.x to views[1].root.y)

        // Doubling the container to 2000 by 1000 moves the second view from (500, 250) to (1000,
        // 500) after the looper runs.
        container.layoutParams = FrameLayout.LayoutParams(2000, 1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1000f to 500f, views[1].root.x to views[1].root.y)

        // Once uid 2 goes offline, its binding is gone, so the next update leaves only alice's
        // view.
        engine { onUserOffline(2, 0) }
        player.updateActiveStreamers(setOf(LivestreamStreamer(1, "alice")))
        assertEquals(listOf("alice"), userViews(container).map { it.userUsername.text.toString() })
    }

    @Test
    fun togglesAUsersVideo() {
        initialize()
        player.updateActiveStreamers(setOf(LivestreamStreamer(1, "alice")))
        engine { onUserJoined(1, 0) }
        val binding = player.layoutManager.bindingsByUid.getValue(1)
        // With video state 0, the video view is hidden and the initial and username are shown.
        // State 1 reverses this.
        engine { onRemoteVideoStateChanged(1, 0, 0, 0) }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(binding.userVideo, binding.userInitial, binding.userUsername).map { it.visibility })
        engine { onRemoteVideoStateChanged(1, 1, 0, 0) }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(binding.userVideo, binding.userInitial, binding.userUsername).map { it.visibility })
    }

    @Test
    fun showsTheTranscriptionOfStreamMessages() {
        initialize()
        val text = Text.newBuilder()
            .addWords(Word.newBuilder().setText("hello"))
            .addWords(Word.newBuilder().setText("world"))
            .build()
        // The uid and stream id are not checked; only the bytes reach the transcription.
        engine { onStreamMessage(7, 1, text.toByteArray()) }
        assertEquals("hello world", player.transcriptionStringState.value)
    }

    @Test
    fun reportsEngineErrorsByName() {
        initialize()
        player.joinChannel()
        engine {
            // The expected error names come from the assertion below: code 110 maps to
            // INVALID_TOKEN, and any code without a name maps to UNKNOWN_ERROR.
            onError(110)
            onError(9999)
        }
        assertEquals(listOf(110 to "INVALID_TOKEN", 9999 to "UNKNOWN_ERROR"), errors.map { it.errorCode to it.errorMessage })
        // Both errors carry the feed element id and the provider agora, so distinct leaves a
        // single pair.
        assertEquals(listOf("feed-1" to "agora"), errors.map { it.livestreamId to it.provider }.distinct())
    }
}
