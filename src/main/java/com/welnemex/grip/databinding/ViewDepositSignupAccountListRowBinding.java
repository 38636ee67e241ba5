/*
 * Binds a layout whose root view is itself the DepositSignUpAccountListRowView, so bind has no
 * children to look up and just casts the root. inflate builds the tree and passes its root to
 * bind.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welnemex.grip.R;
import com.welnemex.grip.widget.deposit.DepositSignUpAccountListRowView;

public final class ViewDepositSignupAccountListRowBinding implements ViewBinding {
  @NonNull
  private final DepositSignUpAccountListRowView rootView;

  @NonNull
  public final DepositSignUpAccountListRowView depositAccountListRow;

  private ViewDepositSignupAccountListRowBinding(
      @NonNull DepositSignUpAccountListRowView rootView,
      @NonNull DepositSignUpAccountListRowView depositAccountListRow) {
    this.rootView = rootView;
    this.depositAccountListRow = depositAccountListRow;
  }

  @Override
  @NonNull
  public DepositSignUpAccountListRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositSignupAccountListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositSignupAccountListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true adds the root afterwards and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_deposit_signup_account_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositSignupAccountListRowBinding bind(@NonNull View rootView) {
    // This explicit null check is the only validation besides the cast, which throws
    // ClassCastException if the root is another view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DepositSignUpAccountListRowView depositAccountListRow = (DepositSignUpAccountListRowView) rootView;

    // rootView and depositAccountListRow refer to the same object, so getRoot and the field return
    // the same view.
    return new ViewDepositSignupAccountListRowBinding((DepositSignUpAccountListRowView) rootView,
        depositAccountListRow);
  }
}
