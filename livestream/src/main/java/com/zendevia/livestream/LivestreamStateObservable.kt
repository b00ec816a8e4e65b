/*
 * Lets callers register listeners for livestream state changes.
 */
package com.zendevia.livestream

interface LivestreamStateObservable {
    fun addLivestreamStateListener(stateListener: LivestreamStateListener)
}
