/*
 * Binds one deposit account list item: a CardSectionView root holding the account text, a status
 * icon, status text and a divider. Both inflate overloads inflate the layout and pass the new root
 * to bind, which looks up the four children in a fixed order and fails on the first one that is
 * absent.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class ViewDepositAccountListItemBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView depositAccount;

  @NonNull
  public final ThemableImageView depositStatusIcon;

  @NonNull
  public final TextView depositStatusText;

  @NonNull
  public final View divider;

  private ViewDepositAccountListItemBinding(@NonNull CardSectionView rootView,
      @NonNull TextView depositAccount, @NonNull ThemableImageView depositStatusIcon,
      @NonNull TextView depositStatusText, @NonNull View divider) {
    this.rootView = rootView;
    this.depositAccount = depositAccount;
    this.depositStatusIcon = depositStatusIcon;
    this.depositStatusText = depositStatusText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params for the root without attaching it; the root is added
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_deposit_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositAccountListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Each step stores the ID before searching, so a break leaves id at the first missing view;
    // for example, if deposit_account and deposit_status_icon are found but deposit_status_text is
    // not, id stays at deposit_status_text and divider is never searched.
    missingId: {
      id = R.id.deposit_account;
      TextView depositAccount = ViewBindings.findChildViewById(rootView, id);
      if (depositAccount == null) {
        break missingId;
      }

      id = R.id.deposit_status_icon;
      ThemableImageView depositStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusIcon == null) {
        break missingId;
      }

      id = R.id.deposit_status_text;
      TextView depositStatusText = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusText == null) {
        break missingId;
      }

      // divider is typed as a plain View, so a view of any type with this ID satisfies the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a CardSectionView; any other root type throws ClassCastException here
      // even when all four children were found.
      return new ViewDepositAccountListItemBinding((CardSectionView) rootView, depositAccount,
          depositStatusIcon, depositStatusText, divider);
    }
    // The numeric ID is turned into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
