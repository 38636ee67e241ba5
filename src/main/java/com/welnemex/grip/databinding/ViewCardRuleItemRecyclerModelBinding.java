/*
 * Holds typed references to the views of one card rule row: a label, a header group, and two
 * checkbox columns, one for blocking transactions and one for sending notifications, with each
 * checkbox in its own container. inflate builds the row from its layout and passes the root to
 * bind. bind looks up all eight children by id in a fixed order. It either returns a fully
 * populated binding or throws an exception naming the first id it could not find. The root view
 * must be a ConstraintLayout.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

/**
 * Instances come only from bind, so every public field is non-null once a binding exists.
 */
public final class ViewCardRuleItemRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox blockTransactionCheckbox;

  @NonNull
  public final FrameLayout blockTransactionCheckboxContainer;

  @NonNull
  public final TextView blockTransactionsHeader;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view; visibility set on it applies to
   * every view it references.
   */
  @NonNull
  public final Group header;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatCheckBox sendNotificationCheckbox;

  @NonNull
  public final FrameLayout sendNotificationCheckboxContainer;

  @NonNull
  public final TextView sendNotificationHeader;

  private ViewCardRuleItemRecyclerModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox blockTransactionCheckbox,
      @NonNull FrameLayout blockTransactionCheckboxContainer,
      @NonNull TextView blockTransactionsHeader, @NonNull Group header, @NonNull TextView label,
      @NonNull AppCompatCheckBox sendNotificationCheckbox,
      @NonNull FrameLayout sendNotificationCheckboxContainer,
      @NonNull TextView sendNotificationHeader) {
    this.rootView = rootView;
    this.blockTransactionCheckbox = blockTransactionCheckbox;
    this.blockTransactionCheckboxContainer = blockTransactionCheckboxContainer;
    this.blockTransactionsHeader = blockTransactionsHeader;
    this.header = header;
    this.label = label;
    this.sendNotificationCheckbox = sendNotificationCheckbox;
    this.sendNotificationCheckboxContainer = sendNotificationCheckboxContainer;
    this.sendNotificationHeader = sendNotificationHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardRuleItemRecyclerModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout parameters and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardRuleItemRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from
    // parent without adding the row to it.
    View root = inflater.inflate(R.layout.view_card_rule_item_recycler_model, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardRuleItemRecyclerModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, with id still holding
    // the id that failed. Only a run in which all eight lookups succeed reaches the return inside
    // the block.
    missingId: {
      id = R.id.block_transaction_checkbox;
      AppCompatCheckBox blockTransactionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (blockTransactionCheckbox == null) {
        break missingId;
      }

      id = R.id.block_transaction_checkbox_container;
      FrameLayout blockTransactionCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (blockTransactionCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.block_transactions_header;
      TextView blockTransactionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (blockTransactionsHeader == null) {
        break missingId;
      }

      id = R.id.header;
      Group header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.send_notification_checkbox;
      AppCompatCheckBox sendNotificationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sendNotificationCheckbox == null) {
        break missingId;
      }

      id = R.id.send_notification_checkbox_container;
      FrameLayout sendNotificationCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendNotificationCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.send_notification_header;
      TextView sendNotificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (sendNotificationHeader == null) {
        break missingId;
      }

      // The cast means a root that is not a ConstraintLayout throws ClassCastException, even when
      // all eight children are found.
      return new ViewCardRuleItemRecyclerModelBinding((ConstraintLayout) rootView,
          blockTransactionCheckbox, blockTransactionCheckboxContainer,
          blockTransactionsHeader, header, label, sendNotificationCheckbox,
          sendNotificationCheckboxContainer, sendNotificationHeader);
    }
    // getResourceName turns the failed numeric id into its full name, in the form package:id/name,
    // for example ending in id/label when the label lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
