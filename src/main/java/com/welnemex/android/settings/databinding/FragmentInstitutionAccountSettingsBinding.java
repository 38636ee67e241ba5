/*
 * Binds the institution account settings layout: a ConstraintLayout root holding a list, cancel
 * and save buttons, a divider, a constraint Group and a progress view. inflate builds the tree and
 * delegates to bind, which resolves the six children in a fixed order. Only then does bind call
 * the private constructor, so no field of a returned binding is null. Callers reach the views
 * through the public final fields and the root through getRoot.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.settings.R;

public final class FragmentInstitutionAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountSettingsList;

  @NonNull
  public final Button cancel;

  @NonNull
  public final View confirmationDivider;

  /**
   * A ConstraintLayout Group is itself a view in the hierarchy, so it is found by ID like the
   * other children.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ProgressView loading;

  @NonNull
  public final Button save;

  private FragmentInstitutionAccountSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountSettingsList, @NonNull Button cancel,
      @NonNull View confirmationDivider, @NonNull Group contentGroup,
      @NonNull ProgressView loading, @NonNull Button save) {
    this.rootView = rootView;
    this.accountSettingsList = accountSettingsList;
    this.cancel = cancel;
    this.confirmationDivider = confirmationDivider;
    this.contentGroup = contentGroup;
    this.loading = loading;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstitutionAccountSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstitutionAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent as the inflation root while passing false gives the root layout parameters
    // suited to that parent without adding it. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_institution_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstitutionAccountSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Six lookups run in a fixed order and each null exits the block at once. For example, with
    // cancel and save both missing, id holds R.id.cancel when the block ends, so only cancel is
    // named in the exception.
    missingId: {
      id = R.id.account_settings_list;
      RecyclerView accountSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsList == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirmation_divider;
      View confirmationDivider = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDivider == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new FragmentInstitutionAccountSettingsBinding((ConstraintLayout) rootView,
          accountSettingsList, cancel, confirmationDivider, contentGroup, loading, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
