/*
 * Shared singleton mode whose enabled flag is fixed to true.
 */
package com.zendevia.livestream.multihost.internal;

public final class ScaleModeSmart extends ScaleMode {
    public static final ScaleModeSmart instance = new ScaleModeSmart();

    public ScaleModeSmart() {
        super(true);
    }
}
