/*
 * Binds root_account_list, a layout that is inflated straight into a parent the caller supplies,
 * so that parent becomes the binding's root. bind resolves six required children in a fixed order:
 * the list, the spinner and its enclosing layout, a divider, an EmptyView and a settings button.
 * Unlike the fragment bindings, there is no parent-less inflate, and rootView is kept as a plain
 * View without a cast.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.widget.EmptyView;

import java.util.Objects;

public final class RootAccountListBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate, this is the parent ViewGroup, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final AppCompatSpinner accountsSpinner;

  @NonNull
  public final RelativeLayout accountsSpinnerLayout;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final Button navigateToSettingsText;

  private RootAccountListBinding(@NonNull View rootView, @NonNull RecyclerView accountList,
      @NonNull AppCompatSpinner accountsSpinner,
      @NonNull RelativeLayout accountsSpinnerLayout, @NonNull View divider,
      @NonNull EmptyView emptyView, @NonNull Button navigateToSettingsText) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.accountsSpinner = accountsSpinner;
    this.accountsSpinnerLayout = accountsSpinnerLayout;
    this.divider = divider;
    this.emptyView = emptyView;
    this.navigateToSettingsText = navigateToSettingsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated views to parent, which is why bind then receives
    // parent instead of a separate root view.
    inflater.inflate(R.layout.root_account_list, parent);
    return bind(parent);
  }

  @NonNull
  public static RootAccountListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Checks run in field order; the first absent id stops the search and is the one named in
      // the exception.
      id = R.id.account_list;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.accounts_spinner;
      AppCompatSpinner accountsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountsSpinner == null) {
        break missingId;
      }

      id = R.id.accounts_spinner_layout;
      RelativeLayout accountsSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountsSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      return new RootAccountListBinding(rootView, accountList, accountsSpinner,
          accountsSpinnerLayout, divider, emptyView, navigateToSettingsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
