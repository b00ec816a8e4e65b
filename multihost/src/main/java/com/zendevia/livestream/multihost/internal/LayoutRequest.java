/*
 * Clears the pending flag that AspectRatioFrameLayout sets before posting this runnable, so at
 * most one is queued at once.
 */
package com.zendevia.livestream.multihost.internal;

public final class LayoutRequest implements Runnable {
    public boolean pending;
    public final AspectRatioFrameLayout layout;

    public LayoutRequest(AspectRatioFrameLayout aspectRatioFrameLayout) {
        this.layout = aspectRatioFrameLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.pending = false;
    }
}
