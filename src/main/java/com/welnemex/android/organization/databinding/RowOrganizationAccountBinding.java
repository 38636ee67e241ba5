/*
 * Wraps a row for one organization account under a LinearLayout root: an access indicator image
 * and two text views for account name and number. Both inflate overloads produce a detached row,
 * attach it only on request, and give its root to bind. bind checks the three ids in order and
 * throws NullPointerException naming the first one missing, so all three fields are set in every
 * binding.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.organization.R;

/**
 * Binding for row_organization_account: the account name and number, and the access indicator.
 */
public final class RowOrganizationAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accessIndicator;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountNumber;

  private RowOrganizationAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accessIndicator, @NonNull TextView accountName,
      @NonNull TextView accountNumber) {
    this.rootView = rootView;
    this.accessIndicator = accessIndicator;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrganizationAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrganizationAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the inflated row, never parent, because attaching happens separately below.
    View root = inflater.inflate(R.layout.row_organization_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrganizationAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the indicator is missing, the remaining ids are not looked up at all; the break jumps
      // straight to the error.
      id = R.id.access_indicator;
      ImageView accessIndicator = ViewBindings.findChildViewById(rootView, id);
      if (accessIndicator == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      // Only a LinearLayout root succeeds here; any other root throws ClassCastException.
      return new RowOrganizationAccountBinding((LinearLayout) rootView, accessIndicator,
          accountName, accountNumber);
    }
    // id holds the failed lookup, so it is account_number if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
