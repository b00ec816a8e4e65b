/*
 * Loads multi-host livestream settings by calling the repository's fetch on the IO dispatcher and
 * returning its result unchanged.
 */
package com.zendevia.livestream.settings.domain.usecase

import com.zendevia.livestream.MultihostLivestreamSettings
import com.zendevia.livestream.settings.domain.MultihostLivestreamSettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadMultihostLivestreamSettingsUseCase(
    private val multihostLivestreamSettingsRepository: MultihostLivestreamSettingsRepository,
) {
    /**
     * The invoke operator lets callers run the use case as a function call.
     */
    suspend operator fun invoke(): MultihostLivestreamSettings = withContext(Dispatchers.IO) {
        multihostLivestreamSettingsRepository.fetch()
    }
}
