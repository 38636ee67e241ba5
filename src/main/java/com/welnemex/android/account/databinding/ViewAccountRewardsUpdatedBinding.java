/*
 * Wraps the rewards updated layout, whose root is one AccessibleTextView. bind casts the root and
 * stores it twice, as the private root and as the public updated field, so both refer to the same
 * view and no child lookup can fail. Both inflate overloads end in bind.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.widget.AccessibleTextView;

import java.util.Objects;

/**
 * A view binding for R.layout.view_account_rewards_updated to provide easy and
 * safe access to the views represented by the i.e. layout using first class java.
 */
public final class ViewAccountRewardsUpdatedBinding implements ViewBinding {
  @NonNull
  private final AccessibleTextView rootView;

  @NonNull
  public final AccessibleTextView updated;

  private ViewAccountRewardsUpdatedBinding(@NonNull AccessibleTextView rootView,
      @NonNull AccessibleTextView updated) {
    this.rootView = rootView;
    this.updated = updated;
  }

  @NonNull
  @Override
  public AccessibleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountRewardsUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountRewardsUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The explicit addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_rewards_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountRewardsUpdatedBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type fails here with ClassCastException before the constructor runs.
    AccessibleTextView updated = (AccessibleTextView) rootView;

    return new ViewAccountRewardsUpdatedBinding((AccessibleTextView) rootView, updated);
  }
}
