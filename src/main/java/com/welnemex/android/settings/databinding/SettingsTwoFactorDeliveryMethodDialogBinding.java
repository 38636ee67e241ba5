/*
 * Binds a dialog layout whose LinearLayout root holds a single RecyclerView for the method list.
 * The inflate overloads build the view and pass it to bind, which returns an instance only when
 * the list is present.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;

public final class SettingsTwoFactorDeliveryMethodDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView methodList;

  private SettingsTwoFactorDeliveryMethodDialogBinding(@NonNull LinearLayout rootView,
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
  public static SettingsTwoFactorDeliveryMethodDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorDeliveryMethodDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.settings_two_factor_delivery_method_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorDeliveryMethodDialogBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block. id is set once and reused for the
    // error message.
    int id = R.id.method_list;
    RecyclerView methodList = ViewBindings.findChildViewById(rootView, id);
    if (methodList != null) {
      // Only a found list reaches the cast; a root that is not a LinearLayout then throws
      // ClassCastException.
      return new SettingsTwoFactorDeliveryMethodDialogBinding((LinearLayout) rootView, methodList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
