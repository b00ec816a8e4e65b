/*
 * The outcome of joining a channel is success, or failure from wrong state, being already joined,
 * or a joining error.
 */
package com.zendevia.livestream

sealed interface LivestreamJoinChannelResult {
    object Success : LivestreamJoinChannelResult

    sealed interface Error : LivestreamJoinChannelResult {
        object WrongState : Error
        object AlreadyJoined : Error
        object ErrorJoining : Error
    }
}
