/*
 * Wraps the row_institution_connection layout, whose root is itself an IconTwoLineRowView and
 * which has no child references, so bind only checks for null and casts the root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.IconTwoLineRowView;

public final class RowInstitutionConnectionBinding implements ViewBinding {
  @NonNull
  private final IconTwoLineRowView rootView;

  private RowInstitutionConnectionBinding(@NonNull IconTwoLineRowView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public IconTwoLineRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowInstitutionConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowInstitutionConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated row rather than the parent, so the cast
    // in bind applies to the row; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.row_institution_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowInstitutionConnectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is some other view type.
    return new RowInstitutionConnectionBinding((IconTwoLineRowView) rootView);
  }
}
