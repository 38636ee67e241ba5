/*
 * Wraps a section header layout whose only view is a TextView, so the root and the header field
 * point to the same object, and bind performs no lookups.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class ViewCardSpendingLimitsSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header;

  private ViewCardSpendingLimitsSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardSpendingLimitsSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached header with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardSpendingLimitsSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached; when parent is non-null it only supplies layout parameters.
    View root = inflater.inflate(R.layout.view_card_spending_limits_section_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardSpendingLimitsSectionHeaderBinding bind(@NonNull View rootView) {
    // This runtime check backs the NonNull annotation: a null view fails here with the message
    // rootView rather than failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    TextView header = (TextView) rootView;

    return new ViewCardSpendingLimitsSectionHeaderBinding((TextView) rootView, header);
  }
}
