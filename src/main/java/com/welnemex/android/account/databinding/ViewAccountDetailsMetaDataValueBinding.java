/*
 * Binds a label-and-value row for account details, a ConstraintLayout root with a label TextView,
 * a value TextView and an ImageView for extra details. inflate builds the row and passes it to
 * bind; bind finds the three children in field-name order, raises a NullPointerException with the
 * resource name of the first absent one, and otherwise stores them through the private
 * constructor.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

public final class ViewAccountDetailsMetaDataValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView extraDetailsButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private ViewAccountDetailsMetaDataValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView extraDetailsButton, @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.extraDetailsButton = extraDetailsButton;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountDetailsMetaDataValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountDetailsMetaDataValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent;
    // the optional addView below is the only attach step.
    View root = inflater.inflate(R.layout.view_account_details_meta_data_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountDetailsMetaDataValueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The button is as mandatory as the two texts: its absence fails binding before label or
      // value are looked up.
      id = R.id.extra_details_button;
      ImageView extraDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (extraDetailsButton == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // ClassCastException is possible here if the root is not a ConstraintLayout, after all three
      // children were found.
      return new ViewAccountDetailsMetaDataValueBinding((ConstraintLayout) rootView,
          extraDetailsButton, label, value);
    }
    // Example: with label present but value missing, the message ends in "…:id/value".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
