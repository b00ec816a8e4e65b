/*
 * Frame layout that keeps the inherited aspect-ratio measuring and reports each new size to a
 * MultiHostLayoutManager.
 */
package com.zendevia.livestream.multihost.internal;

import android.content.Context;

public final class SizeAwareFrameLayout extends AspectRatioFrameLayout {
    public final MultiHostLayoutManager sizeListener;

    public SizeAwareFrameLayout(MultiHostLayoutManager multiHostLayoutManager, Context context) {
        super(context);
        this.sizeListener = multiHostLayoutManager;
    }

    @Override // android.view.View
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Runs after the View's own handling; the old dimensions are dropped, and only the new
        // width and height are passed on.
        this.sizeListener.rescaleLayout(width, height);
    }
}
