/*
 * Binds the rewards requirement row, a LinearLayout with two ThemableImageView children (checkMark
 * and icon) and two AccessibleTextView children (label and name). inflate builds the tree and
 * passes it to bind, which resolves the four ids in a fixed order and fails fast on the first that
 * is absent. The finished binding keeps direct references, so callers can update the row without
 * further lookups.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.ThemableImageView;

/**
 * A view binding for R.layout.view_account_rewards_requirement to provide easy and
 * safe access to the views represented by the i.e. layout using first class java.
 */
public final class ViewAccountRewardsRequirementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemableImageView checkMark;

  @NonNull
  public final ThemableImageView icon;

  @NonNull
  public final AccessibleTextView label;

  @NonNull
  public final AccessibleTextView name;

  private ViewAccountRewardsRequirementBinding(@NonNull LinearLayout rootView,
      @NonNull ThemableImageView checkMark, @NonNull ThemableImageView icon,
      @NonNull AccessibleTextView label, @NonNull AccessibleTextView name) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.icon = icon;
    this.label = label;
    this.name = name;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountRewardsRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountRewardsRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is deferred to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_rewards_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountRewardsRequirementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run checkMark, icon, label, name. If both icon and name were missing, the exception
    // names only R.id.icon, because the block exits on the first null.
    missingId: {
      id = R.id.check_mark;
      ThemableImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.icon;
      ThemableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AccessibleTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name;
      AccessibleTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new ViewAccountRewardsRequirementBinding((LinearLayout) rootView, checkMark, icon, label, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
