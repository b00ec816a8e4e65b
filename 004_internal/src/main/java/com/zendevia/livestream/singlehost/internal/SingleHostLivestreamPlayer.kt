package com.zendevia.livestream.singlehost.internal

import android.content.Context
import android.net.Uri
import com.amazonaws.ivs.player.CustomPlayerView
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.ResizeMode
import com.zendevia.common.PlayerMode
import com.zendevia.livestream.LivestreamInitializationResult
import com.zendevia.livestream.LivestreamJoinChannelResult
import com.zendevia.livestream.LivestreamLeaveChannelResult
import com.zendevia.livestream.LivestreamPlayer
import com.zendevia.livestream.LivestreamState
import com.zendevia.livestream.LivestreamStateListener
import com.zendevia.livestream.singlehost.internal.log.LivestreamLogger
import com.zendevia.livestream.tracking.LivestreamTracker
import com.zendevia.livestream.tracking.LivestreamTrackingValues
import com.zendevia.player.listeners.MuteListener
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Lifecycle is initialize, then joinChannel, then leaveChannel, then destroy. The state flags
 * reject calls made out of this order.
 */
internal class SingleHostLivestreamPlayer(
    private val context: Context,
    private val livestreamId: String,
    private val playbackUrl: String,
    val logger: LivestreamLogger,
    livestreamTracker: LivestreamTracker
) : LivestreamPlayer {

    override val isPlaybackUrlValidationRequired = true

    private var initialized = false
    override val isInitialized: Boolean
        get() = initialized

    private var initializing = false
    override val isInitializing: Boolean
        get() = initializing

    private var streaming = false
    override val isStreaming: Boolean
        get() = streaming

    private var playerView: CustomPlayerView? = null
    /**
     * Listeners are held weakly so registration does not keep them alive. Cleared references are
     * skipped when notifying but never removed.
     */
    private val muteListeners: MutableList<WeakReference<MuteListener>> = mutableListOf()
    /**
     * Holds a mute or unmute requested before streaming, to replay on join. Null means no pending
     * request.
     */
    private var mutedState: Boolean? = null
    override val isMuted: Boolean
        get() = playerView!!.player.isMuted

    private val stateListeners: MutableList<WeakReference<LivestreamStateListener>> = mutableListOf()

    /**
     * The reference point for startup, error and buffering timestamps.
     */
    var joinTimeMillis = 0L
    val startupReported = AtomicBoolean(false)
    internal val tracking = PlaybackTracking(livestreamTracker, livestreamId)

    var playerState: Player.State? = null
    /**
     * Accumulates over the object's whole life and is never reset on leave or rejoin.
     */
    val bufferingTimeMillis = AtomicLong(0)
    /**
     * Zero means no buffering interval is open.
     */
    var bufferingStartMillis = 0L

    override fun initialize(playerMode: PlayerMode): LivestreamInitializationResult {
        if (initialized || initializing) {
            logger.w("Cannot initialize, already initialized or initializing")
            return LivestreamInitializationResult.Error.WrongState
        }

        logger.v("Initializing Livestream")

        initializing = true

        // Any mode other than FIT_MODE fills the view.
        val playerView = CustomPlayerView(context).apply {
            resizeMode = when (playerMode) {
                PlayerMode.FIT_MODE -> ResizeMode.FIT
                else -> ResizeMode.FILL
            }
            controlsEnabled = false
        }
        this.playerView = playerView

        initializing = false
        initialized = true

        return LivestreamInitializationResult.Success(playerView)
    }

    override fun joinChannel(): LivestreamJoinChannelResult {
        // Set before the state checks, so even a rejected call moves the reference point.
        joinTimeMillis = System.currentTimeMillis()

        if (!initialized) {
            logger.w("Cannot joinChannel, not initialized")
            return LivestreamJoinChannelResult.Error.WrongState
        }

        if (streaming) {
            logger.w("Cannot joinChannel, already streaming")
            return LivestreamJoinChannelResult.Error.WrongState
        }

        logger.v("Joining Livestream channel")

        playerView?.run {
            val player = player
            player.addListener(PlayerEventListener(livestream = this@SingleHostLivestreamPlayer, player = player))
            player.load(Uri.parse(playbackUrl))
            player.play()
            // Must be true before replaying mutedState, because mute and unmute return early while
            // not streaming.
            streaming = true
            // The pending request is applied but not cleared. Only leaveChannel and destroy clear
            // it.
            mutedState?.let { muted ->
                if (muted) mute() else unmute()
            }
            stateListeners.forEach { it.get()?.onLivestreamEvent(LivestreamState.Streaming, livestreamId) }

            return LivestreamJoinChannelResult.Success
        } ?: run {
            // Initialized implies playerView was set, so this branch indicates broken state.
            throw IllegalArgumentException("State is initialized, but player view is null")
        }
    }

    override fun mute() {
        // Requests made before streaming are only recorded. joinChannel applies them.
        if (!initialized) {
            mutedState = true
            logger.w("Cannot mute, not initialized")
            return
        }

        if (!streaming) {
            mutedState = true
            logger.w("Cannot mute, not streaming")
            return
        }

        playerView?.run {
            player.isMuted = true
            muteListeners.forEach {
                it.get()?.onMuteChanged(true)
            }
            return
        } ?: run {
            throw IllegalArgumentException("State is initialized, but player view is null")
        }
    }

    override fun unmute() {
        if (!initialized) {
            mutedState = false
            logger.w("Cannot unmute, not initialized")
            return
        }

        if (!streaming) {
            mutedState = false
            logger.w("Cannot unmute, not streaming")
            return
        }

        playerView?.run {
            player.isMuted = false
            muteListeners.forEach {
                it.get()?.onMuteChanged(false)
            }
            return
        } ?: run {
            throw IllegalArgumentException("State is initialized, but player view is null")
        }
    }

    override fun addOnMuteListener(listener: MuteListener) {
        muteListeners.add(WeakReference(listener))
    }

    override fun leaveChannel(): LivestreamLeaveChannelResult {
        // Cleared first, so a pending mute request is dropped even when leave is rejected.
        mutedState = null
        if (!initialized) {
            logger.w("Cannot leaveChannel, not initialized")
            return LivestreamLeaveChannelResult.Error.WrongState
        }

        if (!streaming) {
            logger.w("Cannot leaveChannel, not streaming")
            return LivestreamLeaveChannelResult.Error.WrongState
        }

        logger.v("Leaving Livestream channel")

        streaming = false
        playerView?.run {
            player.pause()
            stateListeners.forEach {
                it.get()?.onLivestreamEvent(LivestreamState.Paused, livestreamId)
            }

            // Reports the total buffering milliseconds since creation, stamped with the time
            // elapsed since the last join.
            val timestamp = System.currentTimeMillis() - joinTimeMillis
            tracking.run {
                tracker.reportBuffering(
                    value = LivestreamTrackingValues.BufferRatioValues(
                        buffering = bufferingTimeMillis.get(),
                        livestreamId = livestreamId,
                        timestamp = timestamp,
                        tracker = "ivs"
                    )
                )
            }

            return LivestreamLeaveChannelResult.Success
        } ?: run {
            throw IllegalArgumentException("State is initialized, but player view is null")
        }
    }

    override fun setPlayerMode(playerMode: PlayerMode) {
        playerView?.let {
            it.resizeMode = when (playerMode) {
                PlayerMode.FIT_MODE -> ResizeMode.FIT
                else -> ResizeMode.FILL
            }
        }
    }

    override fun addLivestreamStateListener(stateListener: LivestreamStateListener) {
        stateListeners.add(WeakReference(stateListener))
    }

    override fun destroy() {
        mutedState = null
        // Destroy is also allowed while initialization is in progress.
        if (!initialized && !initializing) {
            logger.w("Cannot destroy when it is not initialized and is not initialising")
            return
        }

        logger.v("Destroying Livestream")

        initializing = false
        initialized = false
        streaming = false
        // Resets all flags and releases the player, so initialize can run again. isMuted throws
        // until it does.
        playerView?.player?.release()
        playerView = null
    }
}
