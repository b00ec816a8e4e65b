/*
 * Empty marker type accepted and then ignored by AspectRatioFrameLayout's listener setter.
 */
package com.zendevia.livestream.multihost.internal;

public interface AspectRatioListener {
}
