/*
 * Holds direct references to the 31 child views of the fragment_edit_payee_views layout: text
 * inputs, a spinner, labels, containers, a ProgressView, a SuccessView, a HighRiskPasswordView and
 * a BodyFooterButtonView. Code can use them without repeated lookups. Both inflate overloads
 * create the view tree and pass its root to bind. bind finds every view among the root's children
 * in a fixed order, stops at the first one missing, and builds an instance only when all 31 are
 * present. FragmentEditPayeeBinding.bind calls this bind on its payee_info child, so that child
 * must be a FrameLayout holding all these views.
 */
package com.welnemex.android.payee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.common.ui.widget.SuccessView;
import com.welnemex.android.highrisk.ui.legacy.HighRiskPasswordView;
import com.welnemex.android.payee.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditPayeeViewsBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the given root to that class, so getRoot can return it
   * without another cast.
   */
  @NonNull
  private final FrameLayout rootView;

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
  public final SuccessView deletePayeeSuccessView;

  @NonNull
  public final ScrollView editPayeeContent;

  @NonNull
  public final ProgressView editPayeeLoading;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputLayout fromAccountSpinner;

  @NonNull
  public final TextInputLayout lastname;

  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputLayout nameOnBill;

  @NonNull
  public final TextInputLayout nickname;

  @NonNull
  public final HighRiskPasswordView passwordEntry;

  @NonNull
  public final TextInputLayout phoneNumber;

  @NonNull
  public final TextView primaryHeaderLabel;

  @NonNull
  public final TextInputLayout routingNumber;

  @NonNull
  public final TextView routingNumberInfo;

  @NonNull
  public final BodyFooterButtonView save;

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
  public final TextView switchToEmail;

  @NonNull
  public final TextView switchToPhone;

  @NonNull
  public final TextInputLayout zip;

  private FragmentEditPayeeViewsBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout accountNumber, @NonNull AppCompatSpinner accountType,
      @NonNull TextView accountTypeHint, @NonNull LinearLayout accountTypeLayout,
      @NonNull LinearLayout addressContainer, @NonNull TextView checkInfo,
      @NonNull TextInputLayout city, @NonNull SuccessView deletePayeeSuccessView,
      @NonNull ScrollView editPayeeContent, @NonNull ProgressView editPayeeLoading,
      @NonNull TextInputLayout email, @NonNull TextInputLayout fromAccountSpinner,
      @NonNull TextInputLayout lastname, @NonNull TextInputLayout name,
      @NonNull TextInputLayout nameOnBill, @NonNull TextInputLayout nickname,
      @NonNull HighRiskPasswordView passwordEntry, @NonNull TextInputLayout phoneNumber,
      @NonNull TextView primaryHeaderLabel, @NonNull TextInputLayout routingNumber,
      @NonNull TextView routingNumberInfo, @NonNull BodyFooterButtonView save,
      @NonNull TextView secondaryHeader, @NonNull TextInputLayout sharedKeyword,
      @NonNull TextInputLayout state, @NonNull AppCompatAutoCompleteTextView stateText,
      @NonNull TextInputLayout streetOne, @NonNull TextInputLayout streetTwo,
      @NonNull TextView switchToEmail, @NonNull TextView switchToPhone,
      @NonNull TextInputLayout zip) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountType = accountType;
    this.accountTypeHint = accountTypeHint;
    this.accountTypeLayout = accountTypeLayout;
    this.addressContainer = addressContainer;
    this.checkInfo = checkInfo;
    this.city = city;
    this.deletePayeeSuccessView = deletePayeeSuccessView;
    this.editPayeeContent = editPayeeContent;
    this.editPayeeLoading = editPayeeLoading;
    this.email = email;
    this.fromAccountSpinner = fromAccountSpinner;
    this.lastname = lastname;
    this.name = name;
    this.nameOnBill = nameOnBill;
    this.nickname = nickname;
    this.passwordEntry = passwordEntry;
    this.phoneNumber = phoneNumber;
    this.primaryHeaderLabel = primaryHeaderLabel;
    this.routingNumber = routingNumber;
    this.routingNumberInfo = routingNumberInfo;
    this.save = save;
    this.secondaryHeader = secondaryHeader;
    this.sharedKeyword = sharedKeyword;
    this.state = state;
    this.stateText = stateText;
    this.streetOne = streetOne;
    this.streetTwo = streetTwo;
    this.switchToEmail = switchToEmail;
    this.switchToPhone = switchToPhone;
    this.zip = zip;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, which Java's covariant returns allow.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout params from a parent and is never attached.
   */
  @NonNull
  public static FragmentEditPayeeViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPayeeViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from it
    // without attaching. The manual addView below does the attaching only when asked. A true
    // attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_edit_payee_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts either a freshly inflated root or an existing view whose children hold these ids, as
   * with the payee_info view passed in by FragmentEditPayeeBinding.bind.
   */
  @NonNull
  public static FragmentEditPayeeViewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block exits early only through break. Code after it therefore runs only when a
    // lookup came back null, and id then holds the id that was not found.
    missingId: {
      // Each step stores the id before its lookup, so a break leaves id naming exactly the view
      // that was missed. For example, if account_number and account_type are found but
      // account_type_hint is not, the third check breaks with id equal to R.id.account_type_hint.
      id = R.id.account_number;
      // The generic lookup returns the type of the variable it is assigned to. A view of another
      // class under this id throws ClassCastException at this assignment rather than yielding
      // null.
      TextInputLayout accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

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

      // The same lookup rule holds for the custom widget types. If a view under this id is not a
      // SuccessView, or further down a ProgressView or HighRiskPasswordView, the cast fails
      // instead of reporting a missing view.
      id = R.id.delete_payee_success_view;
      SuccessView deletePayeeSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (deletePayeeSuccessView == null) {
        break missingId;
      }

      id = R.id.edit_payee_content;
      ScrollView editPayeeContent = ViewBindings.findChildViewById(rootView, id);
      if (editPayeeContent == null) {
        break missingId;
      }

      id = R.id.edit_payee_loading;
      ProgressView editPayeeLoading = ViewBindings.findChildViewById(rootView, id);
      if (editPayeeLoading == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.from_account_spinner;
      TextInputLayout fromAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountSpinner == null) {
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

      id = R.id.password_entry;
      HighRiskPasswordView passwordEntry = ViewBindings.findChildViewById(rootView, id);
      if (passwordEntry == null) {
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

      id = R.id.save;
      BodyFooterButtonView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      // state and state_text are separate lookups from the root, so both ids must exist as
      // children for bind to succeed.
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

      // These two ids are declared in camelCase in the resources, and the field names match them
      // unchanged.
      id = R.id.switchToEmail;
      TextView switchToEmail = ViewBindings.findChildViewById(rootView, id);
      if (switchToEmail == null) {
        break missingId;
      }

      id = R.id.switchToPhone;
      TextView switchToPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchToPhone == null) {
        break missingId;
      }

      // Last lookup: getting past this check means all 31 views were found.
      id = R.id.zip;
      TextInputLayout zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // The cast of the root to FrameLayout happens only after every lookup succeeds. A root of
      // another class that still holds all 31 children throws ClassCastException here, not the
      // missing-view error.
      return new FragmentEditPayeeViewsBinding((FrameLayout) rootView, accountNumber, accountType,
          accountTypeHint, accountTypeLayout, addressContainer, checkInfo, city,
          deletePayeeSuccessView, editPayeeContent, editPayeeLoading, email, fromAccountSpinner,
          lastname, name, nameOnBill, nickname, passwordEntry, phoneNumber, primaryHeaderLabel,
          routingNumber, routingNumberInfo, save, secondaryHeader, sharedKeyword, state, stateText,
          streetOne, streetTwo, switchToEmail, switchToPhone, zip);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so the message
    // names the view, for example one ending in ":id/zip" when only zip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
