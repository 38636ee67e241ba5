/*
 * Wraps a user row whose root is a CheckableLinearLayout holding admin level, name and status text
 * views. inflate creates the row detached, attaches it when asked, and passes the root to bind.
 * bind finds the three text views by id and throws NullPointerException with the first missing
 * id's name. It then takes row from the root itself.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CheckableLinearLayout;
import com.welnemex.android.organization.R;

/**
 * Binding for row_organization_user. Its root is the CheckableLinearLayout with ID row, so row and
 * getRoot(
     ) return the same object.
 */
public final class RowOrganizationUserBinding implements ViewBinding {
  @NonNull
  private final CheckableLinearLayout rootView;

  @NonNull
  public final TextView adminLevel;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckableLinearLayout row;

  @NonNull
  public final TextView status;

  private RowOrganizationUserBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull TextView adminLevel, @NonNull TextView name, @NonNull CheckableLinearLayout row,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.adminLevel = adminLevel;
    this.name = name;
    this.row = row;
    this.status = status;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrganizationUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrganizationUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the row itself, while a parent, if given, still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.row_organization_user, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrganizationUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.admin_level;
      TextView adminLevel = ViewBindings.findChildViewById(rootView, id);
      if (adminLevel == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // row is not looked up. The root is cast instead, after the three text views were found, so
      // a root that is not a CheckableLinearLayout throws ClassCastException here rather than the
      // NullPointerException used for missing children.
      CheckableLinearLayout row = (CheckableLinearLayout) rootView;

      return new RowOrganizationUserBinding((CheckableLinearLayout) rootView, adminLevel, name, row,
          status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
