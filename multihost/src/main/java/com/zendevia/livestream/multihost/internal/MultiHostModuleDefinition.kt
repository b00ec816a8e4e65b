/*
 * Registers the multi-host bindings in a DiModule: one shared MultihostLogWriter, and a factory
 * that builds a new MultiHostLivestreamPlayer for every request under the multi-host player
 * qualifier. The factory reads the settings, feed element id, channel name, token and uid from the
 * call parameters. It takes the Context, log writer and tracker from the module, and creates a new
 * MultiHostLayoutManager for each player.
 */
package com.zendevia.livestream.multihost.internal

import android.content.Context
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.module.DiModule
import com.zendevia.livestream.LivestreamPlayer
import com.zendevia.livestream.MultihostLivestreamSettings
import com.zendevia.livestream.multihost.internal.log.MultihostLogWriter
import com.zendevia.livestream.tracking.LivestreamTracker

@Suppress("FunctionName")
internal class MultiHostModuleDefinition : (DiModule) -> Unit {
    override fun invoke(module: DiModule) {
        module.singleProvide(MultihostLogWriter::class.java, "", LivestreamLoggerFactory)
        module.factoryProvide(
            LivestreamPlayer::class.java,
            "MULTI_HOST_LIVESTREAM_PLAYER_QUALIFIER"
        ) { parameters ->
            val multihostLivestreamSettings = parameters.getOrNull(
                MultihostLivestreamSettings::class.java,
                "MULTI_HOST_LIVESTREAM_ENVIRONMENT_SETTINGS_QUALIFIER"
            ) ?: throw IllegalStateException("No value found for type ${MultihostLivestreamSettings::class.java}")

            // The layout manager gets the settings' layouts map, which it reads by streamer count.
            val layoutManager = MultiHostLayoutManager(
                module.provide(createKey("", Context::class.java), ParametersHolder()),
                multihostLivestreamSettings.layouts
            )

            MultiHostLivestreamPlayer(
                context = module.provide(createKey("", Context::class.java), ParametersHolder()),
                feedElementId = parameters.getOrNull(String::class.java, "feedElementId")
                    ?: throw IllegalStateException("No value found for type ${String::class.java}"),
                appId = multihostLivestreamSettings.appId,
                channelName = parameters.getOrNull(String::class.java, "MULTI_HOST_LIVESTREAM_CHANNEL_NAME_QUALIFIER") ?: throw IllegalStateException("No value found for type ${String::class.java}"),
                token = parameters.getOrNull(String::class.java, "MULTI_HOST_LIVESTREAM_TOKEN_QUALIFIER") ?: throw IllegalStateException("No value found for type ${String::class.java}"),
                uid = parameters.getOrNull(Int::class.javaObjectType, "MULTI_HOST_LIVESTREAM_UID") ?: throw IllegalStateException("No value found for type ${Int::class.javaObjectType}"),
                layoutManager = layoutManager,
                multihostWriter = module.provide(createKey("", MultihostLogWriter::class.java), ParametersHolder()),
                livestreamTracker = module.provide(createKey("", LivestreamTracker::class.java), ParametersHolder()),
            )
        }
    }

    internal companion object {
        /**
         * A single shared definition, exposed to Java callers as a static field.
         */
        @JvmField
        val instance = MultiHostModuleDefinition()
    }
}
