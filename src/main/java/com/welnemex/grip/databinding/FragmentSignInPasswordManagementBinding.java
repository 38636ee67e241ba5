/*
 * Binds layout fragment_sign_in_password_management: a ScrollView root with a CardView container,
 * a SignInPasswordManagementView and a ProgressView. inflate builds the tree and hands it to bind.
 * bind finds the three children by id in order and throws with the first missing one's resource
 * name. Otherwise it builds the instance from them and the cast root.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.grip.R;
import com.welnemex.grip.password.SignInPasswordManagementView;

public final class FragmentSignInPasswordManagementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView passwordManagementContainer;

  @NonNull
  public final SignInPasswordManagementView passwordManagementEditing;

  @NonNull
  public final ProgressView passwordManagementLoading;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private FragmentSignInPasswordManagementBinding(@NonNull ScrollView rootView,
      @NonNull CardView passwordManagementContainer,
      @NonNull SignInPasswordManagementView passwordManagementEditing,
      @NonNull ProgressView passwordManagementLoading) {
    this.rootView = rootView;
    this.passwordManagementContainer = passwordManagementContainer;
    this.passwordManagementEditing = passwordManagementEditing;
    this.passwordManagementLoading = passwordManagementLoading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInPasswordManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInPasswordManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in_password_management, parent, false);
    // parent must be non-null when attachToParent is true. Attaching here keeps the layout root,
    // not parent, as the view that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInPasswordManagementBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run container, editing, loading, and stop at the first absent view. If both the
    // editing and loading views are missing, the message names password_management_editing.
    missingId: {
      id = R.id.password_management_container;
      CardView passwordManagementContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordManagementContainer == null) {
        break missingId;
      }

      id = R.id.password_management_editing;
      SignInPasswordManagementView passwordManagementEditing =
          ViewBindings.findChildViewById(rootView, id);
      if (passwordManagementEditing == null) {
        break missingId;
      }

      id = R.id.password_management_loading;
      ProgressView passwordManagementLoading = ViewBindings.findChildViewById(rootView, id);
      if (passwordManagementLoading == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new FragmentSignInPasswordManagementBinding((ScrollView) rootView,
          passwordManagementContainer, passwordManagementEditing, passwordManagementLoading);
    }
    // Renders the failed id as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
