/*
 * Exposes the LinearLayout root of the row_carousel_one_by_two layout and binds no child views.
 * The inflate methods build the layout for bind, which rejects a null root and casts it, throwing
 * ClassCastException if the root is another view type.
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

public final class RowCarouselOneByTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RowCarouselOneByTwoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCarouselOneByTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCarouselOneByTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root itself comes back. A true attachToParent
    // then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.row_carousel_one_by_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCarouselOneByTwoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowCarouselOneByTwoBinding((LinearLayout) rootView);
  }
}
