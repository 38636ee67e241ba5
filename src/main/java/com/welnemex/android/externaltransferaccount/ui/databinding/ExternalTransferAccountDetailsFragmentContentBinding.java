/*
 * Binds twenty-four required views of external_transfer_account_details_fragment_content, inflated
 * directly into a parent the caller supplies. bind looks up each id in field order, from
 * account_name to verified_message, and builds the binding only when every lookup succeeds. The
 * first missing id stops the search and is reported by resource name in a NullPointerException.
 * The binding's root is the view given to bind, which after inflate is the caller's parent. Unlike
 * the create form, account number and routing number appear here as plain TextViews with labels,
 * alongside the rename buttons, the amount inputs and the message views.
 */
package com.welnemex.android.externaltransferaccount.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.ThemableTextView;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.EndCursorEditText;
import com.welnemex.android.externaltransferaccount.ui.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ExternalTransferAccountDetailsFragmentContentBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, so getRoot returns that container and not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * An editable TextInputEditText, unlike accountNumber below, which is bound as a plain TextView.
   */
  @NonNull
  public final TextInputEditText accountName;

  @NonNull
  public final TextInputLayout accountNameContainer;

  @NonNull
  public final LinearLayout accountNameSubmissionContainer;

  /**
   * accountNumber and routingNumber are TextViews here, each with its own label TextView, while
   * the create form binds them as TextInputEditText fields.
   */
  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView accountNumberLabel;

  /**
   * alert and verifiedMessage use ThemableTextView from the common ui package, not from the widget
   * subpackage that the other custom views come from.
   */
  @NonNull
  public final ThemableTextView alert;

  /**
   * amountOne and amountTwo are EndCursorEditText inputs, each bound alongside its own
   * LinearLayout container field.
   */
  @NonNull
  public final EndCursorEditText amountOne;

  @NonNull
  public final LinearLayout amountOneContainer;

  @NonNull
  public final EndCursorEditText amountTwo;

  @NonNull
  public final LinearLayout amountTwoContainer;

  /**
   * cancelRename and submitRename are plain Buttons, while sendMicroDepositsButton and
   * submitButton use CallToActionButton.
   */
  @NonNull
  public final Button cancelRename;

  @NonNull
  public final FrameLayout errorMessagingContainer;

  @NonNull
  public final TextView institutionName;

  /**
   * Bound as a TextView, not as a layout, despite the container in its name.
   */
  @NonNull
  public final TextView messageContainer;

  /**
   * The only ConstraintLayout bound here.
   */
  @NonNull
  public final ConstraintLayout microDepositContainer;

  @NonNull
  public final FrameLayout microDepositInitiationContainer;

  @NonNull
  public final TextView routingNumber;

  @NonNull
  public final TextView routingNumberLabel;

  @NonNull
  public final CallToActionButton sendMicroDepositsButton;

  @NonNull
  public final CallToActionButton submitButton;

  @NonNull
  public final Button submitRename;

  /**
   * type and typeLabel form one more value and label pair of TextViews, like accountNumber with
   * accountNumberLabel and routingNumber with routingNumberLabel.
   */
  @NonNull
  public final TextView type;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final ThemableTextView verifiedMessage;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter.
   */
  private ExternalTransferAccountDetailsFragmentContentBinding(@NonNull View rootView,
      @NonNull TextInputEditText accountName, @NonNull TextInputLayout accountNameContainer,
      @NonNull LinearLayout accountNameSubmissionContainer, @NonNull TextView accountNumber,
      @NonNull TextView accountNumberLabel, @NonNull ThemableTextView alert,
      @NonNull EndCursorEditText amountOne, @NonNull LinearLayout amountOneContainer,
      @NonNull EndCursorEditText amountTwo, @NonNull LinearLayout amountTwoContainer,
      @NonNull Button cancelRename, @NonNull FrameLayout errorMessagingContainer,
      @NonNull TextView institutionName, @NonNull TextView messageContainer,
      @NonNull ConstraintLayout microDepositContainer,
      @NonNull FrameLayout microDepositInitiationContainer, @NonNull TextView routingNumber,
      @NonNull TextView routingNumberLabel, @NonNull CallToActionButton sendMicroDepositsButton,
      @NonNull CallToActionButton submitButton, @NonNull Button submitRename, @NonNull TextView type,
      @NonNull TextView typeLabel, @NonNull ThemableTextView verifiedMessage) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNameContainer = accountNameContainer;
    this.accountNameSubmissionContainer = accountNameSubmissionContainer;
    this.accountNumber = accountNumber;
    this.accountNumberLabel = accountNumberLabel;
    this.alert = alert;
    this.amountOne = amountOne;
    this.amountOneContainer = amountOneContainer;
    this.amountTwo = amountTwo;
    this.amountTwoContainer = amountTwoContainer;
    this.cancelRename = cancelRename;
    this.errorMessagingContainer = errorMessagingContainer;
    this.institutionName = institutionName;
    this.messageContainer = messageContainer;
    this.microDepositContainer = microDepositContainer;
    this.microDepositInitiationContainer = microDepositInitiationContainer;
    this.routingNumber = routingNumber;
    this.routingNumberLabel = routingNumberLabel;
    this.sendMicroDepositsButton = sendMicroDepositsButton;
    this.submitButton = submitButton;
    this.submitRename = submitRename;
    this.type = type;
    this.typeLabel = typeLabel;
    this.verifiedMessage = verifiedMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent because the layout's views are added straight into it and the
   * binding is built from parent, not from a new root.
   */
  @NonNull
  public static ExternalTransferAccountDetailsFragmentContentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked up front so that a null parent fails with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaching form of inflate returns parent, so its result is not kept and bind is called
    // on parent.
    inflater.inflate(R.layout.external_transfer_account_details_fragment_content, parent);
    return bind(parent);
  }

  /**
   * Works on any view that holds these ids beneath it, such as a parent into which the layout was
   * already inflated; nothing is inflated here.
   */
  @NonNull
  public static ExternalTransferAccountDetailsFragmentContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.account_name;
      // Each lookup searches below rootView and yields null when the id is absent. The typed local
      // adds a cast, so a view of a different class throws ClassCastException instead of breaking
      // out.
      TextInputEditText accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_name_container;
      TextInputLayout accountNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountNameContainer == null) {
        break missingId;
      }

      id = R.id.account_name_submission_container;
      LinearLayout accountNameSubmissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountNameSubmissionContainer == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number_label;
      TextView accountNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLabel == null) {
        break missingId;
      }

      id = R.id.alert;
      ThemableTextView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      // Lookups run in field order, so a layout missing both amount_one and submit_button reports
      // amount_one.
      id = R.id.amount_one;
      EndCursorEditText amountOne = ViewBindings.findChildViewById(rootView, id);
      if (amountOne == null) {
        break missingId;
      }

      id = R.id.amount_one_container;
      LinearLayout amountOneContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountOneContainer == null) {
        break missingId;
      }

      id = R.id.amount_two;
      EndCursorEditText amountTwo = ViewBindings.findChildViewById(rootView, id);
      if (amountTwo == null) {
        break missingId;
      }

      id = R.id.amount_two_container;
      LinearLayout amountTwoContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountTwoContainer == null) {
        break missingId;
      }

      id = R.id.cancel_rename;
      Button cancelRename = ViewBindings.findChildViewById(rootView, id);
      if (cancelRename == null) {
        break missingId;
      }

      id = R.id.error_messaging_container;
      FrameLayout errorMessagingContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorMessagingContainer == null) {
        break missingId;
      }

      id = R.id.institution_name;
      TextView institutionName = ViewBindings.findChildViewById(rootView, id);
      if (institutionName == null) {
        break missingId;
      }

      id = R.id.message_container;
      TextView messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.micro_deposit_container;
      ConstraintLayout microDepositContainer = ViewBindings.findChildViewById(rootView, id);
      if (microDepositContainer == null) {
        break missingId;
      }

      id = R.id.micro_deposit_initiation_container;
      FrameLayout microDepositInitiationContainer = ViewBindings.findChildViewById(rootView, id);
      if (microDepositInitiationContainer == null) {
        break missingId;
      }

      id = R.id.routing_number;
      TextView routingNumber = ViewBindings.findChildViewById(rootView, id);
      if (routingNumber == null) {
        break missingId;
      }

      id = R.id.routing_number_label;
      TextView routingNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberLabel == null) {
        break missingId;
      }

      id = R.id.send_micro_deposits_button;
      CallToActionButton sendMicroDepositsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMicroDepositsButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      CallToActionButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_rename;
      Button submitRename = ViewBindings.findChildViewById(rootView, id);
      if (submitRename == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.verified_message;
      ThemableTextView verifiedMessage = ViewBindings.findChildViewById(rootView, id);
      if (verifiedMessage == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the views are passed in the same order
      // as the constructor parameters.
      return new ExternalTransferAccountDetailsFragmentContentBinding(rootView, accountName,
          accountNameContainer, accountNameSubmissionContainer, accountNumber, accountNumberLabel,
          alert, amountOne, amountOneContainer, amountTwo, amountTwoContainer, cancelRename,
          errorMessagingContainer, institutionName, messageContainer, microDepositContainer,
          microDepositInitiationContainer, routingNumber, routingNumberLabel, sendMicroDepositsButton,
          submitButton, submitRename, type, typeLabel, verifiedMessage);
    }
    // id holds the last id assigned before the break, which is the first missing one. For example,
    // if only verified_message is absent, all twenty-three earlier lookups pass and
    // getResourceName yields a name ending in id/verified_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
