/*
 * Binds one row layout of the payment end list, a ConstraintLayout holding an ends-on text and a
 * label. inflate builds the row detached unless told to attach it, then bind finds both TextViews
 * by ID. A missing ID raises a NullPointerException naming it instead of returning a binding with
 * null fields.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class ViewPaymentEndRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endsOn;

  @NonNull
  public final TextView label;

  private ViewPaymentEndRecyclerModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endsOn, @NonNull TextView label) {
    this.rootView = rootView;
    this.endsOn = endsOn;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentEndRecyclerModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentEndRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row's own root is returned and bound; attaching is done
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_payment_end_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentEndRecyclerModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // ends_on is looked up before label, so if both are missing the message names ends_on.
    missingId: {
      id = R.id.ends_on;
      TextView endsOn = ViewBindings.findChildViewById(rootView, id);
      if (endsOn == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ViewPaymentEndRecyclerModelBinding((ConstraintLayout) rootView, endsOn, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
