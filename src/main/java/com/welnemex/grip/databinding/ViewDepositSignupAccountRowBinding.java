/*
 * Binds the deposit sign-up account row, whose layout is inflated straight into a caller-supplied
 * parent that then serves as the binding root. bind looks up eight children: holder name and
 * account name text, an account number field, an account type spinner, a check icon, an info
 * button, and two containers for expanded and normal content. The lookups run in a fixed order,
 * and the first missing ID stops the search and is the one named in the error.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CheckableIconView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.FloatingLabelEditText;
import com.welnemex.grip.widget.FloatingLabelSpinner;

public final class ViewDepositSignupAccountRowBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; through inflate this is the parent ViewGroup, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accountHolderName;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final FloatingLabelEditText accountNumber;

  @NonNull
  public final FloatingLabelSpinner accountTypeSpinner;

  @NonNull
  public final CheckableIconView checkedImage;

  @NonNull
  public final LinearLayout expandedContent;

  @NonNull
  public final ThemableImageView infoButton;

  @NonNull
  public final RelativeLayout normalContent;

  private ViewDepositSignupAccountRowBinding(@NonNull View rootView,
      @NonNull TextView accountHolderName, @NonNull TextView accountName,
      @NonNull FloatingLabelEditText accountNumber,
      @NonNull FloatingLabelSpinner accountTypeSpinner,
      @NonNull CheckableIconView checkedImage, @NonNull LinearLayout expandedContent,
      @NonNull ThemableImageView infoButton, @NonNull RelativeLayout normalContent) {
    this.rootView = rootView;
    this.accountHolderName = accountHolderName;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.accountTypeSpinner = accountTypeSpinner;
    this.checkedImage = checkedImage;
    this.expandedContent = expandedContent;
    this.infoButton = infoButton;
    this.normalContent = normalContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositSignupAccountRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the layout's views are added to it directly and it becomes
    // the root; a null parent throws here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a parent and no attach flag, LayoutInflater attaches the inflated views to parent, so
    // binding parent finds them among its descendants; the returned view is not kept.
    inflater.inflate(R.layout.view_deposit_signup_account_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDepositSignupAccountRowBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out and is reported by its resource name.
    int id;
    // Each id is set before its lookup so a break leaves the failing ID in id. For example, if
    // checked_image is missing, the message names checked_image and the expanded_content,
    // info_button and normal_content lookups never run.
    missingId: {
      id = R.id.account_holder_name;
      TextView accountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderName == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_number;
      FloatingLabelEditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_type_spinner;
      FloatingLabelSpinner accountTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeSpinner == null) {
        break missingId;
      }

      id = R.id.checked_image;
      CheckableIconView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.expanded_content;
      LinearLayout expandedContent = ViewBindings.findChildViewById(rootView, id);
      if (expandedContent == null) {
        break missingId;
      }

      id = R.id.info_button;
      ThemableImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.normal_content;
      RelativeLayout normalContent = ViewBindings.findChildViewById(rootView, id);
      if (normalContent == null) {
        break missingId;
      }

      // rootView is passed as a plain View with no narrowing cast, so any view type can act as
      // root here.
      return new ViewDepositSignupAccountRowBinding((View) rootView, accountHolderName,
          accountName, accountNumber, accountTypeSpinner, checkedImage, expandedContent, infoButton,
          normalContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
