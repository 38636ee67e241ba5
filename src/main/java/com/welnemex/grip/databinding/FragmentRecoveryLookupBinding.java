/*
 * Binds the recovery lookup layout, whose root is a ScrollView, to typed references for its ten
 * named child views: account number and identifier fields with their layouts, an info text, an
 * error banner, a header and three buttons. Both inflate overloads inflate the layout and pass the
 * root to bind. bind resolves every child before constructing the object, so no instance holds a
 * null field. A layout missing any id makes bind throw instead.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.welnemex.grip.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRecoveryLookupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText accountNumber;

  @NonNull
  public final TextInputLayout accountNumberLayout;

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
  public final MaterialButton needHelpButton;

  @NonNull
  public final BodyFooterButtonView next;

  @NonNull
  public final MaterialButton tryAnotherWayButton;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentRecoveryLookupBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText accountNumber, @NonNull TextInputLayout accountNumberLayout,
      @NonNull SignInErrorView errorBanner, @NonNull SignInHeaderView header,
      @NonNull TextInputEditText identifier, @NonNull AppCompatTextView identifierInfo,
      @NonNull TextInputLayout identifierLayout, @NonNull MaterialButton needHelpButton,
      @NonNull BodyFooterButtonView next, @NonNull MaterialButton tryAnotherWayButton) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountNumberLayout = accountNumberLayout;
    this.errorBanner = errorBanner;
    this.header = header;
    this.identifier = identifier;
    this.identifierInfo = identifierInfo;
    this.identifierLayout = identifierLayout;
    this.needHelpButton = needHelpButton;
    this.next = next;
    this.tryAnotherWayButton = tryAnotherWayButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoveryLookupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoveryLookupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it, while
    // attaching is left to the branch below. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_recovery_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and returns only when all ten are found. id is set before each
   * lookup, so after a failure it still holds the id that failed.
   */
  @NonNull
  public static FragmentRecoveryLookupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips the constructor and falls through to the exception below; success returns from
    // inside the block.
    missingId: {
      id = R.id.account_number;
      // Yields null when no view beneath rootView has this id. A view of another type under the id
      // throws ClassCastException at this assignment instead.
      TextInputEditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number_layout;
      TextInputLayout accountNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberLayout == null) {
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

      id = R.id.need_help_button;
      MaterialButton needHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (needHelpButton == null) {
        break missingId;
      }

      id = R.id.next;
      BodyFooterButtonView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.try_another_way_button;
      MaterialButton tryAnotherWayButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAnotherWayButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ScrollView, even when every
      // child was found.
      return new FragmentRecoveryLookupBinding((ScrollView) rootView, accountNumber,
          accountNumberLayout, errorBanner, header, identifier, identifierInfo, identifierLayout,
          needHelpButton, next, tryAnotherWayButton);
    }
    // Reached only by a break. Example: with both header and next absent, header is checked first,
    // so the message names header's resource entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
