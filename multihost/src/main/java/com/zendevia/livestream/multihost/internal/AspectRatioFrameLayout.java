package com.zendevia.livestream.multihost.internal;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A {@link FrameLayout} that resizes itself to match a specified aspect ratio.
 */
public abstract class AspectRatioFrameLayout extends FrameLayout {

  public float aspectRatio;
  public final LayoutRequest layoutRunnable;
  public int resizeMode;

  public AspectRatioFrameLayout(Context context) {
    super(context, null);
    // Starts in mode 0, the fit case.
    resizeMode = 0;

    layoutRunnable = new LayoutRequest(this);
  }

  /**
   * Set the aspect ratio that this {@link AspectRatioFrameLayout} should enforce.
   *
   * @param widthHeightRatio The width to height ratio.
   */
  public void setAspectRatio(float widthHeightRatio) {
    // Exact float comparison; an unchanged ratio triggers no layout pass.
    if (this.aspectRatio != widthHeightRatio) {
      this.aspectRatio = widthHeightRatio;
      requestLayout();
    }
  }

  /** Accepts a listener for aspect ratio changes; the listener is ignored. */
  public void setAspectRatioListener(@Nullable AspectRatioListener listener) {
    // no op
  }

  public int getResizeMode() {
    return resizeMode;
  }

  public void setResizeMode(int resizeMode) {
    if (this.resizeMode != resizeMode) {
      this.resizeMode = resizeMode;
      requestLayout();
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Measure the view to its natural size.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The ratio starts at 0, so nothing is adjusted until a positive one is set.
    if (aspectRatio <= 0) {
      // Aspect ratio not set.
      return;
    }

    int width = getMeasuredWidth();
    int height = getMeasuredHeight();
    float viewAspectRatio = (float) width / height;
    // Positive means the view is taller than the target. Example: ratio 1.5 on 300x300 gives 1.5 /
    // 1.0 - 1 = 0.5.
    float aspectDeformation = aspectRatio / viewAspectRatio - 1;
    // A deformation of at most 1% is tolerated.
    if (Math.abs(aspectDeformation) <= 0.01f) {
      // We're within the allowed tolerance.
      if (!layoutRunnable.pending) {
        // The flag keeps at most one runnable queued until it runs and clears it.
        layoutRunnable.pending = true;
        post(layoutRunnable);
      }

      return;
    }

    switch (resizeMode) {
      // Fit: adapt the dimension that keeps the view inside its measured bounds.
      case 0:
        if (aspectDeformation > 0) {
          // The cast truncates, so 301 / 1.5 = 200.67 becomes 200. Fit turns 300x300 at ratio 1.5
          // into 300x200.
          height = (int) (width / aspectRatio);
        } else {
          width = (int) (height * aspectRatio);
        }
        break;

      // Fixed width: adapt the height.
      case 1:
        height = (int) (width / aspectRatio);
        break;

      // Fixed height: adapt the width.
      case 2:
        width = (int) (height * aspectRatio);
        break;

      // Zoom: adapt the dimension so the view covers its measured bounds.
      case 4:
        if (aspectDeformation > 0) {
          // Zoom turns 300x300 at ratio 1.5 into 450x300.
          width = (int) (height * aspectRatio);
        } else {
          height = (int) (width / aspectRatio);
        }
        break;

      // Any other mode keeps the measured size.
      default:
        break;
    }
    if (!layoutRunnable.pending) {
      layoutRunnable.pending = true;
      post(layoutRunnable);
    }
    // Remeasures with exact specs so children get the adjusted size. Unknown modes pass the
    // measured size through unchanged.
    super.onMeasure(
        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
  }
}
