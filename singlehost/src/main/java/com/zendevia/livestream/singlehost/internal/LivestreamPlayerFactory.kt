/*
 * Builds a SingleHostLivestreamPlayer each time the container asks for one. Two strings come from
 * the request's ParametersHolder. The Context, log writer and tracker are resolved from the module
 * at call time.
 */
package com.zendevia.livestream.singlehost.internal

import android.content.Context
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.livestream.singlehost.internal.log.SingleHostLogWriter
import com.zendevia.livestream.tracking.LivestreamTracker

/**
 * Factory for LivestreamPlayer
 * @property module [DiModule]
 */
internal class LivestreamPlayerFactory(
    private val module: DiModule,
) : Function1<ParametersHolder, SingleHostLivestreamPlayer> {
    /**
     * @return [SingleHostLivestreamPlayer] instance
     */
    override fun invoke(parametersHolder: ParametersHolder): SingleHostLivestreamPlayer {
        val context: Context =
            module.provide(createKey("", Context::class.java), ParametersHolder())
        // Throws IllegalStateException through error() when the caller did not pass this named
        // parameter; the playback URL below is handled the same way.
        val feedElementId: String =
            parametersHolder.getOrNull(String::class.java, "feedElementId")
                ?: error("No value found for type ${String::class.java}")
        val playbackUrl: String =
            parametersHolder.getOrNull(String::class.java, "SINGLE_HOST_LIVESTREAM_PLAYBACK_URL_QUALIFIER")
                ?: error("No value found for type ${String::class.java}")
        val logger: SingleHostLogWriter =
            module.provide(createKey("", SingleHostLogWriter::class.java), ParametersHolder())

        // The feed element id becomes the player's livestreamId, which is passed with state events
        // and tracking reports.
        return SingleHostLivestreamPlayer(
            context = context,
            livestreamId = feedElementId,
            playbackUrl = playbackUrl,
            logger = logger,
            livestreamTracker = module.provide(createKey("", LivestreamTracker::class.java), ParametersHolder()),
        )
    }
}
