/*
 * Plays one livestream URL through an IVS CustomPlayerView. The flags initialized, initializing
 * and streaming gate initialize, joinChannel, mute, unmute, leaveChannel and destroy, and a call
 * made in the wrong state logs a warning instead of acting. The expected order is initialize to
 * build the view, then joinChannel to attach a fresh PlayerEventListener and load, then
 * leaveChannel to pause and report buffering, then destroy to release. PlayerEventListener writes
 * the shared timing fields and schedules retries on the main-thread scope.
 */
package com.zendevia.livestream.singlehost.internal

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.net.toUri
import com.amazonaws.ivs.player.CustomPlayerView
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.ResizeMode
import com.zendevia.common.PlayerMode
import com.zendevia.livestream.LivestreamCueListener
import com.zendevia.livestream.LivestreamInitializationResult
import com.zendevia.livestream.LivestreamJoinChannelResult
import com.zendevia.livestream.LivestreamLeaveChannelResult
import com.zendevia.livestream.LivestreamPlayer
import com.zendevia.livestream.LivestreamState
import com.zendevia.livestream.LivestreamStateListener
import com.zendevia.livestream.singlehost.internal.log.SingleHostLogWriter
import com.zendevia.livestream.tracking.LivestreamTracker
import com.zendevia.livestream.tracking.LivestreamTrackingValues
import com.zendevia.player.listeners.MuteListener
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

@SuppressLint("VisibleForTests")
@Suppress("LongParameterList", "TooManyFunctions")
class SingleHostLivestreamPlayer(
    private val context: Context,
    val livestreamId: String,
    val playbackUrl: String,
    val logger: SingleHostLogWriter,
    livestreamTracker: LivestreamTracker,
) : LivestreamPlayer {
    private var initialized = false

    private var initializing = false

    private var streaming = false

    /**
     * This is null before initialize and after destroy, and non-null whenever initialized is true;
     * the requireNotNull checks rely on that.
     */
    private var playerView: CustomPlayerView? = null

    private var playerEventListener: PlayerEventListener? = null

    private val muteListeners: MutableList<WeakReference<MuteListener>> = mutableListOf()
    /**
     * Null means no request; otherwise it holds the last mute or unmute asked for before streaming
     * began. joinChannel applies it, and leaveChannel and destroy reset it to null.
     */
    private var pendingMute: Boolean? = null

    internal var cueListener: LivestreamCueListener? = null

    /**
     * Weak references are never removed, and entries whose listener was collected are skipped by
     * get(). Only two events are sent: Streaming on the PLAYING state, and Paused from
     * leaveChannel.
     */
    internal val stateListeners: MutableList<WeakReference<LivestreamStateListener>> = mutableListOf()

    /**
     * PlayerEventListener waits this long after an error before calling retryPlayback. Each new
     * error cancels the pending job first, so at most one retry is waiting.
     */
    internal val retryDelayMs = 1000L
    internal var retryJob: Job? = null
    internal val scope = CoroutineScope(context = Dispatchers.Main)

    /**
     * Taken at the start of every joinChannel call, even one that returns WrongState; it is the
     * zero point for the startup, error and buffering elapsed times.
     */
    var joinTimeMillis = 0L
    /**
     * It is only ever set to true, by the first video size change, so startup and resolution are
     * reported at most once per instance, even across rejoins.
     */
    val startupReported = AtomicBoolean(false)
    internal val tracking = PlaybackTracking(livestreamTracker, livestreamId)

    var playerState: Player.State? = null
    /**
     * Sum of closed BUFFERING-to-PLAYING intervals, never reset. For example, BUFFERING at 1_000
     * ms followed by PLAYING at 1_400 ms adds 400.
     */
    val bufferingTimeMillis = AtomicLong(0)
    /**
     * Zero means no buffering interval is open. The listener records a start only while it is
     * zero, so repeated BUFFERING states keep the earliest start.
     */
    var bufferingStartMillis = 0L

    override val isPlaybackUrlValidationRequired: Boolean
        get() = true

    /**
     * Checks if the stream is initialized
     * @return true if the stream is initialized, false otherwise
     */
    override val isInitialized: Boolean get() = initialized

    /**
     * Checks if the stream is initialising
     * @return true if the stream is initialising, false otherwise
     */
    override val isInitializing: Boolean get() = initializing

    /**
     * Checks if the stream is streaming
     * @return true if the stream is streaming, false otherwise
     */
    override val isStreaming: Boolean get() = streaming

    /**
     * Checks if the stream is muted
     * @return true if the stream is muted, false otherwise
     */
    override val isMuted: Boolean get() = playerView!!.player.isMuted

    /**
     * Initialise and configures the livestream player before joining a channel.
     *
     * @param playerMode to be set as initial configuration of the player.
     *
     * @return [LivestreamInitializationResult] that represents outcome of the operation.
     */
    override fun initialize(playerMode: PlayerMode): LivestreamInitializationResult =
        if (!initialized && !initializing) {
            logger.v("Initializing Livestream")
            initializing = true
            val view = CustomPlayerView(context).apply {
                // FIT_MODE gives ResizeMode.FIT and every other mode gives FILL, the same mapping
                // that setPlayerMode uses.
                resizeMode = if (playerMode == PlayerMode.FIT_MODE) ResizeMode.FIT else ResizeMode.FILL
                setControlsEnabled(false)
                player.setInitialBufferDuration(5000L)
            }
            playerView = view
            initializing = false
            initialized = true
            LivestreamInitializationResult.Success(view)
        } else {
            logger.w("Cannot initialize, already initialized or initializing")
            LivestreamInitializationResult.Error.WrongState
        }

    /**
     * Joins livestream channel to start an actual playback process.
     *
     * @return [LivestreamJoinChannelResult] that represents outcome of the operation.
     */
    override fun joinChannel(): LivestreamJoinChannelResult {
        joinTimeMillis = System.currentTimeMillis()
        return when {
            !initialized -> {
                logger.w("Cannot joinChannel, not initialized")
                LivestreamJoinChannelResult.Error.WrongState
            }
            // Joining again requires leaveChannel first, because that is what clears streaming.
            streaming -> {
                logger.w("Cannot joinChannel, already streaming")
                LivestreamJoinChannelResult.Error.WrongState
            }
            else -> {
                logger.v("Joining Livestream channel")
                val player = requireNotNull(playerView) { "State is initialized, but player view is null" }.player
                // The listener is added before load so that callbacks from this load reach it. The
                // one added by an earlier join is removed first, so a rejoin does not add a second.
                playerEventListener?.let(player::removeListener)
                player.addListener(PlayerEventListener(this, player).also { playerEventListener = it })
                // retryPlayback repeats this same load and play pair on this player.
                player.load(playbackUrl.toUri())
                player.play()
                streaming = true
                // Applied only after streaming is true, because while streaming is false mute and
                // unmute only store the request.
                pendingMute?.let {
                    if (it) mute() else unmute()
                }
                LivestreamJoinChannelResult.Success
            }
        }
    }

    /**
     * Outside streaming the request is stored for joinChannel; while streaming it mutes the player
     * and notifies listeners even if already muted.
     */
    override fun mute() {
        if (!initialized) {
            pendingMute = true
            logger.w("Cannot mute, not initialized")
        } else if (!streaming) {
            pendingMute = true
            logger.w("Cannot mute, not streaming")
        } else {
            requireNotNull(playerView) { "State is initialized, but player view is null" }.player.setMuted(true)
            muteListeners.forEach { reference ->
                val muteListener = reference.get()
                muteListener?.onMuteChanged(true)
            }
        }
    }

    /**
     * Mirrors mute with the opposite value. Both overwrite pendingMute, so the last call before
     * joining wins.
     */
    override fun unmute() {
        if (!initialized) {
            pendingMute = false
            logger.w("Cannot unmute, not initialized")
        } else if (!streaming) {
            pendingMute = false
            logger.w("Cannot unmute, not streaming")
        } else {
            requireNotNull(playerView) { "State is initialized, but player view is null" }.player.setMuted(false)
            muteListeners.forEach { reference ->
                val muteListener = reference.get()
                muteListener?.onMuteChanged(false)
            }
        }
    }

    override fun addOnMuteListener(listener: MuteListener) {
        // Listeners are held weakly and never removed, so one is called only while something else
        // keeps it alive.
        muteListeners.add(WeakReference(listener))
    }

    override fun leaveChannel(): LivestreamLeaveChannelResult {
        // These resets run before the state checks, so even a WrongState call drops a stored mute
        // and a pending retry.
        pendingMute = null
        retryJob?.cancel()
        retryJob = null
        return when {
            !initialized -> {
                logger.w("Cannot leaveChannel, not initialized")
                LivestreamLeaveChannelResult.Error.WrongState
            }
            !streaming -> {
                logger.w("Cannot leaveChannel, not streaming")
                LivestreamLeaveChannelResult.Error.WrongState
            }
            else -> {
                logger.v("Leaving Livestream channel")
                streaming = false
                requireNotNull(playerView) { "State is initialized, but player view is null" }.player.pause()
                stateListeners.forEach {
                    it.get()?.onLivestreamEvent(LivestreamState.Paused, livestreamId)
                }
                // This is the time since the latest join, while the buffering total spans all
                // joins. For example, leaving 60_000 ms after joining gives elapsedTimeInMillis
                // 60000.
                val timestamp = System.currentTimeMillis() - joinTimeMillis
                tracking.run {
                    tracker.reportBuffering(
                        bufferRatioValues = LivestreamTrackingValues.BufferRatioValues(
                            totalTimeSpentBuffering = bufferingTimeMillis.get(),
                            livestreamId = livestreamId,
                            elapsedTimeInMillis = timestamp,
                            provider = "ivs"
                        )
                    )
                }
                LivestreamLeaveChannelResult.Success
            }
        }
    }

    override fun setPlayerMode(playerMode: PlayerMode) {
        playerView?.resizeMode = if (playerMode == PlayerMode.FIT_MODE) ResizeMode.FIT else ResizeMode.FILL
    }

    override fun liveLatency(): Long = playerView?.player?.getLiveLatency() ?: 0

    override fun setCueListener(listener: LivestreamCueListener?) {
        cueListener = listener
    }

    override fun addLivestreamStateListener(stateListener: LivestreamStateListener) {
        stateListeners.add(WeakReference(stateListener))
    }

    /**
     * Destroys livestream provider, clearing resources and memory it use.
     */
    override fun destroy() {
        // As in leaveChannel, these resets happen before the state check, so they apply even when
        // destroy only logs.
        pendingMute = null
        retryJob?.cancel()
        retryJob = null
        when {
            // Allowed while initializing, so a half-finished initialize can still be torn down.
            !initialized && !initializing -> {
                logger.w("Cannot destroy when it is not initialized and is not initialising")
            }
            else -> {
                logger.v("Destroying Livestream")
                initializing = false
                initialized = false
                streaming = false
                // The flags are already false, so initialize can build a new view afterwards.
                // startupReported and the buffering total keep their values.
                playerView?.player?.release()
                playerView = null
            }
        }
    }

    internal companion object {
        /**
         * Reloads the same URL on the existing player with no attempt limit. Each further error
         * schedules another try after retryDelayMs, so retries repeat while errors keep coming.
         */
        internal fun retryPlayback(player: SingleHostLivestreamPlayer) {
            // No retry after leaveChannel or destroy: an error may still arrive once playback paused.
            if (!player.initialized || !player.streaming) {
                player.logger.w("Cannot retry, not initialized or not streaming")
                return
            }
            player.logger.v("Retrying playback attempt ${player.playbackUrl}")
            player.playerView?.player?.apply {
                load(player.playbackUrl.toUri())
                play()
            }
        }
    }
}
