/*
 * Binds the change-username layout: a LinearLayout root with an input layout and its edit text, a
 * rules list with a toggle button and a submit footer button. inflate builds the tree and bind
 * resolves all five children before calling the private constructor, so no field of a returned
 * binding is null. The binding keeps no other state, and each call to inflate or bind yields a new
 * instance over the views it was given.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.settings.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSettingsChangeUsernameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own ID rather than through newUsernameLayout, so both IDs must exist in the
   * layout.
   */
  @NonNull
  public final TextInputEditText newUsernameEditText;

  @NonNull
  public final TextInputLayout newUsernameLayout;

  @NonNull
  public final BodyFooterButtonView submit;

  @NonNull
  public final RecyclerView usernameRules;

  @NonNull
  public final Button usernameRulesToggle;

  /**
   * The constructor is private, so instances come only from bind, which inflate also calls.
   */
  private FragmentSettingsChangeUsernameBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText newUsernameEditText,
      @NonNull TextInputLayout newUsernameLayout, @NonNull BodyFooterButtonView submit,
      @NonNull RecyclerView usernameRules, @NonNull Button usernameRulesToggle) {
    this.rootView = rootView;
    this.newUsernameEditText = newUsernameEditText;
    this.newUsernameLayout = newUsernameLayout;
    this.submit = submit;
    this.usernameRules = usernameRules;
    this.usernameRulesToggle = usernameRulesToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching is done separately below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings_change_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsChangeUsernameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups follow field order. With submit and username_rules both missing, id is R.id.submit
    // when the block exits, and only submit is named in the exception.
    missingId: {
      id = R.id.new_username_edit_text;
      TextInputEditText newUsernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (newUsernameEditText == null) {
        break missingId;
      }

      id = R.id.new_username_layout;
      TextInputLayout newUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (newUsernameLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      BodyFooterButtonView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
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

      // Requires the root to be a LinearLayout.
      return new FragmentSettingsChangeUsernameBinding((LinearLayout) rootView, newUsernameEditText,
          newUsernameLayout, submit, usernameRules, usernameRulesToggle);
    }
    // The message is the fixed prefix followed by the resource name of the first ID that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
