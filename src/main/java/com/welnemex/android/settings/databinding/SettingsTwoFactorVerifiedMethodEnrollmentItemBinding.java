/*
 * Holds typed references to the root ConstraintLayout and the five required child views (two
 * Buttons, three TextViews) of the settings_two_factor_verified_method_enrollment_item layout.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each child by id
 * and throws on the first absent one, so a returned binding has no null field.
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

public final class SettingsTwoFactorVerifiedMethodEnrollmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonRemove;

  @NonNull
  public final TextView descriptionEnrollmentMethod;

  @NonNull
  public final TextView primaryChip;

  @NonNull
  public final TextView titleEnrollmentMethod;

  private SettingsTwoFactorVerifiedMethodEnrollmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPrimary, @NonNull Button buttonRemove,
      @NonNull TextView descriptionEnrollmentMethod, @NonNull TextView primaryChip,
      @NonNull TextView titleEnrollmentMethod) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.buttonRemove = buttonRemove;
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
  public static SettingsTwoFactorVerifiedMethodEnrollmentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorVerifiedMethodEnrollmentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attachment is done separately by
    // addView, so the returned root is the inflated view itself. attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.settings_two_factor_verified_method_enrollment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorVerifiedMethodEnrollmentItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this labeled block, skipping the return and reaching the
    // throw. Later views go unchecked, so one missing id is reported per call.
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

      // The cast expects a ConstraintLayout at the layout root; any other type throws
      // ClassCastException.
      return new SettingsTwoFactorVerifiedMethodEnrollmentItemBinding((ConstraintLayout) rootView,
          buttonPrimary, buttonRemove, descriptionEnrollmentMethod, primaryChip,
          titleEnrollmentMethod);
    }
    // Example: if button_remove is absent, id is still R.id.button_remove at the break, so the
    // message ends with a name of the form package:id/button_remove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
