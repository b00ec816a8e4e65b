package com.zendevia.livestream.singlehost.internal

import com.zendevia.di.common.ParametersHolder
import com.zendevia.livestream.singlehost.internal.log.SingleHostLogWriter

/**
 * Builds the log writer that the module shares between its players.
 */
internal object SingleHostLogWriterFactory : (ParametersHolder) -> SingleHostLogWriter {
    override fun invoke(parametersHolder: ParametersHolder): SingleHostLogWriter = SingleHostLogWriter()
}
