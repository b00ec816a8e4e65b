/*
 * Shared singleton mode whose enabled flag is fixed to false.
 */
package com.zendevia.livestream.multihost.internal;

public final class ScaleModeCrop extends ScaleMode {
    public static final ScaleModeCrop instance = new ScaleModeCrop();

    public ScaleModeCrop() {
        super(false);
    }
}
