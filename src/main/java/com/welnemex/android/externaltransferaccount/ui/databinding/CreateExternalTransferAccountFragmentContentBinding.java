/*
 * Binds eleven required child views of create_external_transfer_account_fragment_content: three
 * TextInputEditText inputs with their TextInputLayout containers, a spinner with its label, an
 * info image, a routing number info text and a submit button. The layout is inflated straight into
 * a parent the caller supplies. bind then searches that parent for each id in a fixed order and
 * fails on the first id it cannot find. The binding's root is that same parent, so getRoot returns
 * the caller's container rather than a view the layout created.
 */
package com.welnemex.android.externaltransferaccount.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.externaltransferaccount.ui.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CreateExternalTransferAccountFragmentContentBinding implements ViewBinding {
  /**
   * Set to whatever view bind received; after inflate, that is the parent passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Each TextInputEditText field here is paired with the TextInputLayout field that follows it,
   * matching the ids account_name and account_name_container and so on.
   */
  @NonNull
  public final TextInputEditText accountName;

  @NonNull
  public final TextInputLayout accountNameContainer;

  @NonNull
  public final TextInputEditText accountNumber;

  @NonNull
  public final TextInputLayout accountNumberContainer;

  @NonNull
  public final AppCompatSpinner accountType;

  @NonNull
  public final AppCompatTextView accountTypeLabel;

  @NonNull
  public final ThemableImageView infoButton;

  @NonNull
  public final TextInputEditText routingNumber;

  @NonNull
  public final TextInputLayout routingNumberContainer;

  @NonNull
  public final TextView routingNumberInfo;

  @NonNull
  public final CallToActionButton submit;

  private CreateExternalTransferAccountFragmentContentBinding(@NonNull View rootView,
      @NonNull TextInputEditText accountName, @NonNull TextInputLayout accountNameContainer,
      @NonNull TextInputEditText accountNumber, @NonNull TextInputLayout accountNumberContainer,
      @NonNull AppCompatSpinner accountType, @NonNull AppCompatTextView accountTypeLabel,
      @NonNull ThemableImageView infoButton, @NonNull TextInputEditText routingNumber,
      @NonNull TextInputLayout routingNumberContainer, @NonNull TextView routingNumberInfo,
      @NonNull CallToActionButton submit) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNameContainer = accountNameContainer;
    this.accountNumber = accountNumber;
    this.accountNumberContainer = accountNumberContainer;
    this.accountType = accountType;
    this.accountTypeLabel = accountTypeLabel;
    this.infoButton = infoButton;
    this.routingNumber = routingNumber;
    this.routingNumberContainer = routingNumberContainer;
    this.routingNumberInfo = routingNumberInfo;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the single-argument inflate of the fragment bindings, this one requires a parent,
   * because the layout is inflated directly into it and the binding wraps that parent.
   */
  @NonNull
  public static CreateExternalTransferAccountFragmentContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked up front so that a null parent fails at once with the message "parent", before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With no attachToRoot argument, inflate attaches the new views to parent and returns parent,
    // so nothing else is kept from the call and the lookups start from parent.
    inflater.inflate(R.layout.create_external_transfer_account_fragment_content, parent);
    return bind(parent);
  }

  @NonNull
  public static CreateExternalTransferAccountFragmentContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.account_name;
      // findChildViewById searches beneath rootView and returns null when no view has the id.
      // Assigning the result to a typed local adds a cast, so a view of another class throws
      // ClassCastException here instead of breaking out.
      TextInputEditText accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_name_container;
      TextInputLayout accountNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountNameContainer == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextInputEditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number_container;
      TextInputLayout accountNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberContainer == null) {
        break missingId;
      }

      id = R.id.account_type;
      AppCompatSpinner accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.account_type_label;
      AppCompatTextView accountTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeLabel == null) {
        break missingId;
      }

      id = R.id.info_button;
      ThemableImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.routing_number;
      TextInputEditText routingNumber = ViewBindings.findChildViewById(rootView, id);
      if (routingNumber == null) {
        break missingId;
      }

      id = R.id.routing_number_container;
      TextInputLayout routingNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberContainer == null) {
        break missingId;
      }

      id = R.id.routing_number_info;
      TextView routingNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberInfo == null) {
        break missingId;
      }

      id = R.id.submit;
      CallToActionButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the constructor stores each one as
      // given.
      return new CreateExternalTransferAccountFragmentContentBinding(rootView, accountName,
          accountNameContainer, accountNumber, accountNumberContainer, accountType,
          accountTypeLabel, infoButton, routingNumber, routingNumberContainer, routingNumberInfo,
          submit);
    }
    // id still holds the last id tried, so the message names the first missing view. For example,
    // if account_name and account_name_container exist but account_number does not,
    // getResourceName yields the full resource name ending in id/account_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
