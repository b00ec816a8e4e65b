// Stand-in for the maker's player API (com.zendevia.player), which no registry serves.
package com.zendevia.player.listeners

fun interface MuteListener {
    fun onMuteChanged(muted: Boolean)
}
