/*
 * Wraps a row made of a name label and a SwitchCompat toggle under a LinearLayout root. Inflation
 * always goes through the three-argument inflate. bind finds name first, then toggle, and fails
 * with the resource name of the first missing id.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.organization.R;

/**
 * Binding for row_entitlement_boolean: the entitlement name and its on/off switch.
 */
public final class RowEntitlementBooleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final SwitchCompat toggle;

  private RowEntitlementBooleanBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull SwitchCompat toggle) {
    this.rootView = rootView;
    this.name = name;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEntitlementBooleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: nothing is attached, and the root has no parent LayoutParams
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEntitlementBooleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_entitlement_boolean, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEntitlementBooleanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Only a LinearLayout root is accepted; another type of root passes the lookups and then
      // throws ClassCastException.
      return new RowEntitlementBooleanBinding((LinearLayout) rootView, name, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
