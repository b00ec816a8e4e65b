/*
 * Shared singleton mode whose enabled flag is fixed to false.
 */
package com.zendevia.livestream.multihost.internal;

public final class ScaleModeStretch extends ScaleMode {
    public static final ScaleModeStretch instance = new ScaleModeStretch();

    public ScaleModeStretch() {
        super(false);
    }
}
