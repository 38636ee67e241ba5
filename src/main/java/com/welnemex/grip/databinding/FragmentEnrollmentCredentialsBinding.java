/*
 * Binds the fragment_enrollment_credentials layout: a ScrollView root holding fourteen required
 * views. Among them, username and password each have a text field, an input layout, a RecyclerView
 * and a toggle Button. inflate builds the tree and always calls bind, which resolves the children
 * one by one in a fixed order. The first absent id ends the search and is thrown as a
 * NullPointerException with its resource name. Otherwise the private constructor stores every
 * reference, and the binding never changes afterwards.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and non-null once constructed, because the constructor is private and only
 * called by bind after every lookup succeeds.
 */
public final class FragmentEnrollmentCredentialsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ProgressView enrollmentCredentialsLoading;

  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final BodyFooterButtonView next;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final RecyclerView passwordRules;

  @NonNull
  public final Button passwordRulesToggle;

  @NonNull
  public final TextInputEditText username;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final RecyclerView usernameRules;

  @NonNull
  public final Button usernameRulesToggle;

  /**
   * Parameter order matches the argument order in bind. The username and password groups share
   * types pairwise, so swapping two of them still compiles but binds the wrong view.
   */
  private FragmentEnrollmentCredentialsBinding(@NonNull ScrollView rootView,
      @NonNull CardView container, @NonNull LinearLayout content,
      @NonNull ProgressView enrollmentCredentialsLoading, @NonNull SignInErrorView errorBanner,
      @NonNull SignInHeaderView header, @NonNull BodyFooterButtonView next,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout,
      @NonNull RecyclerView passwordRules, @NonNull Button passwordRulesToggle,
      @NonNull TextInputEditText username, @NonNull TextInputLayout usernameLayout,
      @NonNull RecyclerView usernameRules, @NonNull Button usernameRulesToggle) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.enrollmentCredentialsLoading = enrollmentCredentialsLoading;
    this.errorBanner = errorBanner;
    this.header = header;
    this.next = next;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.passwordRules = passwordRules;
    this.passwordRulesToggle = passwordRulesToggle;
    this.username = username;
    this.usernameLayout = usernameLayout;
    this.usernameRules = usernameRules;
    this.usernameRulesToggle = usernameRulesToggle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnrollmentCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached, with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnrollmentCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is left to addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enrollment_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnrollmentCredentialsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the first missing view in this order.
    // For example, with username_layout and password_layout both absent, password_layout is
    // reported because it is checked earlier.
    missingId: {
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.enrollment_credentials_loading;
      ProgressView enrollmentCredentialsLoading = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentCredentialsLoading == null) {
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

      id = R.id.next;
      BodyFooterButtonView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // password and password_layout are found separately by id anywhere below the root, so the
      // binding does not depend on how they are nested.
      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_rules;
      RecyclerView passwordRules = ViewBindings.findChildViewById(rootView, id);
      if (passwordRules == null) {
        break missingId;
      }

      id = R.id.password_rules_toggle;
      // The result is cast to Button on assignment, so a view with this id that is not a Button
      // throws ClassCastException instead of the missing-id exception.
      Button passwordRulesToggle = ViewBindings.findChildViewById(rootView, id);
      if (passwordRulesToggle == null) {
        break missingId;
      }

      id = R.id.username;
      TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.username_rules;
      RecyclerView usernameRules = ViewBindings.findChildViewById(rootView, id);
      if (usernameRules == null) {
        break missingId;
      }

      id = R.id.username_rules_toggle;
      Button usernameRulesToggle = ViewBindings.findChildViewById(rootView, id);
      if (usernameRulesToggle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The ScrollView cast of the root comes
      // last, so a wrong root type is noticed only after every child was found.
      return new FragmentEnrollmentCredentialsBinding((ScrollView) rootView, container, content,
          enrollmentCredentialsLoading, errorBanner, header, next, password, passwordLayout,
          passwordRules, passwordRulesToggle, username, usernameLayout, usernameRules,
          usernameRulesToggle);
    }
    // id holds whichever lookup failed, and getResourceName expands it into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
