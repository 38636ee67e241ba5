/*
 * Binds the settings footer layout, a ConstraintLayout holding an add-transfer-account Button and
 * an AccessibleTextView message. The inflate overloads build the tree and pass it to bind, which
 * looks up the button and then the message by id and fails fast on the first that is absent. The
 * resulting binding exposes both children as final fields alongside the root.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.widget.AccessibleTextView;

/**
 * A view binding for R.layout.view_account_settings_footer to provide easy and safe
 * access to the views represented by the i.e. layout using first class java.
 */
public final class ViewAccountSettingsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addTransferAccountButton;

  @NonNull
  public final AccessibleTextView addTransferAccountMessage;

  private ViewAccountSettingsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addTransferAccountButton,
      @NonNull AccessibleTextView addTransferAccountMessage) {
    this.rootView = rootView;
    this.addTransferAccountButton = addTransferAccountButton;
    this.addTransferAccountMessage = addTransferAccountMessage;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSettingsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountSettingsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params. When attachToParent is true
    // the explicit addView below runs, and parent must be non-null.
    View root = inflater.inflate(R.layout.view_account_settings_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountSettingsFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run button, then message. If both are missing, only R.id.add_transfer_account_button
    // is reported, because the block exits on the first null.
    missingId: {
      id = R.id.add_transfer_account_button;
      Button addTransferAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (addTransferAccountButton == null) {
        break missingId;
      }

      id = R.id.add_transfer_account_message;
      AccessibleTextView addTransferAccountMessage = ViewBindings.findChildViewById(rootView, id);
      if (addTransferAccountMessage == null) {
        break missingId;
      }

      return new ViewAccountSettingsFooterBinding((ConstraintLayout) rootView,
          addTransferAccountButton, addTransferAccountMessage);
    }
    // Reached only after a break, so id names the view that was not found. getResourceName formats
    // it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
