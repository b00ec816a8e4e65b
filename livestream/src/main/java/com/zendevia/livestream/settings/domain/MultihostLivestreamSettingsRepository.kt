package com.zendevia.livestream.settings.domain

import com.zendevia.livestream.MultihostLivestreamSettings

/**
 * Interface for managing multi-host livestream settings.
 */
internal interface MultihostLivestreamSettingsRepository {

    /**
     * Fetches multi-host livestream settings.
     *
     * @return [MultihostLivestreamSettings] instance.
     */
    suspend fun fetch(): MultihostLivestreamSettings
}
