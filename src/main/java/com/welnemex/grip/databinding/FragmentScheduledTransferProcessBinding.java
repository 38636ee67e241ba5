/*
 * Binds the views of layout fragment_scheduled_transfer_process to typed fields, so callers can
 * reach them without their own id lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind can also be called on a tree inflated elsewhere. It finds six child views by
 * id, casts the root to ViewFlipper and builds the instance. The root and transferProcessFlipper
 * are one ViewFlipper object, and no field changes after construction.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.android.highrisk.ui.legacy.HighRiskPasswordView;
import com.welnemex.grip.R;
import com.welnemex.grip.transfer.scheduled.ScheduledTransferView;

public final class FragmentScheduledTransferProcessBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final HighRiskPasswordView passwordEntry;

  @NonNull
  public final ScrollView passwordEntryParent;

  @NonNull
  public final SuccessView pending;

  @NonNull
  public final SuccessView success;

  @NonNull
  public final ScheduledTransferView transfer;

  @NonNull
  public final ScrollView transferConfigurationParent;

  @NonNull
  public final ViewFlipper transferProcessFlipper;

  /**
   * Private, so an instance comes only from bind, after every view has been found.
   */
  private FragmentScheduledTransferProcessBinding(@NonNull ViewFlipper rootView,
      @NonNull HighRiskPasswordView passwordEntry, @NonNull ScrollView passwordEntryParent,
      @NonNull SuccessView pending, @NonNull SuccessView success,
      @NonNull ScheduledTransferView transfer, @NonNull ScrollView transferConfigurationParent,
      @NonNull ViewFlipper transferProcessFlipper) {
    this.rootView = rootView;
    this.passwordEntry = passwordEntry;
    this.passwordEntryParent = passwordEntryParent;
    this.pending = pending;
    this.success = success;
    this.transfer = transfer;
    this.transferConfigurationParent = transferConfigurationParent;
    this.transferProcessFlipper = transferProcessFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduledTransferProcessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned tree is detached and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduledTransferProcessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attachToRoot is
    // always false. Attaching is done below, so the view that reaches bind is the layout root and
    // not parent. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_scheduled_transfer_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduledTransferProcessBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in this order and stop at the first failure, so only one missing view is ever
    // reported. If pending and success are both absent, the message names pending.
    missingId: {
      id = R.id.password_entry;
      HighRiskPasswordView passwordEntry = ViewBindings.findChildViewById(rootView, id);
      if (passwordEntry == null) {
        break missingId;
      }

      id = R.id.password_entry_parent;
      ScrollView passwordEntryParent = ViewBindings.findChildViewById(rootView, id);
      if (passwordEntryParent == null) {
        break missingId;
      }

      id = R.id.pending;
      SuccessView pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.success;
      SuccessView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.transfer;
      ScheduledTransferView transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.transfer_configuration_parent;
      ScrollView transferConfigurationParent = ViewBindings.findChildViewById(rootView, id);
      if (transferConfigurationParent == null) {
        break missingId;
      }

      // The flipper is the root itself rather than a child, so it needs no lookup. The cast throws
      // ClassCastException if the layout root is another type.
      ViewFlipper transferProcessFlipper = (ViewFlipper) rootView;

      return new FragmentScheduledTransferProcessBinding((ViewFlipper) rootView, passwordEntry,
          passwordEntryParent, pending, success, transfer, transferConfigurationParent,
          transferProcessFlipper);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns it into text of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
