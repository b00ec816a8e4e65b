/*
 * Shared singleton mode whose enabled flag is fixed to true.
 */
package com.zendevia.livestream.multihost.internal;

public final class ScaleModeFit extends ScaleMode {
    public static final ScaleModeFit instance = new ScaleModeFit();

    public ScaleModeFit() {
        super(true);
    }
}
