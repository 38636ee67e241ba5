/*
 * Holds typed references to the root ConstraintLayout and the five required children of the
 * settings_two_factor_verified_method_header_item layout: a Button, a plain View with id
 * divider_header, an ImageView and two TextViews. inflate builds the tree and bind resolves each
 * child by id. bind throws if a child is absent, so a returned binding carries no null field.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;

public final class SettingsTwoFactorVerifiedMethodHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final View dividerHeader;

  @NonNull
  public final ImageView imgHeaderEnrolledMethodType;

  @NonNull
  public final TextView primaryChip;

  @NonNull
  public final TextView titleEnrolledMethodType;

  private SettingsTwoFactorVerifiedMethodHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPrimary, @NonNull View dividerHeader,
      @NonNull ImageView imgHeaderEnrolledMethodType, @NonNull TextView primaryChip,
      @NonNull TextView titleEnrolledMethodType) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.dividerHeader = dividerHeader;
    this.imgHeaderEnrolledMethodType = imgHeaderEnrolledMethodType;
    this.primaryChip = primaryChip;
    this.titleEnrolledMethodType = titleEnrolledMethodType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTwoFactorVerifiedMethodHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTwoFactorVerifiedMethodHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the inflated root rather than the parent. addView
    // then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.settings_two_factor_verified_method_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTwoFactorVerifiedMethodHeaderItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Checks run in the order button_primary, divider_header, img_header_enrolled_method_type,
    // primary_chip, title_enrolled_method_type. A null from any of them breaks to the throw below,
    // and later ones are never looked up.
    missingId: {
      id = R.id.button_primary;
      Button buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.divider_header;
      // The lookup is typed as View, so any widget with this id satisfies it.
      View dividerHeader = ViewBindings.findChildViewById(rootView, id);
      if (dividerHeader == null) {
        break missingId;
      }

      id = R.id.img_header_enrolled_method_type;
      ImageView imgHeaderEnrolledMethodType = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderEnrolledMethodType == null) {
        break missingId;
      }

      id = R.id.primary_chip;
      TextView primaryChip = ViewBindings.findChildViewById(rootView, id);
      if (primaryChip == null) {
        break missingId;
      }

      id = R.id.title_enrolled_method_type;
      TextView titleEnrolledMethodType = ViewBindings.findChildViewById(rootView, id);
      if (titleEnrolledMethodType == null) {
        break missingId;
      }

      return new SettingsTwoFactorVerifiedMethodHeaderItemBinding((ConstraintLayout) rootView,
          buttonPrimary, dividerHeader, imgHeaderEnrolledMethodType, primaryChip,
          titleEnrolledMethodType);
    }
    // getResourceName turns the int id into a readable name for the message, such as
    // package:id/divider_header when the divider is absent. The exception is a
    // NullPointerException naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
