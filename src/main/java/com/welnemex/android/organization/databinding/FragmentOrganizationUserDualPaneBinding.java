/*
 * Binds the fragment_organization_user_dual_pane layout, a ConstraintLayout root holding two
 * FragmentContainerViews, one for a user list and one for a user overview. inflate builds the
 * layout and passes it to bind. bind looks up the list frame first, then the overview frame, and
 * throws naming the first one missing, so a binding always holds both containers.
 */
package com.welnemex.android.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.organization.R;

public final class FragmentOrganizationUserDualPaneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView organizationUserListFrame;

  @NonNull
  public final FragmentContainerView organizationUserOverviewFrame;

  private FragmentOrganizationUserDualPaneBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FragmentContainerView organizationUserListFrame,
      @NonNull final FragmentContainerView organizationUserOverviewFrame) {
    this.rootView = rootView;
    this.organizationUserListFrame = organizationUserListFrame;
    this.organizationUserOverviewFrame = organizationUserOverviewFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationUserDualPaneBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationUserDualPaneBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // The view is never attached by the inflater. It is added to parent below only when
    // attachToParent is true, which then needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_organization_user_dual_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationUserDualPaneBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, which is reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this block and reaches the exception with id still set to
    // that frame's id. If both frames are absent, only organization_user_list_frame is reported,
    // because it is checked first.
    missingId: {
      id = R.id.organization_user_list_frame;
      // A view with this id that is not a FragmentContainerView makes the cast throw
      // ClassCastException rather than reaching the missing-id path.
      final FragmentContainerView organizationUserListFrame = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (organizationUserListFrame == null) {
        break missingId;
      }

      id = R.id.organization_user_overview_frame;
      final FragmentContainerView organizationUserOverviewFrame = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (organizationUserOverviewFrame == null) {
        break missingId;
      }

      // Both frames were found. The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentOrganizationUserDualPaneBinding((ConstraintLayout) rootView,
          organizationUserListFrame, organizationUserOverviewFrame);
    }
    // Runs only after a break. getResourceName turns the integer id into its package:type/entry
    // name so the message shows which frame was missing.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
