/*
 * Binds the eight views of the verification layout to typed fields. The layout is either inflated
 * through one of the inflate overloads or passed to bind as an already inflated root, and both
 * paths end in bind. bind resolves every required child by id in a fixed order and constructs the
 * binding only when none is missing. The root must be a ScrollView, and the first absent view
 * aborts construction with an exception naming its resource. Holders of the binding share the view
 * instances it stores; it keeps no other state.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TwoFactorVerificationFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SignInErrorView errorBanner;

  @NonNull
  public final SignInHeaderView header;

  @NonNull
  public final TextView or;

  @NonNull
  public final MaterialButton resendCodeButton;

  @NonNull
  public final MaterialButton tryAnotherWayButton;

  @NonNull
  public final BodyFooterButtonView verifyButton;

  @NonNull
  public final TextInputLayout verifyCodeContainer;

  @NonNull
  public final TextInputEditText verifyCodeEditText;

  private TwoFactorVerificationFragmentBinding(@NonNull ScrollView rootView,
      @NonNull SignInErrorView errorBanner, @NonNull SignInHeaderView header,
      @NonNull TextView or, @NonNull MaterialButton resendCodeButton,
      @NonNull MaterialButton tryAnotherWayButton, @NonNull BodyFooterButtonView verifyButton,
      @NonNull TextInputLayout verifyCodeContainer,
      @NonNull TextInputEditText verifyCodeEditText) {
    this.rootView = rootView;
    this.errorBanner = errorBanner;
    this.header = header;
    this.or = or;
    this.resendCodeButton = resendCodeButton;
    this.tryAnotherWayButton = tryAnotherWayButton;
    this.verifyButton = verifyButton;
    this.verifyCodeContainer = verifyCodeContainer;
    this.verifyCodeEditText = verifyCodeEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoFactorVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoFactorVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself, while the parent, if any,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.two_factor_verification_fragment, parent, false);
    // Attaching happens after inflation by hand, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoFactorVerificationFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so after a break it identifies the missing view.
    int id;
    // Any null lookup breaks out of this block to the error path, skipping construction entirely.
    missingId: {
      id = R.id.error_banner;
      // Checks run in field order, so only the first missing view is reported; if or and
      // verify_button are both absent, the message names or.
      SignInErrorView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.header;
      SignInHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.resend_code_button;
      MaterialButton resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.try_another_way_button;
      MaterialButton tryAnotherWayButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAnotherWayButton == null) {
        break missingId;
      }

      id = R.id.verify_button;
      BodyFooterButtonView verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.verify_code_container;
      TextInputLayout verifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeContainer == null) {
        break missingId;
      }

      id = R.id.verify_code_edit_text;
      TextInputEditText verifyCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeEditText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, and the cast throws ClassCastException if
      // the root is not a ScrollView.
      return new TwoFactorVerificationFragmentBinding((ScrollView) rootView, errorBanner, header,
          or, resendCodeButton, tryAnotherWayButton, verifyButton, verifyCodeContainer,
          verifyCodeEditText);
    }
    // Converts the numeric id into its full resource name, such as package:id/verify_button, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException, so callers cannot get a binding with any
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
