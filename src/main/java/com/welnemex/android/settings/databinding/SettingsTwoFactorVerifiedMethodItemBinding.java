/*
 * Holds typed references to the views of the settings_two_factor_verified_method_item layout: two
 * Buttons and three TextViews found by id, plus the root ConstraintLayout exposed a second time as
 * containerEnrolledVoiceText. inflate builds the tree and bind resolves each child. bind throws on
 * the first absent child, so a returned binding has no null field.
 */
package com.welnemex.android.settings.databinding;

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

import com.welnemex.android.settings.R;

public final class SettingsTwoFactorVerifiedMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonRemove;

  /**
   * This is the same object as rootView and getRoot(), not a separate child. Changes through
   * either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout containerEnrolledVoiceText;

  @NonNull
  public final TextView descriptionEnrollmentMethod;

  @NonNull
  public final TextView primaryChip;

  @NonNull
  public final TextView titleEnrollmentMethod;

  private SettingsTwoFactorVerifiedMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPrimary, @NonNull Button buttonRemove,
      @NonNull ConstraintLayout containerEnrolledVoiceText,
      @NonNull TextView descriptionEnrollmentMethod, @NonNull TextView primaryChip,
      @NonNull TextView titleEnrollmentMethod) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonRemove = buttonRemove;
    this.containerEnrolledVoiceText = containerEnrolledVoiceText;
    this.descriptionEnrollmentMethod = descriptionEnrollmentMethod;
    this.primaryChip = primaryChip;
    this.titleEnrollmentMethod = titleEnrollmentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorVerifiedMethodItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorVerifiedMethodItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while
    // keeping the inflated root as the value handed to bind.
    View root = inflater.inflate(R.layout.settings_two_factor_verified_method_item, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorVerifiedMethodItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return.
    missingId: {
      id = R.id.button_primary;
      Button buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_remove;
      Button buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      // No lookup is made here because the root itself is this container, so it can never be the
      // missing view reported below. The cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      ConstraintLayout containerEnrolledVoiceText = (ConstraintLayout) rootView;

      id = R.id.description_enrollment_method;
      TextView descriptionEnrollmentMethod = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEnrollmentMethod == null) {
        break missingId;
      }

      id = R.id.primary_chip;
      TextView primaryChip = ViewBindings.findChildViewById(rootView, id);
      if (primaryChip == null) {
        break missingId;
      }

      id = R.id.title_enrollment_method;
      TextView titleEnrollmentMethod = ViewBindings.findChildViewById(rootView, id);
      if (titleEnrollmentMethod == null) {
        break missingId;
      }

      return new SettingsTwoFactorVerifiedMethodItemBinding((ConstraintLayout) rootView,
          buttonPrimary, buttonRemove, containerEnrolledVoiceText, descriptionEnrollmentMethod,
          primaryChip, titleEnrollmentMethod);
    }
    // Example: with description_enrollment_method absent, both buttons resolve and id is left at
    // R.id.description_enrollment_method, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
