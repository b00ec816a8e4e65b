/*
 * Adds two bindings to a DiModule: the log writer and the single-host LivestreamPlayer factory.
 */
package com.zendevia.livestream.singlehost.internal

import com.zendevia.di.module.DiModule
import com.zendevia.livestream.LivestreamPlayer
import com.zendevia.livestream.singlehost.internal.log.SingleHostLogWriter

/**
 * Livestream module for DiModule object
 */
internal object LivestreamModule : (DiModule) -> Unit {
    /**
     * Registers [LivestreamPlayer] as a factory into [DiModule]
     */
    override fun invoke(module: DiModule) {
        // This is the same key the player factory later resolves with createKey, so the writer is
        // found when a player is built.
        module.singleProvide(
            SingleHostLogWriter::class.java,
            "",
            SingleHostLogWriterFactory,
        )
        module.factoryProvide(
            LivestreamPlayer::class.java,
            "SINGLE_HOST_LIVESTREAM_PLAYER_QUALIFIER",
            LivestreamPlayerFactory(module),
        )
    }
}
