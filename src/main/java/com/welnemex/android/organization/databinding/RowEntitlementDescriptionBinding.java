/*
 * Wraps a title and a description TextView under a LinearLayout root. inflate builds the row
 * without attaching it and attaches it only on request. bind resolves description before title, so
 * when both are missing the error names description.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.organization.R;

/**
 * Binding for row_entitlement_description: a title above its description.
 */
public final class RowEntitlementDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  private RowEntitlementDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntitlementDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so neither LayoutParams nor attachment happen here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntitlementDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_entitlement_description, parent, false);
    // Attaching after inflation rather than during it keeps root as the row's own view, which bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntitlementDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A lookup failure breaks out of the block with id still set to the failed id, which the
      // code after the block reports.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RowEntitlementDescriptionBinding((LinearLayout) rootView, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
