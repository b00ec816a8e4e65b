/*
 * Binds the child views of the fw_multihost__user_view layout to typed, non-null fields so callers
 * can reach them without repeated lookups. The inflate overloads build the layout, optionally
 * attach it, and pass its root to bind. bind looks up each required child by id in a fixed order
 * and either builds the binding or throws, naming the first id it could not find. Once built, the
 * binding's references do not change.
 */
package com.zendevia.livestream.multihost.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendevia.livestream.multihost.R;

public final class FwMultihostUserViewBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView debugUserId;

  @NonNull
  public final Guideline fwMultihostBottomGuideline;

  @NonNull
  public final Guideline fwMultihostEndGuideline;

  @NonNull
  public final Guideline fwMultihostStartGuideline;

  @NonNull
  public final Guideline fwMultihostTopGuideline;

  @NonNull
  public final CardView userCard;

  @NonNull
  public final AppCompatTextView userInitial;

  @NonNull
  public final AppCompatTextView userUsername;

  @NonNull
  public final FrameLayout userVideo;

  /**
   * Private, so bind is the only creator and every field has passed its null check.
   */
  private FwMultihostUserViewBinding(@NonNull FrameLayout rootView, @NonNull TextView debugUserId,
      @NonNull Guideline fwMultihostBottomGuideline, @NonNull Guideline fwMultihostEndGuideline,
      @NonNull Guideline fwMultihostStartGuideline, @NonNull Guideline fwMultihostTopGuideline,
      @NonNull CardView userCard, @NonNull AppCompatTextView userInitial,
      @NonNull AppCompatTextView userUsername, @NonNull FrameLayout userVideo) {
    this.rootView = rootView;
    this.debugUserId = debugUserId;
    this.fwMultihostBottomGuideline = fwMultihostBottomGuideline;
    this.fwMultihostEndGuideline = fwMultihostEndGuideline;
    this.fwMultihostStartGuideline = fwMultihostStartGuideline;
    this.fwMultihostTopGuideline = fwMultihostTopGuideline;
    this.userCard = userCard;
    this.userInitial = userInitial;
    this.userUsername = userUsername;
    this.userVideo = userVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FwMultihostUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FwMultihostUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root rather than the parent,
    // which bind needs. Attaching is done by hand below. When attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fw_multihost__user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FwMultihostUserViewBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id that failed, which
    // the message below needs.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping construction and falling
    // through to the throw.
    missingId: {
      id = R.id.debug_user_id;
      TextView debugUserId = ViewBindings.findChildViewById(rootView, id);
      if (debugUserId == null) {
        break missingId;
      }

      id = R.id.fw_multihost__bottomGuideline;
      Guideline fwMultihostBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fwMultihostBottomGuideline == null) {
        break missingId;
      }

      id = R.id.fw_multihost__endGuideline;
      Guideline fwMultihostEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fwMultihostEndGuideline == null) {
        break missingId;
      }

      id = R.id.fw_multihost__startGuideline;
      Guideline fwMultihostStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fwMultihostStartGuideline == null) {
        break missingId;
      }

      id = R.id.fw_multihost__topGuideline;
      Guideline fwMultihostTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fwMultihostTopGuideline == null) {
        break missingId;
      }

      id = R.id.user_card;
      CardView userCard = ViewBindings.findChildViewById(rootView, id);
      if (userCard == null) {
        break missingId;
      }

      id = R.id.user_initial;
      AppCompatTextView userInitial = ViewBindings.findChildViewById(rootView, id);
      if (userInitial == null) {
        break missingId;
      }

      id = R.id.user_username;
      AppCompatTextView userUsername = ViewBindings.findChildViewById(rootView, id);
      if (userUsername == null) {
        break missingId;
      }

      id = R.id.user_video;
      FrameLayout userVideo = ViewBindings.findChildViewById(rootView, id);
      if (userVideo == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new FwMultihostUserViewBinding((FrameLayout) rootView, debugUserId,
          fwMultihostBottomGuideline, fwMultihostEndGuideline, fwMultihostStartGuideline,
          fwMultihostTopGuideline, userCard, userInitial, userUsername, userVideo);
    }
    // getResourceName turns the numeric id into its resource name. For example, if user_card is
    // absent, the message ends with "id/user_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
