/*
 * Binds the previous-rewards layout, a LinearLayout holding amount and label text views. The
 * inflate overloads build the view tree and hand it to bind, which looks up each child in turn and
 * stops at the first one missing. The binding holds the root and both children, so callers set
 * text through these fields instead of searching the tree again.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.widget.AccessibleTextView;

/**
 * A view binding for R.layout.view_account_rewards_previous_rewards to provide
 * easy and safe access to the views represented by the i.e. layout using first
 * class java.
 */
public final class ViewAccountRewardsPreviousRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccessibleTextView amount;

  @NonNull
  public final AccessibleTextView label;

  private ViewAccountRewardsPreviousRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull AccessibleTextView amount, @NonNull AccessibleTextView label) {
    this.rootView = rootView;
    this.amount = amount;
    this.label = label;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountRewardsPreviousRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountRewardsPreviousRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true the view is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_account_rewards_previous_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountRewardsPreviousRewardsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names exactly the view that failed.
    // For example, a layout without R.id.label passes the amount check and breaks with id equal to
    // R.id.label.
    missingId: {
      id = R.id.amount;
      AccessibleTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.label;
      AccessibleTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewAccountRewardsPreviousRewardsBinding((LinearLayout) rootView, amount, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
