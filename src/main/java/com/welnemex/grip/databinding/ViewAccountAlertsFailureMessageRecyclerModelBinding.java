/*
 * Binds the account alerts failure message layout, whose root is a FrameLayout and which exposes
 * no child views. Both inflate overloads inflate the layout and pass it to bind, which null-checks
 * and casts the root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;

public final class ViewAccountAlertsFailureMessageRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewAccountAlertsFailureMessageRecyclerModelBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountAlertsFailureMessageRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountAlertsFailureMessageRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the FrameLayout gets layout params from it without being attached. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_account_alerts_failure_message_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountAlertsFailureMessageRecyclerModelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new ViewAccountAlertsFailureMessageRecyclerModelBinding((FrameLayout) rootView);
  }
}
