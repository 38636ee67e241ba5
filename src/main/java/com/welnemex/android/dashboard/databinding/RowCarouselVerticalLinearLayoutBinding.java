/*
 * Wraps the row_carousel_vertical_linear_layout layout, whose root must be a LinearLayout, in a
 * ViewBinding that exposes only that root; inflate builds the view and hands it to bind, which
 * does the wrapping.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.dashboard.R;

public final class RowCarouselVerticalLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowCarouselVerticalLinearLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCarouselVerticalLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCarouselVerticalLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false holds
    // off attaching so it happens once below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_carousel_vertical_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCarouselVerticalLinearLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowCarouselVerticalLinearLayoutBinding((LinearLayout) rootView);
  }
}
