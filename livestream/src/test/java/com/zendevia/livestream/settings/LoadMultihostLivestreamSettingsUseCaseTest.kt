/*
 * Checks LoadMultihostLivestreamSettingsUseCase against a host repository whose answer the test
 * can swap through result and whose calls it counts in fetches. Each loadSettings call loads the
 * modules, takes the use case from GlobalDiScope and runs it under runBlocking. The test changes
 * result between calls. A Default result is returned but not kept, while a Remote one is mapped
 * field for field and then served again without another fetch.
 */
package com.zendevia.livestream.settings

import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.module
import com.zendevia.environmentsettings.EnvironmentConfig
import com.zendevia.environmentsettings.EnvironmentSettingsRepository
import com.zendevia.environmentsettings.EnvironmentSettingsResult
import com.zendevia.environmentsettings.MultiStreamConfig
import com.zendevia.environmentsettings.MultiStreamLayout
import com.zendevia.livestream.MultihostLivestreamLayout
import com.zendevia.livestream.MultihostLivestreamSettings
import com.zendevia.livestream.livestreamServiceModule
import com.zendevia.livestream.settings.domain.usecase.LoadMultihostLivestreamSettingsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class LoadMultihostLivestreamSettingsUseCaseTest {
    private val config = EnvironmentConfig(
        MultiStreamConfig("app-1", mapOf(1 to listOf(MultiStreamLayout(1.0, 0.5, 0.25, 0.0))))
    )
    /**
     * Counts repository calls. It ends at 2 because the third load is answered without fetching.
     */
    private var fetches = 0
    /**
     * Read on every fetch, so changing it between loads changes what the repository returns.
     */
    private var result: EnvironmentSettingsResult = EnvironmentSettingsResult.Remote(config)
    private val hostModule = module {
        singleProvide(EnvironmentSettingsRepository::class.java, "") {
            object : EnvironmentSettingsRepository {
                override suspend fun fetch(): EnvironmentSettingsResult = result.also { fetches++ }
            }
        }
    }

    /**
     * Loads the modules before each provide, then invokes the use case as a suspend function.
     */
    private fun loadSettings(): MultihostLivestreamSettings {
        GlobalDiScope.loadModules(hostModule, livestreamServiceModule)
        val useCase = GlobalDiScope.provide(
            createKey("", LoadMultihostLivestreamSettingsUseCase::class.java), ParametersHolder()
        )!!
        return runBlocking { useCase() }
    }

    @After
    fun unload() = GlobalDiScope.unloadModules(hostModule, livestreamServiceModule)

    // livestreamServiceModule keeps one repository for the process, so the whole sequence is one test.
    @Test
    fun mapsTheEnvironmentSettingsAndKeepsOnlyARemoteResult() {
        // A Default result is still returned to the caller, so appId app-0 comes back.
        result = EnvironmentSettingsResult.Default(config.copy(MultiStreamConfig("app-0", emptyMap())))
        assertEquals("app-0", loadSettings().appId)

        // The Default result was not kept, so this load fetches again. Each MultiStreamLayout
        // becomes a MultihostLivestreamLayout with the same four values.
        result = EnvironmentSettingsResult.Remote(config)
        val settings = loadSettings()
        assertEquals(
            MultihostLivestreamSettings("app-1", mapOf(1 to listOf(MultihostLivestreamLayout(1.0, 0.5, 0.25, 0.0)))),
            settings
        )
        // Once a Remote result is held, a changed answer (app-2) is never read. The settings stay
        // equal to the app-1 ones, and fetches stays at 2: one fetch for the Default load and one
        // for the Remote load.
        result = EnvironmentSettingsResult.Remote(config.copy(MultiStreamConfig("app-2", emptyMap())))
        assertEquals(settings, loadSettings())
        assertEquals(2, fetches)
    }
}
