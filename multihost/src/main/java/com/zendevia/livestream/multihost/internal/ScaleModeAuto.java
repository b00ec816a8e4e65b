/*
 * Shared singleton mode whose enabled flag is fixed to true.
 */
package com.zendevia.livestream.multihost.internal;

public final class ScaleModeAuto extends ScaleMode {
    public static final ScaleModeAuto instance = new ScaleModeAuto();

    public ScaleModeAuto() {
        super(true);
    }
}
