/*
 * Shared singleton mode whose enabled flag is fixed to false.
 */
package com.zendevia.livestream.multihost.internal;

public final class ScaleModeCenter extends ScaleMode {
    public static final ScaleModeCenter instance = new ScaleModeCenter();

    public ScaleModeCenter() {
        super(false);
    }
}
