/*
 * Fills a user tile with the streamer's uppercased first letter on a colored badge, and with the
 * username as given.
 */
package com.zendevia.livestream.multihost.internal

import androidx.appcompat.content.res.AppCompatResources
import com.zendevia.common.livestream.LivestreamStreamer
import com.zendevia.livestream.multihost.databinding.FwMultihostUserViewBinding
import kotlin.math.abs

internal object UserViewBinder {

    fun bindUserView(binding: FwMultihostUserViewBinding, streamer: LivestreamStreamer) {
        // The modulo 6 below matches the six entries in this array; for example, a hash of 13
        // picks index 1.
        val initialColors = MultiHostLayoutManager.initialColors

        val username = streamer.username.uppercase()
        // An empty username shows a single space.
        binding.userInitial.text = (username.firstOrNull() ?: ' ').toString()

        // The background color is picked from the username's hash, so it stays the same for a user
        val initialColor = initialColors[abs(streamer.username.hashCode()) % 6]
        binding.userInitial.backgroundTintList = AppCompatResources.getColorStateList(binding.root.context, initialColor)
        binding.userUsername.text = streamer.username
    }
}
