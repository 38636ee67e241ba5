/*
 * Binds the views of the alert-settings layout, which is inflated straight into a caller-supplied
 * parent so that the parent itself becomes the binding root. inflate adds the layout's content to
 * parent and hands parent to bind. bind looks up the settings list, divider, both buttons and the
 * save container by id and keeps them in final fields. The first view that cannot be found stops
 * binding with a NullPointerException that names its resource.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

import java.util.Objects;

public final class ViewCardAlertSettingsBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView cardSettingsList;

  @NonNull
  public final View divider;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final LinearLayout saveContainer;

  private ViewCardAlertSettingsBinding(@NonNull View rootView,
      @NonNull RecyclerView cardSettingsList, @NonNull View divider, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull LinearLayout saveContainer) {
    this.rootView = rootView;
    this.cardSettingsList = cardSettingsList;
    this.divider = divider;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.saveContainer = saveContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardAlertSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout's views are added directly to it and it serves as the
    // root; this class has no detached form.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new content to parent, which is why bind can then find
    // every child by searching from parent.
    inflater.inflate(R.layout.view_card_alert_settings, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCardAlertSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the resource that was not
    // found. Lookups follow the alphabetical order of the id names, so if both the divider and the
    // save container are absent, the message names the divider.
    missingId: {
      id = R.id.card_settings_list;
      RecyclerView cardSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (cardSettingsList == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.save_container;
      LinearLayout saveContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view, so no field of the binding is ever
      // null.
      return new ViewCardAlertSettingsBinding(rootView, cardSettingsList, divider,
          negativeButton, positiveButton, saveContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
