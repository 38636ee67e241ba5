/*
 * Binds the low-funds settings layout, a ConstraintLayout holding an EndCursorEditText input and a
 * TextView label. inflate builds the view tree and hands it to bind, which resolves input then
 * label by id and throws a NullPointerException naming the first one absent. The binding keeps
 * both children, so callers can read or set the input without searching the tree.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.widget.EndCursorEditText;

/**
 * A view binding for R.layout.view_account_settings_low_funds to provide easy and
 * safe access to the views represented by the i.e. layout using first class java.
 */
public final class ViewAccountSettingsLowFundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EndCursorEditText input;

  @NonNull
  public final TextView label;

  private ViewAccountSettingsLowFundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EndCursorEditText input, @NonNull TextView label) {
    this.rootView = rootView;
    this.input = input;
    this.label = label;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSettingsLowFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountSettingsLowFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The explicit addView below attaches the view and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_settings_low_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountSettingsLowFundsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // id is rewritten before each lookup, so a layout lacking input exits at once with id equal to
    // R.id.input, and label is never searched.
    missingId: {
      id = R.id.input;
      EndCursorEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewAccountSettingsLowFundsBinding((ConstraintLayout) rootView, input, label);
    }
    // getResourceName formats the failed id as package:type/name, so the message points at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
