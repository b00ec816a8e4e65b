/*
 * Player contract that also covers muting and livestream state observation. The player is
 * initialized with a player mode, joins and leaves a channel, and is finally destroyed. Each step
 * reports a typed result that includes wrong-state errors.
 */
package com.zendevia.livestream

import com.zendevia.common.PlayerMode
import com.zendevia.player.player.controller.PlayerMuteController

interface LivestreamPlayer : PlayerMuteController, LivestreamStateObservable {
    val isInitialized: Boolean
    val isInitializing: Boolean
    val isStreaming: Boolean
    val isPlaybackUrlValidationRequired: Boolean

    /**
     * On success, returns the view to show.
     */
    fun initialize(playerMode: PlayerMode): LivestreamInitializationResult

    fun joinChannel(): LivestreamJoinChannelResult

    fun leaveChannel(): LivestreamLeaveChannelResult

    fun setPlayerMode(playerMode: PlayerMode)

    fun liveLatency(): Long

    fun setCueListener(listener: LivestreamCueListener?)

    fun destroy()
}
