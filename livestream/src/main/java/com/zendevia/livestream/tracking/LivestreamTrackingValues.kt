package com.zendevia.livestream.tracking

/** Rich tracked values for a tracking event. */
public sealed interface LivestreamTrackingValues {

    /**
     * Startup is counted in whole seconds, unlike elapsedTimeInMillis on the same value, so
     * convert before comparing the two.
     */
    public data class StartupTimeValues(
        val startupSeconds: Int,
        override val livestreamId: String,
        override val elapsedTimeInMillis: Long,
        override val provider: String
    ) : LivestreamTrackingValues

    public data class BufferRatioValues(
        val totalTimeSpentBuffering: Long,
        override val livestreamId: String,
        override val elapsedTimeInMillis: Long,
        override val provider: String
    ) : LivestreamTrackingValues

    /**
     * Equality covers bitrate as well as size, so equal dimensions with different bitrates are
     * distinct values.
     */
    public data class ResolutionValues(
        val width: Int,
        val height: Int,
        val bitrate: Int,
        override val livestreamId: String,
        override val elapsedTimeInMillis: Long,
        override val provider: String
    ) : LivestreamTrackingValues

    /**
     * Adding another case to this sealed interface breaks every exhaustive when expression over it
     * until that case is handled.
     */
    public data class ErrorValues(
        val errorCode: Int,
        val errorMessage: String,
        override val livestreamId: String,
        override val elapsedTimeInMillis: Long,
        override val provider: String
    ) : LivestreamTrackingValues

    /**
     * Livestream's id value associated with the event.
     */
    public val livestreamId: String

    /**
     * Elapsed time value in milliseconds associated with the event.
     */
    public val elapsedTimeInMillis: Long

    /**
     * Livestream provider value associated with the event.
     */
    public val provider: String
}
