/*
 * Wraps the row_carousel_one_by_one layout, exposing only its FrameLayout root with no child views
 * bound. Inflation builds the layout, and bind null-checks and casts the root, so a root of
 * another type throws ClassCastException.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.dashboard.R;

public final class RowCarouselOneByOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private RowCarouselOneByOneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCarouselOneByOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCarouselOneByOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root rather than the parent because attachToRoot is false. Adding the root by
    // hand when attachToParent is true requires a non-null parent.
    View root = inflater.inflate(R.layout.row_carousel_one_by_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCarouselOneByOneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowCarouselOneByOneBinding((FrameLayout) rootView);
  }
}
