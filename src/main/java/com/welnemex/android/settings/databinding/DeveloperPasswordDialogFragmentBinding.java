/*
 * Wraps the developer password dialog layout: a password field, the TextInputLayout around it and
 * a submit button, all held as non-null final references under a LinearLayout root. The
 * one-argument inflate calls the three-argument one, which inflates and then calls bind. bind
 * finds every child by id before it builds the instance, so a constructed binding never holds a
 * missing view.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.settings.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DeveloperPasswordDialogFragmentBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind received; getRoot returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final CallToActionButton submit;

  private DeveloperPasswordDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordLayout,
      @NonNull CallToActionButton submit) {
    this.rootView = rootView;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperPasswordDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperPasswordDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here: the parent only supplies layout params, and the addView
    // below does the attaching, so attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.developer_password_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeveloperPasswordDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The block is left at the first lookup that fails, so only that id is reported. For example,
    // if password is found but password_layout is not, id holds R.id.password_layout and submit is
    // never searched.
    missingId: {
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

      id = R.id.submit;
      CallToActionButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DeveloperPasswordDialogFragmentBinding((LinearLayout) rootView, password,
          passwordLayout, submit);
    }
    // getResourceName gives the "package:id/entry" form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
