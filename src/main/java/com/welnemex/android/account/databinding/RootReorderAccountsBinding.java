/*
 * Holds typed references to the account list, empty view and settings button of the
 * reorder-accounts layout, which is inflated straight into a caller-supplied parent. inflate adds
 * the layout's views to that parent and then hands the parent itself to bind, so the parent
 * becomes the root this binding reports. bind looks each required view up beneath the root and
 * fails on the first one absent, and the private constructor only stores what bind found.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.widget.EmptyView;

import java.util.Objects;

public final class RootReorderAccountsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final Button navigateToSettingsText;

  private RootReorderAccountsBinding(@NonNull View rootView, @NonNull RecyclerView accountList,
      @NonNull EmptyView emptyView, @NonNull Button navigateToSettingsText) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.emptyView = emptyView;
    this.navigateToSettingsText = navigateToSettingsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootReorderAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any view is inflated; since the
    // parent is both the attach target and the returned root, this variant has no way to work
    // without it.
    Objects.requireNonNull(parent, "parent");
    // With a parent and no flag, LayoutInflater attaches the inflated views to the parent, so they
    // are already its children when bind searches it.
    inflater.inflate(R.layout.root_reorder_accounts, parent);
    return bind(parent);
  }

  @NonNull
  public static RootReorderAccountsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.account_list;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.navigate_to_settings_text;
      Button navigateToSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (navigateToSettingsText == null) {
        break missingId;
      }

      return new RootReorderAccountsBinding(rootView, accountList, emptyView,
          navigateToSettingsText);
    }
    // Turns the failing id into its full resource name, e.g. "…:id/empty_view" when the account
    // list exists but the empty view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
