/*
 * Binds the add account layout, whose views are placed straight into a parent the caller supplies,
 * so that parent becomes the binding's root. It exposes five required views: a search view and its
 * FrameLayout, a verification view and its ScrollView, and a success view. inflate adds the
 * layout's views to parent and then runs bind on parent. bind resolves each child by id in a fixed
 * order and throws for the first one not found.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.account.AddAccountSearchView;
import com.welnemex.grip.widget.account.AddAccountVerificationView;

public final class ViewAddAccountRootBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, which inflate sets to the
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AddAccountSearchView addAccountSearch;

  @NonNull
  public final FrameLayout addAccountSearchFrame;

  @NonNull
  public final AddAccountVerificationView addAccountVerification;

  @NonNull
  public final ScrollView addAccountVerificationFrame;

  @NonNull
  public final SuccessView success;

  private ViewAddAccountRootBinding(@NonNull View rootView,
      @NonNull AddAccountSearchView addAccountSearch,
      @NonNull FrameLayout addAccountSearchFrame,
      @NonNull AddAccountVerificationView addAccountVerification,
      @NonNull ScrollView addAccountVerificationFrame, @NonNull SuccessView success) {
    this.rootView = rootView;
    this.addAccountSearch = addAccountSearch;
    this.addAccountSearchFrame = addAccountSearchFrame;
    this.addAccountVerification = addAccountVerification;
    this.addAccountVerificationFrame = addAccountVerificationFrame;
    this.success = success;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attachToParent flag or parent-less overload here; parent is required.
   */
  @NonNull
  public static ViewAddAccountRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent, so the layout's views end up inside parent. Its
    // return value, parent itself, is not needed.
    inflater.inflate(R.layout.view_add_account_root, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAddAccountRootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in the order search, search frame, verification, verification frame,
      // success. If several are absent, only the first in that order is reported.
      id = R.id.add_account_search;
      AddAccountSearchView addAccountSearch = ViewBindings.findChildViewById(rootView, id);
      if (addAccountSearch == null) {
        break missingId;
      }

      id = R.id.add_account_search_frame;
      FrameLayout addAccountSearchFrame = ViewBindings.findChildViewById(rootView, id);
      if (addAccountSearchFrame == null) {
        break missingId;
      }

      id = R.id.add_account_verification;
      AddAccountVerificationView addAccountVerification = ViewBindings.findChildViewById(rootView, id);
      if (addAccountVerification == null) {
        break missingId;
      }

      id = R.id.add_account_verification_frame;
      ScrollView addAccountVerificationFrame = ViewBindings.findChildViewById(rootView, id);
      if (addAccountVerificationFrame == null) {
        break missingId;
      }

      id = R.id.success;
      SuccessView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View holding all five children can be bound.
      return new ViewAddAccountRootBinding(rootView, addAccountSearch, addAccountSearchFrame,
          addAccountVerification, addAccountVerificationFrame, success);
    }
    // getResourceName renders the failed id as package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
