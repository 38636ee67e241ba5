/*
 * Maps the blocked-verification layout onto typed fields: a LinearLayoutCompat root and three
 * required buttons. Both inflate overloads end in bind, which is the only path to the private
 * constructor. An instance therefore exists only when close, contact_us and remove_account were
 * all found.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class FragmentExternalTransferAccountVerificationBlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final Button contactUs;

  @NonNull
  public final Button removeAccount;

  private FragmentExternalTransferAccountVerificationBlockedBinding(
      @NonNull LinearLayoutCompat rootView, @NonNull Button close, @NonNull Button contactUs,
      @NonNull Button removeAccount) {
    this.rootView = rootView;
    this.close = close;
    this.contactUs = contactUs;
    this.removeAccount = removeAccount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalTransferAccountVerificationBlockedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalTransferAccountVerificationBlockedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching it. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_external_transfer_account_verification_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalTransferAccountVerificationBlockedBinding bind(
      @NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the absent view's id. Lookups
    // run close, contact_us, remove_account, so only the first absent one is reported.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contact_us;
      Button contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.remove_account;
      Button removeAccount = ViewBindings.findChildViewById(rootView, id);
      if (removeAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new FragmentExternalTransferAccountVerificationBlockedBinding((LinearLayoutCompat) rootView,
          close, contactUs, removeAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
