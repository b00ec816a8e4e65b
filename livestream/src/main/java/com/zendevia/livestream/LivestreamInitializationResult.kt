/*
 * The outcome of initialization is either the view to display, or an error that wraps an engine
 * exception or reports wrong state.
 */
package com.zendevia.livestream

import android.view.View

sealed interface LivestreamInitializationResult {
    data class Success(val livestreamView: View) : LivestreamInitializationResult

    sealed interface Error : LivestreamInitializationResult {
        data class EngineFailed(val exception: Exception) : Error
        object WrongState : Error
    }
}
