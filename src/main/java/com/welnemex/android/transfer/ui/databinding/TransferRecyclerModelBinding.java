/*
 * Binds the transfer_recycler_model layout, a LinearLayout row, to a binding that exposes the
 * balance and transferId text views. inflate creates the row and bind resolves both children,
 * throwing if either is absent, so a returned binding always holds both views.
 */
package com.welnemex.android.transfer.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.transfer.ui.R;

public final class TransferRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView transferId;

  private TransferRecyclerModelBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull TextView transferId) {
    this.rootView = rootView;
    this.balance = balance;
    this.transferId = transferId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferRecyclerModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params; addView only runs when attachToParent is true.
    View root = inflater.inflate(R.layout.transfer_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferRecyclerModelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, balance first, then transferId. When both views are missing, only
    // balance is reported, because the first break leaves id at R.id.balance.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.transferId;
      TextView transferId = ViewBindings.findChildViewById(rootView, id);
      if (transferId == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TransferRecyclerModelBinding((LinearLayout) rootView, balance, transferId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
