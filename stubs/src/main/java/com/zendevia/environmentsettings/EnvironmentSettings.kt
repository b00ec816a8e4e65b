// Stand-in for the maker's environment settings (com.zendevia.environmentsettings), which no registry serves.
package com.zendevia.environmentsettings

/** Implemented by the host app. */
interface EnvironmentSettingsRepository {
    suspend fun fetch(): EnvironmentSettingsResult
}

sealed interface EnvironmentSettingsResult {
    val environmentConfig: EnvironmentConfig

    /** Settings fetched from the remote source. */
    data class Remote(override val environmentConfig: EnvironmentConfig) : EnvironmentSettingsResult

    /** Settings the host app falls back to when the remote source can't be reached. */
    data class Default(override val environmentConfig: EnvironmentConfig) : EnvironmentSettingsResult
}

data class EnvironmentConfig(val multiStreamConfig: MultiStreamConfig)

data class MultiStreamConfig(val appId: String, val layouts: Map<Int, List<MultiStreamLayout>>)

data class MultiStreamLayout(val height: Double, val width: Double, val xAxis: Double, val yAxis: Double)
