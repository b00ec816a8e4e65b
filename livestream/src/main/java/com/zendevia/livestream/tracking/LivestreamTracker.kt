package com.zendevia.livestream.tracking

/**
 * Public livestream tracking API.
 *
 * Every reporting method takes a dedicated value class for that specific report type.
 */
public interface LivestreamTracker {

    /**
     * Reports a resolution event.
     *
     * @param resolutionValues typed payload describing the resolution
     */
    public fun reportResolution(resolutionValues: LivestreamTrackingValues.ResolutionValues)

    /**
     * Reports startup time metrics.
     *
     * @param startupTimeValues typed payload with startup time metrics
     */
    public fun reportStartupTime(startupTimeValues: LivestreamTrackingValues.StartupTimeValues)

    /**
     * Reports buffering metrics.
     *
     * @param bufferRatioValues typed payload with buffering metrics
     */
    public fun reportBuffering(bufferRatioValues: LivestreamTrackingValues.BufferRatioValues)

    /**
     * Reports an error.
     *
     * @param errorValues typed payload describing the error
     */
    public fun reportError(errorValues: LivestreamTrackingValues.ErrorValues)
}
