/*
 * Turns numeric engine error codes into tracker error events for one livestream. The reporter is
 * built with a tracker and a livestream id. Each reportError call looks up a readable name in the
 * shared errorNames table, then passes the code, name, id, elapsed time and a fixed provider tag
 * to LivestreamTracker.reportError.
 */
package com.zendevia.livestream.multihost.internal

import com.zendevia.livestream.tracking.LivestreamTracker
import com.zendevia.livestream.tracking.LivestreamTrackingValues

internal class LivestreamErrorReporter(
    private val livestreamTracker: LivestreamTracker,
    private val livestreamId: String,
) {

    /**
     * Sends an engine error code to the tracker under its name, with the time since join.
     */
    fun reportError(errorCode: Int, elapsedTimeInMillis: Long) {
        // Each call reports at once; nothing is batched or deduplicated, so a code that repeats
        // produces repeated events.
        livestreamTracker.reportError(
            errorValues = LivestreamTrackingValues.ErrorValues(
                errorCode = errorCode,
                errorMessage = errorNames[errorCode] ?: "UNKNOWN_ERROR",
                livestreamId = livestreamId,
                elapsedTimeInMillis = elapsedTimeInMillis,
                provider = "agora"
            )
        )
    }

    companion object {
        /**
         * Public lookup from error code to name. The keys are sparse, so only the listed codes get
         * a specific name.
         */
        val errorNames = mapOf(
            1 to "FAILED",
            2 to "INVALID_ARGUMENT",
            3 to "NOT_READY",
            4 to "NOT_SUPPORTED",
            5 to "REFUSED",
            6 to "BUFFER_TOO_SMALL",
            7 to "NOT_INITIALIZED",
            8 to "INVALID_STATE",
            9 to "NO_PERMISSION",
            10 to "TIMEDOUT",
            11 to "CANCELED",
            12 to "TOO_OFTEN",
            13 to "BIND_SOCKET",
            14 to "NET_DOWN",
            17 to "JOIN_CHANNEL_REJECTED",
            18 to "LEAVE_CHANNEL_REJECTED",
            19 to "ALREADY_IN_USE",
            20 to "ABORTED",
            21 to "INIT_NET_ENGINE",
            22 to "RESOURCE_LIMITED",
            101 to "INVALID_APP_ID",
            102 to "INVALID_CHANNEL_NAME",
            103 to "NO_SERVER_RESOURCES",
            109 to "TOKEN_EXPIRED",
            110 to "INVALID_TOKEN",
            111 to "CONNECTION_INTERRUPTED",
            112 to "CONNECTION_LOST",
            113 to "NOT_IN_CHANNEL",
            114 to "SIZE_TOO_LARGE",
            115 to "BITRATE_LIMIT",
            116 to "TOO_MANY_DATA_STREAMS",
            117 to "STREAM_MESSAGE_TIMEOUT",
            119 to "SET_CLIENT_ROLE_NOT_AUTHORIZED",
            120 to "DECRYPTION_FAILED",
            121 to "INVALID_USER_ID",
            123 to "CLIENT_IS_BANNED_BY_SERVER",
            130 to "ENCRYPTED_STREAM_NOT_ALLOWED_PUBLISH",
            131 to "LICENSE_CREDENTIAL_INVALID",
            134 to "INVALID_USER_ACCOUNT",
            157 to "MODULE_NOT_FOUND",
            1001 to "LOAD_MEDIA_ENGINE",
            1005 to "ADM_GENERAL_ERROR",
            1008 to "ADM_INIT_PLAYOUT",
            1009 to "ADM_START_PLAYOUT",
            1010 to "ADM_STOP_PLAYOUT",
            1011 to "ADM_INIT_RECORDING",
            1012 to "ADM_START_RECORDING",
            1013 to "ADM_STOP_RECORDING",
            1030 to "AUDIO_BT_SCO_FAILED",
            1501 to "VDM_CAMERA_NOT_AUTHORIZED",
        )
    }
}
