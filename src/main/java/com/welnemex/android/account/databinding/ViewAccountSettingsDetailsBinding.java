/*
 * Binds the account details settings layout, a ConstraintLayout with three AccessibleTextView
 * children: accountName, accountNumber and renameAccount. inflate creates the tree and hands it to
 * bind, which resolves the three ids in that order and throws a NullPointerException naming the
 * first one absent. The binding holds direct references, so callers can update these views without
 * further lookups.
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
import com.welnemex.android.common.ui.widget.AccessibleTextView;

/**
 * A view binding for R.layout.view_account_settings_details to provide easy and
 * safe access to the views represented by the i.e. layout using first class java.
 */
public final class ViewAccountSettingsDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccessibleTextView accountName;

  @NonNull
  public final AccessibleTextView accountNumber;

  @NonNull
  public final AccessibleTextView renameAccount;

  private ViewAccountSettingsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccessibleTextView accountName, @NonNull AccessibleTextView accountNumber,
      @NonNull AccessibleTextView renameAccount) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.renameAccount = renameAccount;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSettingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountSettingsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The
    // addView below then needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_settings_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountSettingsDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // id tracks the current lookup target, so if accountNumber is missing, the exception reports
    // R.id.account_number while accountName has already been found.
    missingId: {
      id = R.id.account_name;
      AccessibleTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_number;
      AccessibleTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.rename_account;
      AccessibleTextView renameAccount = ViewBindings.findChildViewById(rootView, id);
      if (renameAccount == null) {
        break missingId;
      }

      // All three children are non-null here, matching the @NonNull fields. The root cast can
      // still throw ClassCastException for a root that is not a ConstraintLayout.
      return new ViewAccountSettingsDetailsBinding((ConstraintLayout) rootView, accountName,
          accountNumber, renameAccount);
    }
    // Only reachable via break. getResourceName turns id into its full package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
