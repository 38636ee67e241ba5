/*
 * Binds a list-row layout whose root is a ConstraintLayout holding a title, a description and a
 * manage button. Either inflate overload builds the row from its layout and passes the root to
 * bind. bind finds the three children by id and stores them with the root in final fields. A child
 * that cannot be found stops binding with a NullPointerException naming its resource.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class ViewCardAlertSettingsRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button manageButton;

  @NonNull
  public final TextView title;

  private ViewCardAlertSettingsRecyclerModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Button manageButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.manageButton = manageButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardAlertSettingsRecyclerModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row comes back detached, and the inflater has no parent from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardAlertSettingsRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build suitable layout params, and attachToRoot is
    // false so the row itself is returned. Attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_card_alert_settings_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardAlertSettingsRecyclerModelBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id set to the lookup that failed. With both description and title absent,
    // the description is reported first.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.manage_button;
      Button manageButton = ViewBindings.findChildViewById(rootView, id);
      if (manageButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the row's root is a ConstraintLayout; any other root type makes bind
      // throw ClassCastException.
      return new ViewCardAlertSettingsRecyclerModelBinding((ConstraintLayout) rootView, description,
          manageButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
