/*
 * Binds the add-transfer-account row layout, finding its button and message view below a
 * ConstraintLayout root. Both inflate methods build the tree from
 * R.layout.row_add_external_transfer_account and pass the root to bind, which is the only caller
 * of the private constructor. bind builds the binding only if both views are found; otherwise it
 * throws a NullPointerException naming the missing ID.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.settings.R;

public final class RowAddExternalTransferAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addTransferAccountButton;

  /**
   * Declared as AccessibleTextView, so bind throws ClassCastException if this ID belongs to a
   * plain TextView or any other class.
   */
  @NonNull
  public final AccessibleTextView addTransferAccountMessage;

  private RowAddExternalTransferAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addTransferAccountButton,
      @NonNull AccessibleTextView addTransferAccountMessage) {
    this.rootView = rootView;
    this.addTransferAccountButton = addTransferAccountButton;
    this.addTransferAccountMessage = addTransferAccountMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddExternalTransferAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because the root is then added to
   * parent with addView.
   */
  @NonNull
  public static RowAddExternalTransferAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, which bind needs; parent is used only for the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.row_add_external_transfer_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddExternalTransferAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before each of the two lookups, so after a break it names whichever view was
    // not found, the button being checked first.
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

      // The root cast to ConstraintLayout runs only after both lookups succeed, so a root of
      // another class throws ClassCastException here.
      return new RowAddExternalTransferAccountBinding((ConstraintLayout) rootView,
          addTransferAccountButton, addTransferAccountMessage);
    }
    // Turns the int ID into its resource name; a missing button gives a message ending in
    // :id/add_transfer_account_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
