/*
 * Binds the bill-pay question layout, a ScrollView holding a header and yes and no buttons, to
 * typed fields. The inflate overloads create the layout detached and pass it to bind. bind
 * resolves header_view, no_button and yes_button in that order and throws with the resource name
 * of the first one it cannot find. Otherwise it builds the binding with every field non-null.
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
import com.welnemex.android.signin.view.SignInHeaderView;
import com.welnemex.grip.R;

public final class FragmentBillPayQueryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SignInHeaderView headerView;

  @NonNull
  public final CallToActionButton noButton;

  @NonNull
  public final CallToActionButton yesButton;

  private FragmentBillPayQueryBinding(@NonNull ScrollView rootView,
      @NonNull SignInHeaderView headerView, @NonNull CallToActionButton noButton,
      @NonNull CallToActionButton yesButton) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPayQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither takes a parent nor attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPayQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching, when requested, happens by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_bill_pay_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout missing only yes_button still passes the first two lookups, then breaks with id set
   * to yes_button.
   */
  @NonNull
  public static FragmentBillPayQueryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_view;
      SignInHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.no_button;
      CallToActionButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yes_button;
      CallToActionButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView.
      return new FragmentBillPayQueryBinding((ScrollView) rootView, headerView, noButton, yesButton);
    }
    // Only reached via a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
