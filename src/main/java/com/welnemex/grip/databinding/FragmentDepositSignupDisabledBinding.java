/*
 * Binds the fragment_deposit_signup_disabled layout: a ScrollView root holding one required
 * DepositSignUpDisabledProcessView. bind finds that child by id and either returns the binding or
 * throws a NullPointerException naming deposit_signup_process.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.deposit.DepositSignUpDisabledProcessView;

public final class FragmentDepositSignupDisabledBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DepositSignUpDisabledProcessView depositSignupProcess;

  private FragmentDepositSignupDisabledBinding(@NonNull ScrollView rootView,
      @NonNull DepositSignUpDisabledProcessView depositSignupProcess) {
    this.rootView = rootView;
    this.depositSignupProcess = depositSignupProcess;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositSignupDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositSignupDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching, when requested, is done by
    // addView before bind runs.
    View root = inflater.inflate(R.layout.fragment_deposit_signup_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositSignupDisabledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, so a root that carried this id itself
      // would not satisfy the lookup.
      id = R.id.deposit_signup_process;
      DepositSignUpDisabledProcessView depositSignupProcess = ViewBindings.findChildViewById(rootView, id);
      if (depositSignupProcess == null) {
        break missingId;
      }

      // The ScrollView cast runs only after the child is found, so a root of another type throws
      // ClassCastException at this point.
      return new FragmentDepositSignupDisabledBinding((ScrollView) rootView, depositSignupProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
