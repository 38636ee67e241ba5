/*
 * Inflates or wraps the rewards banner layout, whose root is a single AccessibleTextView with no
 * child views to look up, and exposes it through getRoot. Both inflate overloads end in bind,
 * which only rejects a null root and then casts it, so a root of any other type fails there with a
 * ClassCastException.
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
 * A view binding for R.layout.view_account_rewards_banner to provide easy and
 * safe access to the views represented by the i.e. layout using first class
 * java.
 */
public final class ViewAccountRewardsBannerBinding implements ViewBinding {
  @NonNull
  private final AccessibleTextView rootView;

  private ViewAccountRewardsBannerBinding(@NonNull AccessibleTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public AccessibleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountRewardsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountRewardsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params.
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_account_rewards_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountRewardsBannerBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new ViewAccountRewardsBannerBinding((AccessibleTextView) rootView);
  }
}
