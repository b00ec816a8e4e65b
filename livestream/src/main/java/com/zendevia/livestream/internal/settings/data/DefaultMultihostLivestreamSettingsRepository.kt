/*
 * Builds multi-host livestream settings from the environment settings repository. It copies the
 * multi-stream app id and converts each keyed layout list into MultihostLivestreamLayout values
 * with the same size and position. A result that came from the remote source is kept in memory, so
 * later calls return it without fetching again.
 */
package com.zendevia.livestream.internal.settings.data

import com.zendevia.environmentsettings.EnvironmentSettingsRepository
import com.zendevia.environmentsettings.EnvironmentSettingsResult
import com.zendevia.livestream.MultihostLivestreamLayout
import com.zendevia.livestream.MultihostLivestreamSettings
import com.zendevia.livestream.settings.domain.MultihostLivestreamSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DefaultMultihostLivestreamSettingsRepository(
    private val environmentSettingsRepository: EnvironmentSettingsRepository,
) : MultihostLivestreamSettingsRepository {

    /**
     * Null until a remote-sourced result is stored, and never cleared afterwards, so the first
     * remote result is served for the lifetime of this instance.
     */
    @Volatile
    private var cachedSettings: MultihostLivestreamSettings? = null

    override suspend fun fetch(): MultihostLivestreamSettings {
        // On a cache miss the fetch runs on the IO dispatcher, and a non-remote result leaves the
        // cache empty, so the next call fetches again.
        return cachedSettings ?: withContext(Dispatchers.IO) {
            val result = environmentSettingsRepository.fetch()

            MultihostLivestreamSettings(
                appId = result.environmentConfig.multiStreamConfig.appId,
                layouts = result.environmentConfig.multiStreamConfig.layouts.mapValues { (_, layout) ->
                    layout.map {
                        MultihostLivestreamLayout(
                            height = it.height,
                            width = it.width,
                            xAxis = it.xAxis,
                            yAxis = it.yAxis,
                        )
                    }
                },
            ).also {
                // Only settings from the remote source are cached
                if (result is EnvironmentSettingsResult.Remote) {
                    cachedSettings = it
                }
            }
        }
    }
}
