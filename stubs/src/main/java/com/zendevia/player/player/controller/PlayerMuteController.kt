// Stand-in for the maker's player API (com.zendevia.player), which no registry serves.
package com.zendevia.player.player.controller

import com.zendevia.player.listeners.MuteListener

interface PlayerMuteController {
    val isMuted: Boolean

    fun mute()

    fun unmute()

    fun addOnMuteListener(listener: MuteListener)
}
