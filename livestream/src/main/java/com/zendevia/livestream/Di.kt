/*
 * Builds the livestream dependency module. The player factory is built from the settings-loading
 * use case, the use case from the settings repository, and the repository from the environment
 * settings repository. So resolving the factory walks that whole chain. The log writer and
 * repository are registered as singles, and the use case as a factory.
 */
package com.zendevia.livestream

import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.di.module.DiModule
import com.zendevia.environmentsettings.EnvironmentSettingsRepository
import com.zendevia.livestream.internal.log.PlayerLogWriter
import com.zendevia.livestream.internal.settings.data.DefaultMultihostLivestreamSettingsRepository
import com.zendevia.livestream.settings.domain.MultihostLivestreamSettingsRepository
import com.zendevia.livestream.settings.domain.usecase.LoadMultihostLivestreamSettingsUseCase

val livestreamServiceModule: DiModule = module {
    singleProvide(PlayerLogWriter::class.java, "") { PlayerLogWriter() }
    // The use case is looked up with the same class and qualifier as its own registration below,
    // so the factory gets that binding.
    singleProvide(LivestreamPlayerFactory::class.java, "") {
        LivestreamPlayerFactory(
            provide(createKey("", LoadMultihostLivestreamSettingsUseCase::class.java), ParametersHolder())
        )
    }
    singleProvide(MultihostLivestreamSettingsRepository::class.java, "") {
        DefaultMultihostLivestreamSettingsRepository(
            provide(createKey("", EnvironmentSettingsRepository::class.java), ParametersHolder())
        )
    }
    // Uses factoryProvide where the other three bindings use singleProvide.
    factoryProvide(LoadMultihostLivestreamSettingsUseCase::class.java, "") {
        LoadMultihostLivestreamSettingsUseCase(
            provide(createKey("", MultihostLivestreamSettingsRepository::class.java), ParametersHolder())
        )
    }
}
