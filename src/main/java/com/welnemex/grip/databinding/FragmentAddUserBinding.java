/*
 * Gives typed access to the fragment_add_user layout. inflate builds the tree, and bind finds the
 * CallToActionButton and the TextView by id under the LinearLayout root and stores them in an
 * immutable binding. If an id is missing, bind throws a NullPointerException that names the first
 * id it could not find.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;

public final class FragmentAddUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CallToActionButton addProfileButton;

  @NonNull
  public final TextView description;

  private FragmentAddUserBinding(@NonNull LinearLayout rootView,
      @NonNull CallToActionButton addProfileButton, @NonNull TextView description) {
    this.rootView = rootView;
    this.addProfileButton = addProfileButton;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_user, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The button is looked up before the description, so when both are absent the message names the
   * add_profile_button id.
   */
  @NonNull
  public static FragmentAddUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_profile_button;
      CallToActionButton addProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (addProfileButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here and not in a lookup.
      return new FragmentAddUserBinding((LinearLayout) rootView, addProfileButton, description);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
