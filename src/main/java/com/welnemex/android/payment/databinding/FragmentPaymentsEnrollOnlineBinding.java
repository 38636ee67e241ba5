/*
 * Binds the online-enrollment layout: a ConstraintLayout root with a description TextView and a
 * logo ImageView. inflate builds the tree and passes it to bind. bind looks up both children in
 * order and either builds the binding or throws, naming the first missing one.
 */
package com.welnemex.android.payment.databinding;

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

import com.welnemex.android.payment.R;

public final class FragmentPaymentsEnrollOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView logo;

  private FragmentPaymentsEnrollOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.description = description;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsEnrollOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsEnrollOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only supplies layout params, and a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_payments_enroll_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsEnrollOnlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // description is checked before logo. If both are missing, only description is reported,
      // because the break happens at the first null.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPaymentsEnrollOnlineBinding((ConstraintLayout) rootView, description,
          logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view, so the exception names which view
    // was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
