/*
 * Wraps an institution search row: a LinearLayout root with an icon and a name, exposed as public
 * final fields. Either inflate overload creates the row from R.layout.row_view_institution_search
 * and passes it to bind. bind resolves both ids and builds the binding, or throws a
 * NullPointerException naming the missing view.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class RowViewInstitutionSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView institutionIcon;

  @NonNull
  public final TextView institutionName;

  private RowViewInstitutionSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView institutionIcon, @NonNull TextView institutionName) {
    this.rootView = rootView;
    this.institutionIcon = institutionIcon;
    this.institutionName = institutionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewInstitutionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params and is told not to attach. When attachToParent
   * is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static RowViewInstitutionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_view_institution_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewInstitutionSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The icon is searched before the name, so if both are missing the message names
    // institution_icon.
    missingId: {
      id = R.id.institution_icon;
      ImageView institutionIcon = ViewBindings.findChildViewById(rootView, id);
      if (institutionIcon == null) {
        break missingId;
      }

      id = R.id.institution_name;
      TextView institutionName = ViewBindings.findChildViewById(rootView, id);
      if (institutionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed; another root type throws
      // ClassCastException here.
      return new RowViewInstitutionSearchBinding((LinearLayout) rootView, institutionIcon,
          institutionName);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
