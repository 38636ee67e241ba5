/*
 * Holds the ScrollView root of external_transfer_account_details_success_fragment, created by
 * inflating that layout, with optional attachment to a parent, or by wrapping an existing view in
 * bind. It exposes no child views.
 */
package com.welnemex.android.externaltransferaccount.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.externaltransferaccount.ui.R;

public final class ExternalTransferAccountDetailsSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ExternalTransferAccountDetailsSuccessFragmentBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalTransferAccountDetailsSuccessFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalTransferAccountDetailsSuccessFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the new ScrollView rather than parent. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.external_transfer_account_details_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalTransferAccountDetailsSuccessFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ScrollView fails this cast with ClassCastException.
    return new ExternalTransferAccountDetailsSuccessFragmentBinding((ScrollView) rootView);
  }
}
