/*
 * Binds the fragment_organization_account_list layout, which exposes nothing but its
 * ConstraintLayout root. inflate builds the layout and calls bind, which checks the root for null
 * and casts it without looking up any children.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welnemex.android.organization.R;

public final class FragmentOrganizationAccountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentOrganizationAccountListBinding(@NonNull final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationAccountListBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationAccountListBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The view is never attached by the inflater. The manual addView below runs only when
    // attachToParent is true, so that flag requires a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_organization_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationAccountListBinding bind(@NonNull final View rootView) {
    // With no child ids to check, the only validations are this null test and the cast below. The
    // cast throws ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentOrganizationAccountListBinding((ConstraintLayout) rootView);
  }
}
