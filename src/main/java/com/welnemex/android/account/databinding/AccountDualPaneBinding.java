/*
 * Binds the dual-pane account layout: a ConstraintLayout root holding two FragmentContainerView
 * slots, one for the account list and one for account details. Both inflate overloads funnel into
 * bind, which requires both slots. If a slot is absent, bind throws a NullPointerException naming
 * the first missing ID, checking the details frame before the list frame.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

public final class AccountDualPaneBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView accountDetailsFrame;

  public final FragmentContainerView accountListFrame;

  private AccountDualPaneBinding(ConstraintLayout rootView, FragmentContainerView accountDetailsFrame,
      FragmentContainerView accountListFrame) {
    this.rootView = rootView;
    this.accountDetailsFrame = accountDetailsFrame;
    this.accountListFrame = accountListFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDualPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDualPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. Attaching
    // happens through addView only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.account_dual_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDualPaneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // If the details frame is missing, the list frame is never searched, and the message names
      // account_details_frame.
      id = R.id.account_details_frame;
      FragmentContainerView accountDetailsFrame = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsFrame == null) {
        break missingId;
      }

      id = R.id.account_list_frame;
      FragmentContainerView accountListFrame = ViewBindings.findChildViewById(rootView, id);
      if (accountListFrame == null) {
        break missingId;
      }

      // Both frames are non-null here. The cast requires the layout root to be a ConstraintLayout,
      // or it throws a ClassCastException.
      return new AccountDualPaneBinding((ConstraintLayout) rootView, accountDetailsFrame, accountListFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
