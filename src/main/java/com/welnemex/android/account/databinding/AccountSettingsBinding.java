/*
 * Binds the account settings layout, which has no looked-up children. The root itself is the only
 * bound view, so container and the private root refer to the same ConstraintLayout.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.account.R;

public final class AccountSettingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout container;

  private AccountSettingsBinding(ConstraintLayout rootView, ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingsBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding that holds null, so this explicit check is
    // what rejects a null root, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is done here; the root must be a ConstraintLayout, or this cast throws a
    // ClassCastException.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new AccountSettingsBinding((ConstraintLayout) rootView, container);
  }
}
