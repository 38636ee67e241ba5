/*
 * Binds the views of the fragment_sign_in_username_management layout to typed final fields, so
 * callers reach them without repeated lookups. An instance comes from either inflate overload,
 * which inflates the layout and hands the new tree to bind, or from calling bind directly on a
 * tree inflated elsewhere. bind searches below the root for eight required children in a fixed
 * order. It builds the object only when every one is found, and otherwise throws with the resource
 * name of the first missing id. The root must be a ScrollView.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.android.signin.view.SignInHeaderView;
import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one reference per required view, taken once when bind ran; the object never searches the
 * tree again, so it stays tied to those exact view instances.
 */
public final class FragmentSignInUsernameManagementBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as its ScrollView type rather than as a plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SignInErrorView error;

  @NonNull
  public final SignInHeaderView headerView;

  @NonNull
  public final BodyFooterButtonView update;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final TextInputLayout usernameInput;

  @NonNull
  public final RecyclerView usernameRules;

  @NonNull
  public final Button usernameRulesToggle;

  /**
   * Private, so bind is the only path to an instance, and every argument has already been checked
   * non-null when it is assigned.
   */
  private FragmentSignInUsernameManagementBinding(@NonNull ScrollView rootView,
      @NonNull TextView description, @NonNull SignInErrorView error,
      @NonNull SignInHeaderView headerView, @NonNull BodyFooterButtonView update,
      @NonNull TextInputEditText usernameEditText, @NonNull TextInputLayout usernameInput,
      @NonNull RecyclerView usernameRules, @NonNull Button usernameRulesToggle) {
    this.rootView = rootView;
    this.description = description;
    this.error = error;
    this.headerView = headerView;
    this.update = update;
    this.usernameEditText = usernameEditText;
    this.usernameInput = usernameInput;
    this.usernameRules = usernameRules;
    this.usernameRulesToggle = usernameRulesToggle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInUsernameManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated for the root and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentSignInUsernameManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, because with true the inflater would
    // return the parent instead of the layout's own root, and bind would search the wrong view; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_sign_in_username_management, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, so the binding's root is the new tree and not the
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInUsernameManagementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // The labeled block is left either by the return at its end or by a break; the code after it
    // runs only when a view is missing, with id still holding the last id tried.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.error;
      SignInErrorView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.header_view;
      SignInHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.update;
      BodyFooterButtonView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.username_input;
      TextInputLayout usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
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

      // The cast throws ClassCastException if rootView is not a ScrollView; bind does no other
      // check of the root's type.
      return new FragmentSignInUsernameManagementBinding((ScrollView) rootView, description, error,
          headerView, update, usernameEditText, usernameInput, usernameRules, usernameRulesToggle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example ending in id/username_rules when that child is absent; only the first missing child
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
