/*
 * Binds the delivery-method selection dialog layout: a LinearLayout root holding the RecyclerView
 * method_list. Both inflate and bind produce the instance through bind, which requires the list to
 * be a descendant of the root.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;

public final class TwoFactorDeliveryMethodSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView methodList;

  private TwoFactorDeliveryMethodSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView methodList) {
    this.rootView = rootView;
    this.methodList = methodList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorDeliveryMethodSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorDeliveryMethodSelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The addView step below runs only when attachToParent
    // is true, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.two_factor_delivery_method_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorDeliveryMethodSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.method_list;
      RecyclerView methodList = ViewBindings.findChildViewById(rootView, id);
      if (methodList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException here.
      return new TwoFactorDeliveryMethodSelectionDialogBinding((LinearLayout) rootView, methodList);
    }
    // Reached only when method_list is missing. id still holds that id, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
