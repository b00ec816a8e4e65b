// Stand-in for the maker's common livestream types (com.zendevia.common.livestream), which no registry serves.
package com.zendevia.common.livestream

/** Provider names. */
object LivestreamProvider {
    const val IVS = "IVS"
    const val AGORA = "AGORA"
}

data class LivestreamProviderInfo(val name: String, val payload: Payload? = null) {
    /** What a multi-host stream is joined with. */
    data class Payload(val token: String, val uid: Int)
}

data class LivestreamStreamer(val uid: Int, val username: String)
