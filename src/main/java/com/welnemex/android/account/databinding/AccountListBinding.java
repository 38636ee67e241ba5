/*
 * Binds the account list layout, whose ConstraintLayout root contains one required child found by
 * the ID account_list_content. bind finds that child, wraps it in a nested RootAccountListBinding
 * and keeps both. Callers then reach the inner views through accountListContent.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;

public final class AccountListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RootAccountListBinding accountListContent;

  private AccountListBinding(ConstraintLayout rootView, RootAccountListBinding accountListContent) {
    this.rootView = rootView;
    this.accountListContent = accountListContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListBinding bind(@NonNull View rootView) {
    // With only one required child, the check is done inline instead of through a labeled block.
    // When the child is absent, the exception message carries that ID's resource name.
    int id = R.id.account_list_content;
    View accountListContent = ViewBindings.findChildViewById(rootView, id);
    if (accountListContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The found view becomes the root passed to RootAccountListBinding.bind, so any failure in
    // that nested bind surfaces from this call as well.
    RootAccountListBinding binding_accountListContent = RootAccountListBinding.bind(accountListContent);

    return new AccountListBinding((ConstraintLayout) rootView, binding_accountListContent);
  }
}
