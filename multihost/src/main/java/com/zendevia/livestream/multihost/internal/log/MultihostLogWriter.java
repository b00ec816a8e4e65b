/*
 * Supplies the multihost player's log writer, whose only behavior of its own is a fixed tag; every
 * call at the d, e, i, v, w and wtf levels is passed unchanged to DefaultLogWriter.DefaultImpls
 * with this writer as the first argument. Each level has two overloads: one takes a Function0 that
 * yields the message, the other a ready string, and both carry a LogTarget and a Throwable.
 */
package com.zendevia.livestream.multihost.internal.log;

import com.zendevia.logger.DefaultLogWriter;
import com.zendevia.logger.LogTarget;

import kotlin.jvm.functions.Function0;

public final class MultihostLogWriter implements DefaultLogWriter {
    @Override // com.zendevia.logger.DefaultLogWriter
    public final String getTag() {
        return "Livestream:Player:Multihost";
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void d(LogTarget target, Throwable throwable, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.d(this, target, throwable, messageProvider);
    }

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

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void wtf(LogTarget target, Throwable throwable, Function0 messageProvider) {
        DefaultLogWriter.DefaultImpls.wtf(this, target, throwable, messageProvider);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void wtf(String message, LogTarget target, Throwable throwable) {
        DefaultLogWriter.DefaultImpls.wtf(this, message, target, throwable);
    }
}
