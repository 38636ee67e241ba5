/*
 * Exposes only the LinearLayout root of the row_carousel_page layout, with no child views bound.
 * Inflation builds the layout and bind null-checks and casts the root, so any other root type
 * throws ClassCastException.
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

public final class RowCarouselPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowCarouselPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCarouselPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCarouselPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes this return the new root. Attaching by hand afterwards
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_carousel_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCarouselPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowCarouselPageBinding((LinearLayout) rootView);
  }
}
