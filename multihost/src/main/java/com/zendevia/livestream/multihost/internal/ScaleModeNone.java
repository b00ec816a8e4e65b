/*
 * Shared singleton mode whose enabled flag is fixed to false.
 */
package com.zendevia.livestream.multihost.internal;

public final class ScaleModeNone extends ScaleMode {
    public static final ScaleModeNone instance = new ScaleModeNone();

    public ScaleModeNone() {
        super(false);
    }
}
