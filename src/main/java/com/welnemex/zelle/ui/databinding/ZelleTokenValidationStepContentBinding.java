/*
 * Binds the eight views of the token validation step's content layout: an input field and its
 * layout wrapper, a loading view, a resend button with its progress bar, two text views and a
 * verify button. The layout is inflated directly into a caller-supplied parent, and that parent
 * becomes the binding's root. bind searches for each child by ID in a fixed order. It either
 * returns a binding with all eight or throws NullPointerException naming the first missing ID.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.InlineLoadingView;
import com.welnemex.zelle.ui.common.view.TintableProgressBar;
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ZelleTokenValidationStepContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputTextLayout;

  @NonNull
  public final InlineLoadingView loadingView;

  @NonNull
  public final Button resendCodeButton;

  @NonNull
  public final TintableProgressBar resendCodeProgress;

  @NonNull
  public final TextView smsConsentText;

  @NonNull
  public final TextView text;

  @NonNull
  public final MainActionButton verifyButton;

  private ZelleTokenValidationStepContentBinding(@NonNull View rootView,
      @NonNull TextInputEditText inputText, @NonNull TextInputLayout inputTextLayout,
      @NonNull InlineLoadingView loadingView, @NonNull Button resendCodeButton,
      @NonNull TintableProgressBar resendCodeProgress, @NonNull TextView smsConsentText,
      @NonNull TextView text, @NonNull MainActionButton verifyButton) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.inputTextLayout = inputTextLayout;
    this.loadingView = loadingView;
    this.resendCodeButton = resendCodeButton;
    this.resendCodeProgress = resendCodeProgress;
    this.smsConsentText = smsConsentText;
    this.text = text;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleTokenValidationStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the annotation alone does not stop it at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent here, which is why the bind call that follows is
    // given parent rather than a new root.
    inflater.inflate(R.layout.zelle_token_validation_step_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleTokenValidationStepContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, and every miss breaks to the code after this block, so
    // only the first missing view is reported even if several are absent. For example, if
    // inputText, inputTextLayout and loadingView are found but resendCodeButton is not, the throw
    // names resendCodeButton and the later views are never searched.
    missingId: {
      id = R.id.inputText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.inputTextLayout;
      TextInputLayout inputTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTextLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      InlineLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.resendCodeButton;
      Button resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.resendCodeProgress;
      TintableProgressBar resendCodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeProgress == null) {
        break missingId;
      }

      id = R.id.smsConsentText;
      TextView smsConsentText = ViewBindings.findChildViewById(rootView, id);
      if (smsConsentText == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.verifyButton;
      MainActionButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views, so every public field is set.
      return new ZelleTokenValidationStepContentBinding(rootView, inputText, inputTextLayout,
          loadingView, resendCodeButton, resendCodeProgress, smsConsentText, text, verifyButton);
    }
    // The missing ID is converted to its full resource name, package:type/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
