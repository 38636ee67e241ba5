/*
 * Inflates or wraps the rewards progress layout, whose root is a single ProgressView with no child
 * views to resolve. Both inflate overloads delegate to bind, which only rejects a null root and
 * casts it, so a layout whose root is another view type fails there with ClassCastException.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.widget.ProgressView;

import java.util.Objects;

/**
 * A view binding for R.layout.view_account_rewards_progress to provide easy and safe
 * access to the views represented by the i.e. layout using first class java.
 */
public final class ViewAccountRewardsProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressView rootView;

  private ViewAccountRewardsProgressBinding(@NonNull ProgressView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ProgressView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountRewardsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountRewardsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build matching layout params. The
    // explicit addView below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_account_rewards_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountRewardsProgressBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new ViewAccountRewardsProgressBinding((ProgressView) rootView);
  }
}
