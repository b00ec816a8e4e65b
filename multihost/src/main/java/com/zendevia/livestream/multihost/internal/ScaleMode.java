/*
 * Base for singleton scale modes, each carrying one fixed enabled flag.
 */
package com.zendevia.livestream.multihost.internal;

public abstract class ScaleMode {
    public final boolean enabled;

    public ScaleMode(boolean enabled) {
        this.enabled = enabled;
    }
}
