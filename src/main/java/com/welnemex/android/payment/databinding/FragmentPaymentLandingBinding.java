/*
 * Binds the payment landing layout: a LinearLayout root holding a TabLayout and two RecyclerViews,
 * one for activity and one for payees. Instances come only from bind, called directly or through
 * inflate. bind resolves the three children by ID and throws, naming the first one that is
 * missing.
 */
package com.welnemex.android.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.payment.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPaymentLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two lists are separate views with separate IDs. Nothing here sets adapters or layout
   * managers on them.
   */
  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final RecyclerView payeeList;

  @NonNull
  public final TabLayout tabs;

  private FragmentPaymentLandingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activityList, @NonNull RecyclerView payeeList,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.payeeList = payeeList;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_payment_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is activity_list, payee_list, tabs. If only tabs is missing, both lists are
      // found first, and id still holds R.id.tabs when the block breaks.
      id = R.id.activity_list;
      RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.payee_list;
      RecyclerView payeeList = ViewBindings.findChildViewById(rootView, id);
      if (payeeList == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentPaymentLandingBinding((LinearLayout) rootView, activityList, payeeList,
          tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message identifies the first missing view rather than its raw
    // integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
