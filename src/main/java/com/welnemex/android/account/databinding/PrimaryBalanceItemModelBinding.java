/*
 * Binds primary_balance_item_model: a LinearLayout root with TextViews for a primary amount and
 * its label. Both inflate overloads funnel into bind, which checks primary_amount and then
 * primary_label. It wraps the root and both texts in one immutable instance.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

public final class PrimaryBalanceItemModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView primaryAmount;

  /**
   * Same object as rootView; bind takes it by casting, not by lookup.
   */
  @NonNull
  public final LinearLayout primaryBalanceContainer;

  @NonNull
  public final TextView primaryLabel;

  private PrimaryBalanceItemModelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView primaryAmount, @NonNull LinearLayout primaryBalanceContainer,
      @NonNull TextView primaryLabel) {
    this.rootView = rootView;
    this.primaryAmount = primaryAmount;
    this.primaryBalanceContainer = primaryBalanceContainer;
    this.primaryLabel = primaryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimaryBalanceItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrimaryBalanceItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.primary_balance_item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimaryBalanceItemModelBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.primary_amount;
      TextView primaryAmount = ViewBindings.findChildViewById(rootView, id);
      if (primaryAmount == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing primary_amount throws
      // NullPointerException before a wrong root type could throw ClassCastException.
      LinearLayout primaryBalanceContainer = (LinearLayout) rootView;

      id = R.id.primary_label;
      TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      return new PrimaryBalanceItemModelBinding((LinearLayout) rootView, primaryAmount,
          primaryBalanceContainer, primaryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with primary_amount present but primary_label absent, the message ends in
    // "id/primary_label".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
