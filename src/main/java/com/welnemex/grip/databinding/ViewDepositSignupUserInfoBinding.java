/*
 * Binds the user-information step of a deposit signup form to its views by finding nine required
 * child views by ID and holding them in public final fields. Callers either use inflate, which
 * adds the layout's views to a parent they supply and binds against that parent, or call bind on a
 * view tree they already have. bind checks the IDs in a fixed order and stops at the first one it
 * cannot find, so an instance exists only when every field refers to a real view.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.FloatingLabelEditText;

import java.util.Objects;

public final class ViewDepositSignupUserInfoBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; through inflate this is the caller's parent rather than a
   * view created here, so getRoot hands back that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingLabelEditText businessEmail;

  @NonNull
  public final LinearLayout businessFields;

  @NonNull
  public final FloatingLabelEditText businessName;

  @NonNull
  public final CallToActionButton continueButton;

  @NonNull
  public final FloatingLabelEditText firstName;

  @NonNull
  public final FloatingLabelEditText individualEmail;

  /**
   * Sits beside businessFields; both containers are always bound together, so code can toggle
   * either one without a null check.
   */
  @NonNull
  public final LinearLayout individualFields;

  @NonNull
  public final FloatingLabelEditText lastName;

  @NonNull
  public final TextView userInformationLabel;

  private ViewDepositSignupUserInfoBinding(@NonNull View rootView,
      @NonNull FloatingLabelEditText businessEmail, @NonNull LinearLayout businessFields,
      @NonNull FloatingLabelEditText businessName, @NonNull CallToActionButton continueButton,
      @NonNull FloatingLabelEditText firstName, @NonNull FloatingLabelEditText individualEmail,
      @NonNull LinearLayout individualFields, @NonNull FloatingLabelEditText lastName,
      @NonNull TextView userInformationLabel) {
    this.rootView = rootView;
    this.businessEmail = businessEmail;
    this.businessFields = businessFields;
    this.businessName = businessName;
    this.continueButton = continueButton;
    this.firstName = firstName;
    this.individualEmail = individualEmail;
    this.individualFields = individualFields;
    this.lastName = lastName;
    this.userInformationLabel = userInformationLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositSignupUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the new views to parent, and bind then searches parent, so
    // a null parent has to fail here, with the message "parent", before either step runs.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_deposit_signup_user_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDepositSignupUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup past the constructor to the error path, with id
    // still holding the ID that just failed. For example, if first_name is absent, the four
    // lookups before it succeed and the exception names first_name, not a later view.
    missingId: {
      id = R.id.business_email;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // ID. The cast to the field type is unchecked at compile time.
      FloatingLabelEditText businessEmail = ViewBindings.findChildViewById(rootView, id);
      if (businessEmail == null) {
        break missingId;
      }

      id = R.id.business_fields;
      LinearLayout businessFields = ViewBindings.findChildViewById(rootView, id);
      if (businessFields == null) {
        break missingId;
      }

      id = R.id.business_name;
      FloatingLabelEditText businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.continue_button;
      CallToActionButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.first_name;
      FloatingLabelEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.individual_email;
      FloatingLabelEditText individualEmail = ViewBindings.findChildViewById(rootView, id);
      if (individualEmail == null) {
        break missingId;
      }

      id = R.id.individual_fields;
      LinearLayout individualFields = ViewBindings.findChildViewById(rootView, id);
      if (individualFields == null) {
        break missingId;
      }

      id = R.id.last_name;
      FloatingLabelEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.user_information_label;
      TextView userInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (userInformationLabel == null) {
        break missingId;
      }

      return new ViewDepositSignupUserInfoBinding(rootView, businessEmail, businessFields,
          businessName, continueButton, firstName, individualEmail, individualFields, lastName,
          userInformationLabel);
    }
    // getResourceName turns the numeric ID into its readable resource name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
