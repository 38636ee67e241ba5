/*
 * Binds the settings alerts layout, a ConstraintLayout holding caption and title text views and a
 * ProgressBar from the common widgets package. inflate builds the tree and passes it to bind,
 * which resolves caption, progress and title in that order and throws on the first one missing.
 * The binding keeps all three children, so callers can reach progress or set text without
 * searching the tree.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.widget.ProgressBar;

/**
 * A view binding for R.layout.view_account_settings_alerts to provide easy and safe
 * access to the views represented by the i.e. layout using first class java.
 */
public final class ViewAccountSettingsAlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  private ViewAccountSettingsAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption, @NonNull ProgressBar progress, @NonNull TextView title) {
    this.rootView = rootView;
    this.caption = caption;
    this.progress = progress;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSettingsAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountSettingsAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used to generate layout params. Attachment happens below via addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_settings_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountSettingsAlertsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup first writes its target into id, so a missing progress view breaks out with id
    // equal to R.id.progress, and title is never searched.
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a wrong root type fails with
      // ClassCastException only once every child has been found.
      return new ViewAccountSettingsAlertsBinding((ConstraintLayout) rootView, caption, progress,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
