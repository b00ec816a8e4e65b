/*
 * The outcome of leaving a channel is success, or failure from wrong state or not being joined.
 */
package com.zendevia.livestream

sealed interface LivestreamLeaveChannelResult {
    object Success : LivestreamLeaveChannelResult

    sealed interface Error : LivestreamLeaveChannelResult {
        object WrongState : Error
        object NotJoined : Error
    }
}
