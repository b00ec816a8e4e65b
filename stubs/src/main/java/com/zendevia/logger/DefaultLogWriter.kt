// Stand-in for the maker's logger (com.zendevia.logger), which no registry serves: writes to android.util.Log.
package com.zendevia.logger

import android.util.Log

enum class LogTarget { LOGCAT }

interface DefaultLogWriter {
    val tag: String

    fun v(message: String, target: LogTarget = LogTarget.LOGCAT, throwable: Throwable? = null) {
        Log.v(tag, message, throwable)
    }

    fun v(target: LogTarget = LogTarget.LOGCAT, throwable: Throwable? = null, messageProvider: () -> String) {
        v(messageProvider(), target, throwable)
    }

    fun d(message: String, target: LogTarget = LogTarget.LOGCAT, throwable: Throwable? = null) {
        Log.d(tag, message, throwable)
    }

    fun d(target: LogTarget = LogTarget.LOGCAT, throwable: Throwable? = null, messageProvider: () -> String) {
        d(messageProvider(), target, throwable)
    }

    fun i(message: String, target: LogTarget = LogTarget.LOGCAT, throwable: Throwable? = null) {
        Log.i(tag, message, throwable)
    }

    fun i(target: LogTarget = LogTarget.LOGCAT, throwable: Throwable? = null, messageProvider: () -> String) {
        i(messageProvider(), target, throwable)
    }

    fun w(message: String, target: LogTarget = LogTarget.LOGCAT, throwable: Throwable? = null) {
        Log.w(tag, message, throwable)
    }

    fun w(target: LogTarget = LogTarget.LOGCAT, throwable: Throwable? = null, messageProvider: () -> String) {
        w(messageProvider(), target, throwable)
    }

    fun e(message: String, target: LogTarget = LogTarget.LOGCAT, throwable: Throwable? = null) {
        Log.e(tag, message, throwable)
    }

    fun e(target: LogTarget = LogTarget.LOGCAT, throwable: Throwable? = null, messageProvider: () -> String) {
        e(messageProvider(), target, throwable)
    }

    fun wtf(message: String, target: LogTarget = LogTarget.LOGCAT, throwable: Throwable? = null) {
        Log.wtf(tag, message, throwable)
    }

    fun wtf(target: LogTarget = LogTarget.LOGCAT, throwable: Throwable? = null, messageProvider: () -> String) {
        wtf(messageProvider(), target, throwable)
    }
}
