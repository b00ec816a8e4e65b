/*
 * Picks and builds a livestream player for a stream from the provider named in its info. IVS uses
 * the single-host player. Agora prefers the multi-host player and falls back to the single-host
 * one. Whether a player is registered is checked through GlobalDiScope.find with a qualifier key.
 * The player itself comes from GlobalDiScope.provide, called with named parameters built from the
 * stream id, playback URL, payload and loaded settings. Bad input or an absent module is returned
 * as a LivestreamPlayerFactoryResult error, but a failed lookup after a passed check throws.
 */
package com.zendevia.livestream

import com.zendevia.common.livestream.LivestreamProvider
import com.zendevia.common.livestream.LivestreamProviderInfo
import com.zendevia.di.GlobalDiScope
import com.zendevia.di.common.DiParameter
import com.zendevia.di.common.createKey
import com.zendevia.di.functions.parametersOf
import com.zendevia.livestream.internal.log.PlayerLogWriter
import com.zendevia.livestream.settings.domain.usecase.LoadMultihostLivestreamSettingsUseCase

internal class LivestreamPlayerFactory(
    private val loadMultihostLivestreamSettingsUseCase: LoadMultihostLivestreamSettingsUseCase
) {

    /**
     * Writes the warnings for missing payloads or URLs and the error for unknown providers.
     */
    private val logger = PlayerLogWriter()

    /**
     * Each call resolves a new lookup. The chosen branch depends only on providerInfo.name and
     * which player qualifiers are registered at that moment.
     */
    suspend fun getLivestreamPlayer(
        streamableId: String,
        providerInfo: LivestreamProviderInfo,
        playbackUrl: String?
    ): LivestreamPlayerFactoryResult {
        return when (providerInfo.name) {
            LivestreamProvider.IVS -> {
                // IVS cannot use the multi-host player, so without the single-host module the
                // result is MissingModule rather than an exception.
                if (hasSingleHostLivestreamPlayer()) {
                    getIvsLivestream(streamableId = streamableId, livestreamPlaybackUrl = playbackUrl)
                } else {
                    LivestreamPlayerFactoryResult.Error.MissingModule
                }
            }
            LivestreamProvider.AGORA -> {
                when {
                    // The fallback passes playbackUrl, not the Agora payload. An Agora stream with
                    // only a multi-host payload and a null URL therefore ends as
                    // InvalidPlaybackUrl when only the single-host module is present.
                    hasMultiHostLivestreamPlayer() -> getAgoraLivestream(streamableId, providerInfo)
                    // fallback to ivs player
                    hasSingleHostLivestreamPlayer() -> getIvsLivestream(streamableId, playbackUrl)
                    else -> LivestreamPlayerFactoryResult.Error.MissingModule
                }
            }
            else -> {
                // Any provider name other than IVS or AGORA lands here.
                logger.e("Unknown Livestream payload!")
                LivestreamPlayerFactoryResult.Error.UnknownPayload
            }
        }
    }

    fun isSingleHostSupported(): Boolean {
        return hasSingleHostLivestreamPlayer()
    }

    fun isMultiHostSupported(): Boolean {
        // Returns true if either module is present, because getLivestreamPlayer falls back to the
        // single-host player for Agora streams.
        return hasMultiHostLivestreamPlayer() || hasSingleHostLivestreamPlayer()
    }

    fun hasMultiHostLivestreamPlayer(): Boolean {
        return GlobalDiScope.find(
            createKey(MULTI_HOST_LIVESTREAM_PLAYER_QUALIFIER, LivestreamPlayer::class.java)
        )
    }

    private fun hasSingleHostLivestreamPlayer(): Boolean {
        return GlobalDiScope.find(
            createKey(SINGLE_HOST_LIVESTREAM_PLAYER_QUALIFIER, LivestreamPlayer::class.java)
        )
    }

    private fun getIvsLivestream(
        streamableId: String,
        livestreamPlaybackUrl: String?
    ): LivestreamPlayerFactoryResult {
        // The return inside run leaves getIvsLivestream itself, so no DI lookup is attempted for a
        // null URL.
        val validLivestreamPlaybackUrl = livestreamPlaybackUrl ?: run {
            logger.w("Invalid IVS Livestream payload!")
            return LivestreamPlayerFactoryResult.Error.InvalidPlaybackUrl
        }
        // The same "feedElementId" name is used in the Agora path, so both players receive the
        // stream id under one name.
        val args = listOf(
            DiParameter(streamableId, "feedElementId"),
            DiParameter(validLivestreamPlaybackUrl, SINGLE_HOST_LIVESTREAM_PLAYBACK_URL_QUALIFIER)
        ).toTypedArray()
        val key = createKey(SINGLE_HOST_LIVESTREAM_PLAYER_QUALIFIER, LivestreamPlayer::class.java)
        // Throws IllegalStateException if provide yields null, even after the find check has
        // passed.
        val provided = GlobalDiScope.provide(key, parametersOf(*args))
            ?: throw IllegalStateException("No value found for type ${LivestreamPlayer::class.java}")
        // This unchecked cast throws ClassCastException if the binding returns some other type.
        val player = provided as LivestreamPlayer
        return LivestreamPlayerFactoryResult.Success(player)
    }

    private suspend fun getAgoraLivestream(
        streamableId: String,
        livestreamProviderInfo: LivestreamProviderInfo
    ): LivestreamPlayerFactoryResult {
        // Checked before the settings load, so a missing payload never triggers the suspend call.
        val agoraPayload = livestreamProviderInfo.payload ?: run {
            logger.w("Invalid Agora Livestream payload!")
            return LivestreamPlayerFactoryResult.Error.InvalidPayload
        }
        // Settings are loaded again on every Agora request, and nothing here catches a failure
        // from this call.
        val settings = loadMultihostLivestreamSettingsUseCase.invoke()
        val args = listOf(
            DiParameter(settings, MULTI_HOST_LIVESTREAM_ENVIRONMENT_SETTINGS_QUALIFIER),
            DiParameter(streamableId, "feedElementId"),
            DiParameter(streamableId, MULTI_HOST_LIVESTREAM_CHANNEL_NAME_QUALIFIER),
            DiParameter(agoraPayload.token, MULTI_HOST_LIVESTREAM_TOKEN_QUALIFIER),
            DiParameter(agoraPayload.uid, MULTI_HOST_LIVESTREAM_UID)
        ).toTypedArray()
        val key = createKey(MULTI_HOST_LIVESTREAM_PLAYER_QUALIFIER, LivestreamPlayer::class.java)
        val provided = GlobalDiScope.provide(key, parametersOf(*args))
            ?: throw IllegalStateException("No value found for type ${LivestreamPlayer::class.java}")
        val player = provided as LivestreamPlayer
        return LivestreamPlayerFactoryResult.Success(player)
    }

    /**
     * Each qualifier's value equals its name. Renaming a value breaks lookups by modules that
     * register or read the same string.
     */
    companion object {
        const val SINGLE_HOST_LIVESTREAM_PLAYER_QUALIFIER = "SINGLE_HOST_LIVESTREAM_PLAYER_QUALIFIER"
        const val SINGLE_HOST_LIVESTREAM_PLAYBACK_URL_QUALIFIER =
            "SINGLE_HOST_LIVESTREAM_PLAYBACK_URL_QUALIFIER"

        const val MULTI_HOST_LIVESTREAM_PLAYER_QUALIFIER = "MULTI_HOST_LIVESTREAM_PLAYER_QUALIFIER"
        const val MULTI_HOST_LIVESTREAM_ENVIRONMENT_SETTINGS_QUALIFIER =
            "MULTI_HOST_LIVESTREAM_ENVIRONMENT_SETTINGS_QUALIFIER"
        const val MULTI_HOST_LIVESTREAM_CHANNEL_NAME_QUALIFIER =
            "MULTI_HOST_LIVESTREAM_CHANNEL_NAME_QUALIFIER"
        const val MULTI_HOST_LIVESTREAM_TOKEN_QUALIFIER = "MULTI_HOST_LIVESTREAM_TOKEN_QUALIFIER"
        const val MULTI_HOST_LIVESTREAM_UID = "MULTI_HOST_LIVESTREAM_UID"
    }
}
