/*
 * Binds one row of the external transfer account list: a ConstraintLayout holding an alert
 * indicator image, the institution name and a name-and-number text. Rows are created through
 * inflate, which builds a detached view and optionally adds it to the parent before binding, or
 * are bound from an existing row view with bind. bind finds the three children by ID in order and
 * throws on the first one missing.
 */
package com.welnemex.android.externaltransferaccount.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.externaltransferaccount.ui.R;

/**
 * A {@link ViewBinding} for external_transfer_account_list_recycler_model.xml.
 */
public final class ExternalTransferAccountListRecyclerModelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ThemableImageView alertIndicator;

  public final TextView institutionName;

  public final TextView nameAndNumber;

  private ExternalTransferAccountListRecyclerModelBinding(ConstraintLayout rootView,
      ThemableImageView alertIndicator, TextView institutionName, TextView nameAndNumber) {
    this.rootView = rootView;
    this.alertIndicator = alertIndicator;
    this.institutionName = institutionName;
    this.nameAndNumber = nameAndNumber;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExternalTransferAccountListRecyclerModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExternalTransferAccountListRecyclerModelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the row's layout parameters from the parent
    // without adding it; inflate(inflater) passes null, so the row gets none.
    View root = inflater.inflate(R.layout.external_transfer_account_list_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExternalTransferAccountListRecyclerModelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.alert_indicator;
      ThemableImageView alertIndicator = ViewBindings.findChildViewById(rootView, id);
      if (alertIndicator == null) {
        break missingId;
      }

      id = R.id.institution_name;
      TextView institutionName = ViewBindings.findChildViewById(rootView, id);
      if (institutionName == null) {
        break missingId;
      }

      id = R.id.name_and_number;
      TextView nameAndNumber = ViewBindings.findChildViewById(rootView, id);
      if (nameAndNumber == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three children are found, so a row
      // whose root is another view type fails here with a ClassCastException rather than with the
      // missing-ID message.
      return new ExternalTransferAccountListRecyclerModelBinding((ConstraintLayout) rootView, alertIndicator, institutionName, nameAndNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
