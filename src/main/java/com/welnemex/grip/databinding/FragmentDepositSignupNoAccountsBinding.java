/*
 * Binds the fragment_deposit_signup_no_accounts layout: a ScrollView root with one required
 * CallToActionButton. bind resolves view_locations by id below the root and returns a binding
 * exposing it, or throws a NullPointerException carrying the resource name when that button is
 * absent.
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

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;

public final class FragmentDepositSignupNoAccountsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CallToActionButton viewLocations;

  private FragmentDepositSignupNoAccountsBinding(@NonNull ScrollView rootView,
      @NonNull CallToActionButton viewLocations) {
    this.rootView = rootView;
    this.viewLocations = viewLocations;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositSignupNoAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent: nothing is added, and the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositSignupNoAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposit_signup_no_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositSignupNoAccountsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so the missing-id message can only name view_locations.
      id = R.id.view_locations;
      CallToActionButton viewLocations = ViewBindings.findChildViewById(rootView, id);
      if (viewLocations == null) {
        break missingId;
      }

      // The root is cast to ScrollView after the button is found. Any other root type throws
      // ClassCastException rather than the missing-id exception.
      return new FragmentDepositSignupNoAccountsBinding((ScrollView) rootView, viewLocations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
