/*
 * Binds the dual-pane settings layout, a ConstraintLayout root with two FragmentContainerView
 * children for the details and list panes. inflate creates the tree and hands it to bind, which
 * checks that both containers exist before building the binding. The fields give callers the
 * container views themselves, not the fragments in them.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;

public final class FragmentSettingsDualPaneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView settingsDetailsFrame;

  @NonNull
  public final FragmentContainerView settingsListFrame;

  private FragmentSettingsDualPaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView settingsDetailsFrame,
      @NonNull FragmentContainerView settingsListFrame) {
    this.rootView = rootView;
    this.settingsDetailsFrame = settingsDetailsFrame;
    this.settingsListFrame = settingsListFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDualPaneBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDualPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attachment is decided by the flag below, and a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_dual_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDualPaneBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The details frame is checked first, so if both containers are missing, id ends as
    // settings_details_frame and only that one is reported.
    missingId: {
      id = R.id.settings_details_frame;
      FragmentContainerView settingsDetailsFrame = ViewBindings.findChildViewById(rootView, id);
      if (settingsDetailsFrame == null) {
        break missingId;
      }

      id = R.id.settings_list_frame;
      FragmentContainerView settingsListFrame = ViewBindings.findChildViewById(rootView, id);
      if (settingsListFrame == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, and the cast fails otherwise.
      return new FragmentSettingsDualPaneBinding((ConstraintLayout) rootView, settingsDetailsFrame,
          settingsListFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
