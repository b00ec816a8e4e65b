/*
 * Wraps an Agora RtcEngine that initialize creates as an audience member in live-broadcasting
 * mode. joinChannel joins with the token, channel name and uid, and the engine answers through
 * eventHandler. Those callbacks set streaming on join success and give each joined user a
 * layoutManager view bound to its video. They also drop offline users, turn stream messages into
 * transcription text and send errors to the tracker. The initialized, initializing, joined and
 * streaming flags gate each public method, and destroy resets them all.
 */
package com.zendevia.livestream.multihost.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.protobuf.InvalidProtocolBufferException
import com.zendevia.common.PlayerMode
import com.zendevia.common.livestream.LivestreamStreamer
import com.zendevia.livestream.LivestreamCueListener
import com.zendevia.livestream.LivestreamInitializationResult
import com.zendevia.livestream.LivestreamJoinChannelResult
import com.zendevia.livestream.LivestreamLeaveChannelResult
import com.zendevia.livestream.LivestreamMultihostController
import com.zendevia.livestream.LivestreamPlayer
import com.zendevia.livestream.LivestreamState
import com.zendevia.livestream.LivestreamStateListener
import com.zendevia.livestream.multihost.Text
import com.zendevia.livestream.multihost.internal.log.MultihostLogWriter
import com.zendevia.livestream.tracking.LivestreamTracker
import com.zendevia.player.listeners.MuteListener
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Plays a livestream with several hosts over the Agora RTC engine, one view per remote user.
 * Lifecycle is initialize, then joinChannel, then leaveChannel, then destroy.
 */
@Suppress("LongParameterList", "TooManyFunctions")
internal class MultiHostLivestreamPlayer(
    private val context: Context,
    private val feedElementId: String,
    private val appId: String,
    private val channelName: String,
    private val token: String,
    private val uid: Int,
    val layoutManager: MultiHostLayoutManager,
    private val multihostWriter: MultihostLogWriter,
    livestreamTracker: LivestreamTracker,
) : LivestreamPlayer, LivestreamMultihostController {

    /**
     * This player is given no playback URL; it joins by channel name, token and uid.
     */
    override val isPlaybackUrlValidationRequired = false

    /**
     * Set only after the engine is created and configured without throwing; cleared by destroy.
     */
    private var initialized = false
    override val isInitialized: Boolean
        get() = initialized

    /**
     * True only while initialize runs its try block. The finally block resets it, so it is false
     * once initialize returns, on success or failure.
     */
    private var initializing = false
    override val isInitializing: Boolean
        get() = initializing

    /**
     * Set by the engine's join success, cleared by leave.
     */
    private var streaming = false
    override val isStreaming: Boolean
        get() = streaming

    /**
     * Set when engine.joinChannel returns 0, before any callback. Between that and
     * onJoinChannelSuccess, joined is true while streaming is still false.
     */
    private var joined = false

    private var muted = false
    override val isMuted: Boolean
        get() = muted

    /**
     * Null before initialize, after a failed create, and after destroy. Every engine call checks
     * it first.
     */
    private var engine: RtcEngine? = null
    /**
     * Applied to each new remote canvas in onUserJoined and to existing users by setPlayerMode.
     */
    private var renderMode = VideoCanvas.RENDER_MODE_FIT
    /**
     * Set at each join. onError reports the current time minus this value; for example, an error
     * 1500 ms after joining is reported as 1500.
     */
    private var joinTimeMillis = 0L
    /**
     * Written by the stats callback and read by liveLatency. liveLatency gives 0 until the first
     * stats arrive.
     */
    private var lastRemoteVideoStats: IRtcEngineEventHandler.RemoteVideoStats? = null
    private var cueListener: LivestreamCueListener? = null
    private val errorReporter = LivestreamErrorReporter(livestreamTracker, feedElementId)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Listeners are held weakly. A cleared reference stays in the list and is skipped when events
     * go out.
     */
    private val muteListeners: MutableList<WeakReference<MuteListener>> = mutableListOf()
    private val stateListeners: MutableList<WeakReference<LivestreamStateListener>> = mutableListOf()

    /**
     * Starts empty, and each parsed stream message replaces the whole value.
     */
    private val transcription = MutableStateFlow("")
    override val transcriptionStringState: StateFlow<String>
        get() = transcription

    /**
     * Engine callbacks come off the main thread, so view and state work is posted to it.
     */
    private val eventHandler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            mainHandler.post {
                // streaming and the Streaming event are set together on the main thread, after
                // joinChannel has already returned Success.
                streaming = true
                notifyState(LivestreamState.Streaming)
            }
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            mainHandler.post {
                // addStreamerView gives the view for this uid. The canvas then ties the uid's
                // remote video to it with the current renderMode. engine is read with ?. because
                // destroy may have cleared it before this posted block runs.
                val view = layoutManager.addStreamerView(uid)
                engine?.setupRemoteVideo(VideoCanvas(view, renderMode, uid))
            }
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            mainHandler.post {
                // Removing the binding before relayoutViews lets the remaining views be placed as
                // if this user had never joined.
                layoutManager.bindingsByUid.remove(uid)
                layoutManager.relayoutViews()
            }
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            // Posted because the toggle changes the visibility of the user's views.
            mainHandler.post { VideoVisibilityToggle(state, this@MultiHostLivestreamPlayer, uid).update() }
        }

        override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
            // Only a field write, so it is not posted to the main thread.
            lastRemoteVideoStats = stats
        }

        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            try {
                // The words' texts are joined with single spaces; for example, the words hello and
                // world give "hello world". StateFlow accepts the write from the engine thread.
                transcription.value = Text.parseFrom(data).wordsList.joinToString(" ") { it.text }
            } catch (e: InvalidProtocolBufferException) {
                // On a parse failure, the transcription keeps its previous value.
                multihostWriter.w("Cannot read stream message: $e")
            }
        }

        override fun onError(err: Int) {
            multihostWriter.e("Engine error: $err")
            // Reports the time elapsed since the last join, as set in joinChannel.
            errorReporter.reportError(err, System.currentTimeMillis() - joinTimeMillis)
        }
    }

    override fun initialize(playerMode: PlayerMode): LivestreamInitializationResult {
        // A second call, whether during or after initialization, changes nothing and returns
        // WrongState.
        if (initialized || initializing) {
            multihostWriter.w("Cannot initialize, already initialized or initializing")
            return LivestreamInitializationResult.Error.WrongState
        }
        multihostWriter.v("Initializing Livestream")
        initializing = true
        return try {
            // Not built in apply: the config's own context and appId getters would shadow these.
            val config = RtcEngineConfig()
            config.mContext = context
            config.mAppId = appId
            config.mEventHandler = eventHandler
            config.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            // If create throws, engine stays null and the catch below returns EngineFailed. The
            // audience role and enableVideo are set on the engine before it is stored.
            engine = RtcEngine.create(config).apply {
                setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
                enableVideo()
            }
            // FIT_MODE maps to RENDER_MODE_FIT; any other mode maps to RENDER_MODE_HIDDEN.
            renderMode = renderModeOf(playerMode)
            initialized = true
            // Returns the layout manager's single container, so every successful initialize gives
            // the same view instance.
            LivestreamInitializationResult.Success(layoutManager.multihostContainer)
        } catch (e: Exception) {
            multihostWriter.e("Cannot create the engine: $e")
            LivestreamInitializationResult.Error.EngineFailed(e)
        } finally {
            initializing = false
        }
    }

    override fun joinChannel(): LivestreamJoinChannelResult {
        // A local copy, so the null check also smart-casts the mutable field.
        val engine = engine
        return when {
            // The checks run in order, so an uninitialized player reports WrongState even if
            // joined is stale.
            !initialized || engine == null -> {
                multihostWriter.w("Cannot joinChannel, not initialized")
                LivestreamJoinChannelResult.Error.WrongState
            }
            joined -> {
                multihostWriter.w("Cannot joinChannel, already joined")
                LivestreamJoinChannelResult.Error.AlreadyJoined
            }
            else -> {
                multihostWriter.v("Joining Livestream channel")
                // Recorded before the engine call, so it changes even when the join fails.
                joinTimeMillis = System.currentTimeMillis()
                val options = ChannelMediaOptions().apply {
                    clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
                    channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
                    autoSubscribeAudio = true
                    autoSubscribeVideo = true
                }
                val result = engine.joinChannel(token, channelName, uid, options)
                // Any non-zero return counts as a failure and leaves joined false.
                if (result != 0) {
                    multihostWriter.e("Cannot joinChannel, engine returned $result")
                    LivestreamJoinChannelResult.Error.ErrorJoining
                } else {
                    joined = true
                    LivestreamJoinChannelResult.Success
                }
            }
        }
    }

    override fun leaveChannel(): LivestreamLeaveChannelResult {
        val engine = engine
        return when {
            !initialized || engine == null -> {
                multihostWriter.w("Cannot leaveChannel, not initialized")
                LivestreamLeaveChannelResult.Error.WrongState
            }
            !joined -> {
                multihostWriter.w("Cannot leaveChannel, not joined")
                LivestreamLeaveChannelResult.Error.NotJoined
            }
            else -> {
                multihostWriter.v("Leaving Livestream channel")
                // Unlike Streaming, which waits for the engine callback, the Paused event is sent
                // at once, on the caller's thread.
                engine.leaveChannel()
                joined = false
                streaming = false
                notifyState(LivestreamState.Paused)
                LivestreamLeaveChannelResult.Success
            }
        }
    }

    override fun mute() = setMuted(true)

    override fun unmute() = setMuted(false)

    private fun setMuted(muted: Boolean) {
        // Before initialize or after destroy, the call changes nothing and notifies no listener.
        val engine = engine ?: run {
            multihostWriter.w("Cannot ${if (muted) "mute" else "unmute"}, not initialized")
            return
        }
        // Mutes or unmutes every remote audio stream. The flag and the listeners are updated only
        // after the engine call.
        engine.muteAllRemoteAudioStreams(muted)
        this.muted = muted
        // Listeners hear every call, even when the value does not change; calling mute twice sends
        // true twice.
        muteListeners.forEach { it.get()?.onMuteChanged(muted) }
    }

    override fun addOnMuteListener(listener: MuteListener) {
        muteListeners.add(WeakReference(listener))
    }

    override fun addLivestreamStateListener(stateListener: LivestreamStateListener) {
        stateListeners.add(WeakReference(stateListener))
    }

    private fun notifyState(state: LivestreamState) {
        stateListeners.forEach { it.get()?.onLivestreamEvent(state, feedElementId) }
    }

    override fun updateActiveStreamers(activeStreamers: Set<LivestreamStreamer>) {
        // The streamers are stored for relayoutViews. Every user who already has a view and
        // matches a streamer by uid is bound to that streamer's data; users with no match keep
        // their old binding.
        layoutManager.streamers = activeStreamers
        layoutManager.bindingsByUid.forEach { (uid, binding) ->
            activeStreamers.find { it.uid == uid }?.let { UserViewBinder.bindUserView(binding, it) }
        }
        layoutManager.relayoutViews()
    }

    override fun setPlayerMode(playerMode: PlayerMode) {
        renderMode = renderModeOf(playerMode)
        // Only users who already have a view are changed here. Later users get the new renderMode
        // through onUserJoined.
        layoutManager.bindingsByUid.keys.forEach {
            engine?.setRemoteRenderMode(it, renderMode, Constants.VIDEO_MIRROR_MODE_AUTO)
        }
    }

    override fun liveLatency(): Long = lastRemoteVideoStats?.e2eDelay?.toLong() ?: 0

    /**
     * Kept for the API; this stream carries no cues.
     */
    override fun setCueListener(listener: LivestreamCueListener?) {
        cueListener = listener
    }

    override fun destroy() {
        // When the player was never initialized, this only logs and returns.
        if (!initialized && !initializing) {
            multihostWriter.w("Cannot destroy when it is not initialized and is not initialising")
            return
        }
        multihostWriter.v("Destroying Livestream")
        // Leaving first sends Paused to the state listeners before the engine goes away.
        if (joined) leaveChannel()
        // RtcEngine.destroy is called on the class, not on the instance, and the field is cleared
        // afterwards.
        RtcEngine.destroy()
        engine = null
        // With every flag reset, initialize can run again; the player test does this with
        // FILL_MODE.
        initializing = false
        initialized = false
        joined = false
        streaming = false
    }

    private fun renderModeOf(playerMode: PlayerMode) =
        if (playerMode == PlayerMode.FIT_MODE) VideoCanvas.RENDER_MODE_FIT else VideoCanvas.RENDER_MODE_HIDDEN
}
