/*
 * Wraps view_institution_link_card_row, a layout whose root is itself a TextView with no child
 * views to look up. The inflate overloads create the view, optionally add it to a parent, and pass
 * it to bind, which only checks and casts the root.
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

import java.util.Objects;

public final class ViewInstitutionLinkCardRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewInstitutionLinkCardRowBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstitutionLinkCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstitutionLinkCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_institution_link_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstitutionLinkCardRowBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure checked here, reported as a
    // NullPointerException with the message "rootView". A root that is not a TextView instead
    // fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");
    return new ViewInstitutionLinkCardRowBinding((TextView) rootView);
  }
}
