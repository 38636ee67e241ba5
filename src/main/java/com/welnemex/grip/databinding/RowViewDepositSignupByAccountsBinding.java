/*
 * Wraps a deposit signup row whose root is a FrameLayout holding a checkbox and a text view.
 * inflate creates it from R.layout.row_view_deposit_signup_by_accounts, and bind finds both
 * children by id. If either is absent, bind throws a NullPointerException naming the first one
 * missing. rowView is the root itself, so it and getRoot() return the same FrameLayout.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class RowViewDepositSignupByAccountsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox depositSignupCheckbox;

  @NonNull
  public final TextView depositSignupText;

  /**
   * Set from the cast root in bind rather than looked up, so it is the same instance as rootView.
   */
  @NonNull
  public final FrameLayout rowView;

  private RowViewDepositSignupByAccountsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox depositSignupCheckbox, @NonNull TextView depositSignupText,
      @NonNull FrameLayout rowView) {
    this.rootView = rootView;
    this.depositSignupCheckbox = depositSignupCheckbox;
    this.depositSignupText = depositSignupText;
    this.rowView = rowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowViewDepositSignupByAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params even when the row is not attached. With attachToParent true
   * it must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static RowViewDepositSignupByAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_view_deposit_signup_by_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowViewDepositSignupByAccountsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Only two lookups, checkbox first and then text, so a row missing both reports
    // deposit_signup_checkbox.
    missingId: {
      id = R.id.deposit_signup_checkbox;
      AppCompatCheckBox depositSignupCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (depositSignupCheckbox == null) {
        break missingId;
      }

      id = R.id.deposit_signup_text;
      TextView depositSignupText = ViewBindings.findChildViewById(rootView, id);
      if (depositSignupText == null) {
        break missingId;
      }

      // The cast happens only after both children were found; a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view exception.
      FrameLayout rowView = (FrameLayout) rootView;

      return new RowViewDepositSignupByAccountsBinding((FrameLayout) rootView,
          depositSignupCheckbox, depositSignupText, rowView);
    }
    // At this point id is the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
