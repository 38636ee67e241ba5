/*
 * Inflates the dual-pane ACH layout and holds its two FragmentContainerView panes and its
 * TabLayout as typed fields, with a ConstraintLayout root. Both inflate overloads go through bind,
 * which finds each child by id and throws before construction if one is missing. As a result,
 * every field of a built binding is non-null.
 */
package com.welnemex.android.ach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ach.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAchDualPaneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView achDetailsFrame;

  @NonNull
  public final TabLayout achDetailsTabPlaceholder;

  @NonNull
  public final FragmentContainerView achListFrame;

  private FragmentAchDualPaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView achDetailsFrame,
      @NonNull TabLayout achDetailsTabPlaceholder, @NonNull FragmentContainerView achListFrame) {
    this.rootView = rootView;
    this.achDetailsFrame = achDetailsFrame;
    this.achDetailsTabPlaceholder = achDetailsTabPlaceholder;
    this.achListFrame = achListFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchDualPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchDualPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root takes the parent's layout params without being
    // added. It is added by hand only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ach_dual_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchDualPaneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labelled block exits with id set to the first child not found, checked in the order
    // details frame, tab placeholder, list frame. That id's resource name goes into the
    // NullPointerException message.
    missingId: {
      id = R.id.ach_details_frame;
      FragmentContainerView achDetailsFrame = ViewBindings.findChildViewById(rootView, id);
      if (achDetailsFrame == null) {
        break missingId;
      }

      id = R.id.ach_details_tab_placeholder;
      TabLayout achDetailsTabPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (achDetailsTabPlaceholder == null) {
        break missingId;
      }

      id = R.id.ach_list_frame;
      FragmentContainerView achListFrame = ViewBindings.findChildViewById(rootView, id);
      if (achListFrame == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentAchDualPaneBinding((ConstraintLayout) rootView, achDetailsFrame,
          achDetailsTabPlaceholder, achListFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
