/*
 * Outcomes of player creation: either a Success wrapping the player, or one of several singleton
 * Error cases that callers match exhaustively.
 */
package com.zendevia.livestream

internal sealed interface LivestreamPlayerFactoryResult {

    data class Success(val livestreamPlayer: LivestreamPlayer) : LivestreamPlayerFactoryResult

    sealed interface Error : LivestreamPlayerFactoryResult {

        object MissingModule : Error

        object InvalidPayload : Error

        object InvalidPlaybackUrl : Error

        object UnknownPayload : Error

        object FetchSettingsError : Error
    }
}
