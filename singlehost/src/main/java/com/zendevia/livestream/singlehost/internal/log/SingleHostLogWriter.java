/*
 * Routes every debug, error, info, verbose, warning and wtf log call to the DefaultLogWriter
 * interface's DefaultImpls bodies, passing this writer as the receiver, so the logging behaviour
 * lives in the shared logger library and this class only adds its own tag. Each of the six levels
 * comes in two overloads: one takes a Function0 that produces the message, the other a ready
 * String. The class has no fields and keeps no state between calls.
 */
package com.zendevia.livestream.singlehost.internal.log;

import com.zendevia.logger.DefaultLogWriter;
import com.zendevia.logger.LogTarget;

import kotlin.jvm.functions.Function0;

public final class SingleHostLogWriter implements DefaultLogWriter {

    /**
     * The Function0 form passes the supplier itself rather than a built string, so when or whether
     * the message is produced is decided inside DefaultImpls.
     */
    @Override // com.zendevia.logger.DefaultLogWriter
    public final void d(LogTarget target, Throwable throwable, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.d(this, target, throwable, messageProvider);
    }

    /**
     * The String form takes the message first, then target and throwable, an order unlike the
     * supplier overload, so keep it when forwarding.
     */
    @Override // com.zendevia.logger.DefaultLogWriter
    public final void d(String message, LogTarget target, Throwable throwable) {
        DefaultLogWriter.DefaultImpls.d(this, message, target, throwable);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void e(LogTarget target, Throwable throwable, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.e(this, target, throwable, messageProvider);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void e(String message, LogTarget target, Throwable throwable) {
        DefaultLogWriter.DefaultImpls.e(this, message, target, throwable);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void i(LogTarget target, Throwable throwable, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.i(this, target, throwable, messageProvider);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void i(String message, LogTarget target, Throwable throwable) {
        DefaultLogWriter.DefaultImpls.i(this, message, target, throwable);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void v(LogTarget target, Throwable throwable, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.v(this, target, throwable, messageProvider);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void v(String message, LogTarget target, Throwable throwable) {
        DefaultLogWriter.DefaultImpls.v(this, message, target, throwable);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void w(LogTarget target, Throwable throwable, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.w(this, target, throwable, messageProvider);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void w(String message, LogTarget target, Throwable throwable) {
        DefaultLogWriter.DefaultImpls.w(this, message, target, throwable);
    }

    /**
     * Like the other levels, both wtf overloads pass their arguments through unchanged.
     */
    @Override // com.zendevia.logger.DefaultLogWriter
    public final void wtf(LogTarget target, Throwable throwable, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.wtf(this, target, throwable, messageProvider);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void wtf(String message, LogTarget target, Throwable throwable) {
        DefaultLogWriter.DefaultImpls.wtf(this, message, target, throwable);
    }

    /**
     * Returns the same constant on every call, so whatever reads the tag sees one fixed value
     * whatever the level or target.
     */
    @Override // com.zendevia.logger.DefaultLogWriter
    public final String getTag() {
        return "Livestream:Player:SingleHost";
    }
}
