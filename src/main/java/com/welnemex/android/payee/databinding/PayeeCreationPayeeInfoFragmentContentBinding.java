/*
 * Gives typed access to the payee-information form: a ScrollView root plus 26 child views, among
 * them text-input layouts, a spinner, an auto-complete field and a submit button. Both inflate
 * overloads go through the three-argument one, which inflates the layout resource detached, adds
 * it to a parent only if asked, and hands the root to bind. bind resolves every child by ID and
 * either builds the binding or throws, so a returned instance never has a null field. All fields
 * are final and set once by the private constructor.
 */
package com.welnemex.android.payee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionStatefulButton;
import com.welnemex.android.payee.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Exposes each child as a public final field so callers use the views directly, while the root
 * stays private behind getRoot.
 */
public final class PayeeCreationPayeeInfoFragmentContentBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the given root to it; a root of another class fails
   * that cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputLayout accountNumber;

  @NonNull
  public final AppCompatSpinner accountType;

  @NonNull
  public final TextView accountTypeHint;

  @NonNull
  public final LinearLayout accountTypeLayout;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final TextView checkInfo;

  @NonNull
  public final TextInputLayout city;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextView keywordInfo;

  @NonNull
  public final TextView keywordInfoButton;

  @NonNull
  public final TextInputLayout lastname;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputLayout nameOnBill;

  @NonNull
  public final TextInputLayout nickname;

  @NonNull
  public final TextInputLayout phoneNumber;

  @NonNull
  public final TextView primaryHeaderLabel;

  @NonNull
  public final TextInputLayout routingNumber;

  @NonNull
  public final TextView routingNumberInfo;

  @NonNull
  public final TextView secondaryHeader;

  @NonNull
  public final TextInputLayout sharedKeyword;

  @NonNull
  public final TextInputLayout state;

  @NonNull
  public final AppCompatAutoCompleteTextView stateText;

  @NonNull
  public final TextInputLayout streetOne;

  @NonNull
  public final TextInputLayout streetTwo;

  @NonNull
  public final CallToActionStatefulButton submit;

  @NonNull
  public final TextInputLayout zip;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor only stores references and checks nothing itself.
   */
  private PayeeCreationPayeeInfoFragmentContentBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout accountNumber, @NonNull AppCompatSpinner accountType,
      @NonNull TextView accountTypeHint, @NonNull LinearLayout accountTypeLayout,
      @NonNull LinearLayout addressContainer, @NonNull TextView checkInfo,
      @NonNull TextInputLayout city, @NonNull TextInputLayout email,
      @NonNull TextView keywordInfo, @NonNull TextView keywordInfoButton,
      @NonNull TextInputLayout lastname, @NonNull TextInputLayout name,
      @NonNull TextInputLayout nameOnBill, @NonNull TextInputLayout nickname,
      @NonNull TextInputLayout phoneNumber, @NonNull TextView primaryHeaderLabel,
      @NonNull TextInputLayout routingNumber, @NonNull TextView routingNumberInfo,
      @NonNull TextView secondaryHeader, @NonNull TextInputLayout sharedKeyword,
      @NonNull TextInputLayout state, @NonNull AppCompatAutoCompleteTextView stateText,
      @NonNull TextInputLayout streetOne, @NonNull TextInputLayout streetTwo,
      @NonNull CallToActionStatefulButton submit, @NonNull TextInputLayout zip) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountType = accountType;
    this.accountTypeHint = accountTypeHint;
    this.accountTypeLayout = accountTypeLayout;
    this.addressContainer = addressContainer;
    this.checkInfo = checkInfo;
    this.city = city;
    this.email = email;
    this.keywordInfo = keywordInfo;
    this.keywordInfoButton = keywordInfoButton;
    this.lastname = lastname;
    this.name = name;
    this.nameOnBill = nameOnBill;
    this.nickname = nickname;
    this.phoneNumber = phoneNumber;
    this.primaryHeaderLabel = primaryHeaderLabel;
    this.routingNumber = routingNumber;
    this.routingNumberInfo = routingNumberInfo;
    this.secondaryHeader = secondaryHeader;
    this.sharedKeyword = sharedKeyword;
    this.state = state;
    this.stateText = stateText;
    this.streetOne = streetOne;
    this.streetTwo = streetTwo;
    this.submit = submit;
    this.zip = zip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the exact view that was given to bind, so after inflate it is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static PayeeCreationPayeeInfoFragmentContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayeeCreationPayeeInfoFragmentContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.payee_creation_payee_info_fragment_content, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the view that bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayeeCreationPayeeInfoFragmentContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on the first miss, id holds the missing one.
    int id;
    // A lookup that fails breaks out of this labeled block with id still set, which skips
    // construction and falls through to the error path; on success the method returns from inside
    // the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.account_number;
      // findChildViewById searches rootView's subtree for the ID and returns null if it is absent;
      // the result is cast to the declared type, so a view of another class raises
      // ClassCastException instead of this method's error.
      TextInputLayout accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so the error names the first gap: if account_number is found
      // but account_type is missing, id is R.id.account_type at the break and the message names
      // that resource, even if later views are missing too.
      id = R.id.account_type;
      AppCompatSpinner accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.account_type_hint;
      TextView accountTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeHint == null) {
        break missingId;
      }

      id = R.id.account_type_layout;
      LinearLayout accountTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeLayout == null) {
        break missingId;
      }

      id = R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.check_info;
      TextView checkInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkInfo == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputLayout city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.keyword_info;
      TextView keywordInfo = ViewBindings.findChildViewById(rootView, id);
      if (keywordInfo == null) {
        break missingId;
      }

      id = R.id.keyword_info_button;
      TextView keywordInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (keywordInfoButton == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputLayout lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_on_bill;
      TextInputLayout nameOnBill = ViewBindings.findChildViewById(rootView, id);
      if (nameOnBill == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextInputLayout nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.primary_header_label;
      TextView primaryHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryHeaderLabel == null) {
        break missingId;
      }

      id = R.id.routing_number;
      TextInputLayout routingNumber = ViewBindings.findChildViewById(rootView, id);
      if (routingNumber == null) {
        break missingId;
      }

      id = R.id.routing_number_info;
      TextView routingNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (routingNumberInfo == null) {
        break missingId;
      }

      id = R.id.secondary_header;
      TextView secondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeader == null) {
        break missingId;
      }

      id = R.id.shared_keyword;
      TextInputLayout sharedKeyword = ViewBindings.findChildViewById(rootView, id);
      if (sharedKeyword == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_text;
      AppCompatAutoCompleteTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.street_one;
      TextInputLayout streetOne = ViewBindings.findChildViewById(rootView, id);
      if (streetOne == null) {
        break missingId;
      }

      id = R.id.street_two;
      TextInputLayout streetTwo = ViewBindings.findChildViewById(rootView, id);
      if (streetTwo == null) {
        break missingId;
      }

      id = R.id.submit;
      CallToActionStatefulButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.zip;
      TextInputLayout zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the ScrollView cast comes last, so a wrongly
      // typed root fails only after every child was found.
      return new PayeeCreationPayeeInfoFragmentContentBinding((ScrollView) rootView, accountNumber,
          accountType, accountTypeHint, accountTypeLayout, addressContainer, checkInfo, city, email,
          keywordInfo, keywordInfoButton, lastname, name, nameOnBill, nickname, phoneNumber,
          primaryHeaderLabel, routingNumber, routingNumberInfo, secondaryHeader, sharedKeyword,
          state, stateText, streetOne, streetTwo, submit, zip);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so a missing zip
    // field is reported by its id/zip entry rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers that get a binding never need a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
