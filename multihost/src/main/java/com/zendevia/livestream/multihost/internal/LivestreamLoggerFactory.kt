package com.zendevia.livestream.multihost.internal

import com.zendevia.di.common.ParametersHolder
import com.zendevia.livestream.multihost.internal.log.MultihostLogWriter

/**
 * Builds the log writer that the module shares between its players.
 */
internal object LivestreamLoggerFactory : (ParametersHolder) -> MultihostLogWriter {
    override fun invoke(parametersHolder: ParametersHolder): MultihostLogWriter = MultihostLogWriter()
}
