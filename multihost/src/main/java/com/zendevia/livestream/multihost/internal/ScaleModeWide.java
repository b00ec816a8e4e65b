/*
 * Shared singleton mode whose enabled flag is fixed to true.
 */
package com.zendevia.livestream.multihost.internal;

public final class ScaleModeWide extends ScaleMode {
    public static final ScaleModeWide instance = new ScaleModeWide();

    public ScaleModeWide() {
        super(true);
    }
}
