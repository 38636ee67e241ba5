/*
 * Binds the empty-state layout for scheduled transfers to its two row views. inflate attaches the
 * layout's views to a required parent and binds that parent, which becomes the root. bind looks up
 * both ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.IconTwoLineRowView;

import java.util.Objects;

public final class ViewScheduledTransferEmptyRootBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IconTwoLineRowView makeExternalTransfer;

  @NonNull
  public final IconTwoLineRowView openAnotherAccount;

  private ViewScheduledTransferEmptyRootBinding(@NonNull View rootView,
      @NonNull IconTwoLineRowView makeExternalTransfer,
      @NonNull IconTwoLineRowView openAnotherAccount) {
    this.rootView = rootView;
    this.makeExternalTransfer = makeExternalTransfer;
    this.openAnotherAccount = openAnotherAccount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduledTransferEmptyRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout's views are added to parent. The inflater's return value is ignored because
    // parent is what gets bound.
    inflater.inflate(R.layout.view_scheduled_transfer_empty_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewScheduledTransferEmptyRootBinding bind(@NonNull View rootView) {
    int id;
    // Checks make_external_transfer before open_another_account. If both are missing, the message
    // names make_external_transfer.
    missingId: {
      id = R.id.make_external_transfer;
      IconTwoLineRowView makeExternalTransfer = ViewBindings.findChildViewById(rootView, id);
      if (makeExternalTransfer == null) {
        break missingId;
      }

      id = R.id.open_another_account;
      IconTwoLineRowView openAnotherAccount = ViewBindings.findChildViewById(rootView, id);
      if (openAnotherAccount == null) {
        break missingId;
      }

      return new ViewScheduledTransferEmptyRootBinding(rootView, makeExternalTransfer,
          openAnotherAccount);
    }
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
