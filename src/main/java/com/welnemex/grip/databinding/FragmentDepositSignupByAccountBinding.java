/*
 * Binds the fragment_deposit_signup_by_account layout. The root is a ViewFlipper, exposed both by
 * getRoot() and as the flipper field, and it must contain a process view and a success view found
 * by id. inflate always ends in bind, which either returns the three references or throws a
 * NullPointerException naming the first missing id.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.deposit.DepositSignUpByAccountProcessView;

public final class FragmentDepositSignupByAccountBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final DepositSignUpByAccountProcessView process;

  @NonNull
  public final SuccessView success;

  private FragmentDepositSignupByAccountBinding(@NonNull ViewFlipper rootView,
      @NonNull ViewFlipper flipper, @NonNull DepositSignUpByAccountProcessView process,
      @NonNull SuccessView success) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.process = process;
    this.success = success;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositSignupByAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositSignupByAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposit_signup_by_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositSignupByAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The flipper is the root cast, not a lookup, so this runs before any id is assigned. A
      // non-ViewFlipper root throws ClassCastException here and never reaches the missing-id
      // message.
      ViewFlipper flipper = (ViewFlipper) rootView;

      // process is checked before success, so if both are absent the message names only process.
      id = R.id.process;
      DepositSignUpByAccountProcessView process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.success;
      SuccessView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      return new FragmentDepositSignupByAccountBinding((ViewFlipper) rootView, flipper, process,
          success);
    }
    // Reached only through a break, when id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
