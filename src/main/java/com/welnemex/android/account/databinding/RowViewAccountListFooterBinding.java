/*
 * Binds the footer row of the account list, a CardSectionView holding a divider, the
 * open-an-account and organize texts and the organize icon. The inflate overloads build the row
 * from its layout and delegate to bind, which finds each of the four required children, throws
 * with the resource name of the first one absent, and otherwise passes them with the cast root to
 * the private constructor that keeps them in final fields.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.ThemableImageView;

public final class RowViewAccountListFooterBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AccessibleTextView openAnAccount;

  @NonNull
  public final AccessibleTextView organize;

  @NonNull
  public final ThemableImageView organizeIcon;

  private RowViewAccountListFooterBinding(@NonNull CardSectionView rootView, @NonNull View divider,
      @NonNull AccessibleTextView openAnAccount, @NonNull AccessibleTextView organize,
      @NonNull ThemableImageView organizeIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.openAnAccount = openAnAccount;
    this.organize = organize;
    this.organizeIcon = organizeIcon;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewAccountListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowViewAccountListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens below
    // and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_view_account_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewAccountListFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order divider, openAnAccount, organize, organizeIcon; if both
      // divider and organize are absent, divider is the one named.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.open_an_account;
      AccessibleTextView openAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (openAnAccount == null) {
        break missingId;
      }

      id = R.id.organize;
      AccessibleTextView organize = ViewBindings.findChildViewById(rootView, id);
      if (organize == null) {
        break missingId;
      }

      id = R.id.organize_icon;
      ThemableImageView organizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizeIcon == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root of another type surfaces as
      // ClassCastException only when every child was found.
      return new RowViewAccountListFooterBinding((CardSectionView) rootView, divider, openAnAccount,
          organize, organizeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
