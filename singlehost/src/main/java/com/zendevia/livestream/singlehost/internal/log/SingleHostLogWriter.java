package com.zendevia.livestream.singlehost.internal.log;

import com.zendevia.logger.DefaultLogWriter;
import com.zendevia.logger.LogTarget;

import kotlin.jvm.functions.Function0;

/**
 * Every logging method forwards to the interface's shared default bodies, so this writer only adds
 * its own tag. The methods are final, so subclasses cannot change that forwarding.
 */
public final class SingleHostLogWriter implements DefaultLogWriter {

    /**
     * Kotlin interface default bodies are reached from Java through DefaultImpls, so each override
     * passes this writer explicitly as the receiver.
     */
    @Override // com.zendevia.logger.DefaultLogWriter
    public final void d(LogTarget logTarget, Throwable th, Function0 function) {
        DefaultLogWriter.DefaultImpls.d(this, logTarget, th, function);
    }

    /**
     * Same forwarding as the function form, but for a message already given as a string.
     */
    @Override // com.zendevia.logger.DefaultLogWriter
    public final void d(String str, LogTarget logTarget, Throwable th) {
        DefaultLogWriter.DefaultImpls.d(this, str, logTarget, th);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void e(LogTarget logTarget, Throwable th, Function0 function) {
        DefaultLogWriter.DefaultImpls.e(this, logTarget, th, function);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void e(String str, LogTarget logTarget, Throwable th) {
        DefaultLogWriter.DefaultImpls.e(this, str, logTarget, th);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void i(LogTarget logTarget, Throwable th, Function0 function) {
        DefaultLogWriter.DefaultImpls.i(this, logTarget, th, function);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void i(String str, LogTarget logTarget, Throwable th) {
        DefaultLogWriter.DefaultImpls.i(this, str, logTarget, th);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void v(LogTarget logTarget, Throwable th, Function0 function) {
        DefaultLogWriter.DefaultImpls.v(this, logTarget, th, function);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void v(String str, LogTarget logTarget, Throwable th) {
        DefaultLogWriter.DefaultImpls.v(this, str, logTarget, th);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void w(LogTarget logTarget, Throwable th, Function0 function) {
        DefaultLogWriter.DefaultImpls.w(this, logTarget, th, function);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void w(String str, LogTarget logTarget, Throwable th) {
        DefaultLogWriter.DefaultImpls.w(this, str, logTarget, th);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void wtf(LogTarget logTarget, Throwable th, Function0 function) {
        DefaultLogWriter.DefaultImpls.wtf(this, logTarget, th, function);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final void wtf(String str, LogTarget logTarget, Throwable th) {
        DefaultLogWriter.DefaultImpls.wtf(this, str, logTarget, th);
    }

    @Override // com.zendevia.logger.DefaultLogWriter
    public final String getTag() {
        return "Livestream:Player:SingleHost";
    }
}
