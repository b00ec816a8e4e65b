/*
 * Supplies a fixed tag for the livestream player's logs and forwards each level's call, from
 * verbose through wtf, to the Kotlin DefaultImpls helpers of DefaultLogWriter. Every level has two
 * forms: one takes a ready message string and the other takes a Function0 that provides it.
 */
package com.zendevia.livestream.internal.log;

import com.zendevia.logger.DefaultLogWriter;
import com.zendevia.logger.DefaultLogWriter.DefaultImpls;
import com.zendevia.logger.LogTarget;

import kotlin.jvm.functions.Function0;

/**
 * Log writer for the livestream player; all calls go to the interface's default implementations.
 */
public final class PlayerLogWriter implements DefaultLogWriter {
   /**
    * getTag returns the same constant on every call, and the writer keeps no state.
    */
   public final String getTag() {
      return "Livestream:Player";
   }

   /**
    * This writer is passed first because Kotlin compiles interface default bodies into static
    * DefaultImpls methods that take the implementing instance.
    */
   public final void d(String message, LogTarget target, Throwable throwable) {
      DefaultImpls.d(this, message, target, throwable);
   }

   /**
    * This overload takes the message as a Function0 supplier instead of a String.
    */
   public final void d(LogTarget target, Throwable throwable, Function0 messageProvider) {
      DefaultImpls.d(this, target, throwable, messageProvider);
   }

   public final void e(String message, LogTarget target, Throwable throwable) {
      DefaultImpls.e(this, message, target, throwable);
   }

   public final void e(LogTarget target, Throwable throwable, Function0 messageProvider) {
      DefaultImpls.e(this, target, throwable, messageProvider);
   }

   public final void i(String message, LogTarget target, Throwable throwable) {
      DefaultImpls.i(this, message, target, throwable);
   }

   public final void i(LogTarget target, Throwable throwable, Function0 messageProvider) {
      DefaultImpls.i(this, target, throwable, messageProvider);
   }

   public final void v(String message, LogTarget target, Throwable throwable) {
      DefaultImpls.v(this, message, target, throwable);
   }

   public final void v(LogTarget target, Throwable throwable, Function0 messageProvider) {
      DefaultImpls.v(this, target, throwable, messageProvider);
   }

   public final void w(String message, LogTarget target, Throwable throwable) {
      DefaultImpls.w(this, message, target, throwable);
   }

   public final void w(LogTarget target, Throwable throwable, Function0 messageProvider) {
      DefaultImpls.w(this, target, throwable, messageProvider);
   }

   public final void wtf(String message, LogTarget target, Throwable throwable) {
      DefaultImpls.wtf(this, message, target, throwable);
   }

   /**
    * wtf forwards like the other levels, and no level adds filtering here.
    */
   public final void wtf(LogTarget target, Throwable throwable, Function0 messageProvider) {
      DefaultImpls.wtf(this, target, throwable, messageProvider);
   }
}
