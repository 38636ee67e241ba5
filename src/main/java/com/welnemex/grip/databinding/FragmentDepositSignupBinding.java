/*
 * Wraps the fragment_deposit_signup layout, whose root view is itself a DepositSignUpProcessView.
 * Nothing is looked up by id, so bind only checks for null and casts, and both stored references
 * point to that one root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.deposit.DepositSignUpProcessView;

public final class FragmentDepositSignupBinding implements ViewBinding {
  @NonNull
  private final DepositSignUpProcessView rootView;

  @NonNull
  public final DepositSignUpProcessView depositSignupProcess;

  private FragmentDepositSignupBinding(@NonNull DepositSignUpProcessView rootView,
      @NonNull DepositSignUpProcessView depositSignupProcess) {
    this.rootView = rootView;
    this.depositSignupProcess = depositSignupProcess;
  }

  @Override
  @NonNull
  public DepositSignUpProcessView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposit_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositSignupBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the missing-id path, since no lookup here can
    // fail. Its message names only the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // depositSignupProcess is the root cast once here and again in the constructor call, so
    // getRoot() and the field return the same object. A root of another type throws
    // ClassCastException.
    DepositSignUpProcessView depositSignupProcess = (DepositSignUpProcessView) rootView;

    return new FragmentDepositSignupBinding((DepositSignUpProcessView) rootView,
        depositSignupProcess);
  }
}
