/*
 * Shared singleton mode whose enabled flag is fixed to true.
 */
package com.zendevia.livestream.multihost.internal;

public final class ScaleModeRepeat extends ScaleMode {
    public static final ScaleModeRepeat instance = new ScaleModeRepeat();

    public ScaleModeRepeat() {
        super(true);
    }
}
