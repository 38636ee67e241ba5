/*
 * Binds a layout whose only view is a FrameLayout that serves as both the root and the retry
 * container. inflate creates it, adds it to parent only when asked, and passes it to bind, which
 * casts it without any id lookup.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class ViewCardRetryRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; content placed here goes directly into the root.
   */
  @NonNull
  public final FrameLayout retryContainer;

  private ViewCardRetryRecyclerModelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout retryContainer) {
    this.rootView = rootView;
    this.retryContainer = retryContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardRetryRecyclerModelBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardRetryRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The frame itself is returned because attachToRoot is false; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_card_retry_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardRetryRecyclerModelBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps bind from returning a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException at this cast.
    FrameLayout rootView_ = (FrameLayout) rootView;
    FrameLayout retryContainer = (FrameLayout) rootView;

    return new ViewCardRetryRecyclerModelBinding(rootView_, retryContainer);
  }
}
