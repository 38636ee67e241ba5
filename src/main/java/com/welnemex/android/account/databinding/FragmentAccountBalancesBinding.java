/*
 * Ties the fragment_account_balances layout to typed references: a FrameLayout root, a
 * RecyclerView and a Button. Either inflate overload creates the view tree and hands it to bind,
 * which resolves the two children and builds one immutable instance. bind can also be called
 * directly on a view that was inflated elsewhere.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

public final class FragmentAccountBalancesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final FrameLayout accountBalancesDialog;

  @NonNull
  public final RecyclerView accountBalancesList;

  @NonNull
  public final Button acknowledgeButton;

  private FragmentAccountBalancesBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout accountBalancesDialog, @NonNull RecyclerView accountBalancesList,
      @NonNull Button acknowledgeButton) {
    this.rootView = rootView;
    this.accountBalancesDialog = accountBalancesDialog;
    this.accountBalancesList = accountBalancesList;
    this.acknowledgeButton = acknowledgeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBalancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBalancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater take layout params from parent;
    // attaching happens separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_balances, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBalancesBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a FrameLayout, before any child is checked.
      FrameLayout accountBalancesDialog = (FrameLayout) rootView;

      id = R.id.account_balances_list;
      RecyclerView accountBalancesList = ViewBindings.findChildViewById(rootView, id);
      if (accountBalancesList == null) {
        break missingId;
      }

      id = R.id.acknowledge_button;
      Button acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      return new FragmentAccountBalancesBinding((FrameLayout) rootView, accountBalancesDialog,
          accountBalancesList, acknowledgeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if acknowledge_button is absent, the message ends in "id/acknowledge_button".
    // Only the first missing id in check order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
