/*
 * Binds the reorder_accounts layout: a ConstraintLayout root whose content is one nested view
 * described by RootReorderAccountsBinding. inflate creates the tree, and bind locates
 * account_list_content and hands it to the nested binding. The result holds the root and that
 * inner binding.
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

public final class ReorderAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Inner binding wrapping the account_list_content child, not a raw view.
   */
  @NonNull
  public final RootReorderAccountsBinding accountListContent;

  private ReorderAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RootReorderAccountsBinding accountListContent) {
    this.rootView = rootView;
    this.accountListContent = accountListContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReorderAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true calls addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.reorder_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReorderAccountsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.account_list_content;
      View accountListContent = ViewBindings.findChildViewById(rootView, id);
      if (accountListContent == null) {
        break missingId;
      }
      // Any exception from the nested bind escapes from here unchanged, because it is thrown
      // rather than handled by the labeled block's break.
      RootReorderAccountsBinding binding_accountListContent = RootReorderAccountsBinding.bind(accountListContent);

      // Throws ClassCastException if the root is not a ConstraintLayout; this cast comes only
      // after the child lookup succeeds.
      return new ReorderAccountsBinding((ConstraintLayout) rootView, binding_accountListContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
