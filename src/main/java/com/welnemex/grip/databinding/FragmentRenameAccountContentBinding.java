/*
 * Binds the rename account content layout, a LinearLayout root, to four views: the root itself as
 * container, the account name TextInputLayout and its edit text, and a save footer button. inflate
 * feeds the inflated root to bind. bind finds the three children by id and throws, naming the
 * first missing one.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRenameAccountContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind casts rootView into this field instead of looking it up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputLayout newAccountName;

  @NonNull
  public final TextInputEditText newAccountNameEditText;

  @NonNull
  public final BodyFooterButtonView save;

  private FragmentRenameAccountContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextInputLayout newAccountName,
      @NonNull TextInputEditText newAccountNameEditText, @NonNull BodyFooterButtonView save) {
    this.rootView = rootView;
    this.container = container;
    this.newAccountName = newAccountName;
    this.newAccountNameEditText = newAccountNameEditText;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no container layout params.
   */
  @NonNull
  public static FragmentRenameAccountContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenameAccountContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rename_account_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenameAccountContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once. id is still unassigned here, which is fine because no break
      // can occur before the first lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.new_account_name;
      TextInputLayout newAccountName = ViewBindings.findChildViewById(rootView, id);
      if (newAccountName == null) {
        break missingId;
      }

      id = R.id.new_account_name_edit_text;
      TextInputEditText newAccountNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (newAccountNameEditText == null) {
        break missingId;
      }

      // Checked last, so a missing save id is reported only when both name views were found.
      id = R.id.save;
      BodyFooterButtonView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new FragmentRenameAccountContentBinding((LinearLayout) rootView, container,
          newAccountName, newAccountNameEditText, save);
    }
    // Example: with new_account_name absent, the message names that resource entry rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
