/*
 * Binds the fragment_user_lookup layout: a ScrollView root with eleven required children,
 * including text inputs, a header, an error banner and a footer button. Both inflate overloads end
 * in bind. bind looks up each child in a fixed order and stops at the first absent one, throwing
 * with that id's resource name. Otherwise it passes every view to the private constructor, so a
 * returned binding never holds null fields. The root is exposed only through getRoot.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentUserLookupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText accountNumber;

  /**
   * Only accountNumber and identifier have their TextInputLayout bound here. email and phoneNumber
   * are available only as edit texts.
   */
  @NonNull
  public final TextInputLayout accountNumberLayout;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextView enrollmentText;

  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final TextInputEditText identifier;

  @NonNull
  public final AppCompatTextView identifierInfo;

  @NonNull
  public final TextInputLayout identifierLayout;

  @NonNull
  public final BodyFooterButtonView next;

  @NonNull
  public final TextInputEditText phoneNumber;

  /**
   * Private, so instances come only through bind, after every argument has been found.
   */
  private FragmentUserLookupBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText accountNumber, @NonNull TextInputLayout accountNumberLayout,
      @NonNull TextInputEditText email, @NonNull TextView enrollmentText,
      @NonNull SignInErrorView errorBanner, @NonNull SignInHeaderView header,
      @NonNull TextInputEditText identifier, @NonNull AppCompatTextView identifierInfo,
      @NonNull TextInputLayout identifierLayout, @NonNull BodyFooterButtonView next,
      @NonNull TextInputEditText phoneNumber) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountNumberLayout = accountNumberLayout;
    this.email = email;
    this.enrollmentText = enrollmentText;
    this.errorBanner = errorBanner;
    this.header = header;
    this.identifier = identifier;
    this.identifierInfo = identifierInfo;
    this.identifierLayout = identifierLayout;
    this.next = next;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLookupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the root. The code below attaches it only
    // on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached. With attachToParent true it is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserLookupBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves the block with id set to the id just tried. For example, if only
    // next is absent, the first nine lookups succeed, id is R.id.next at the break, and
    // phone_number is never searched.
    missingId: {
      id = R.id.account_number;
      // The view is cast to the declared type on assignment. An account_number view of an
      // unrelated class throws ClassCastException rather than being reported missing.
      TextInputEditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number_layout;
      TextInputLayout accountNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLayout == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.enrollment_text;
      TextView enrollmentText = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentText == null) {
        break missingId;
      }

      id = R.id.error_banner;
      SignInErrorView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.header;
      SignInHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.identifier;
      TextInputEditText identifier = ViewBindings.findChildViewById(rootView, id);
      if (identifier == null) {
        break missingId;
      }

      id = R.id.identifier_info;
      AppCompatTextView identifierInfo = ViewBindings.findChildViewById(rootView, id);
      if (identifierInfo == null) {
        break missingId;
      }

      id = R.id.identifier_layout;
      TextInputLayout identifierLayout = ViewBindings.findChildViewById(rootView, id);
      if (identifierLayout == null) {
        break missingId;
      }

      id = R.id.next;
      BodyFooterButtonView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups succeed, so a non-ScrollView root
      // throws ClassCastException here.
      return new FragmentUserLookupBinding((ScrollView) rootView, accountNumber,
          accountNumberLayout, email, enrollmentText, errorBanner, header, identifier,
          identifierInfo, identifierLayout, next, phoneNumber);
    }
    // id always holds the failing lookup's id at this point, because nothing reassigns it between
    // the break and this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
