/*
 * Binds the fragment_alert_type_settings layout: a constraint-layout root holding the alert type's
 * name and description, two dividers, email and phone text, and three label-and-switch pairs for
 * email, push and SMS. It also holds a loading frame with a progress bar and a save button.
 * inflate builds the tree and calls bind, which resolves all fifteen children one by one in
 * alphabetical ID order. The first absent ID stops the chain and is named in a
 * NullPointerException; otherwise the constructor receives every view and stores it in a final
 * field. No listeners or state live here; callers wire up the switches and the button.
 */
package com.welnemex.android.alertconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.alertconfig.R;
import com.welnemex.android.common.ui.widget.CallToActionStatefulButton;
import com.welnemex.android.common.ui.widget.ProgressBar;

public final class FragmentAlertTypeSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertTypeDescription;

  @NonNull
  public final TextView alertTypeName;

  /**
   * divider1 and divider2 are plain Views, so bind checks only that they exist, not what type they
   * are.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailChannelLabel;

  @NonNull
  public final SwitchCompat emailChannelToggle;

  /**
   * Here the loading section is a plain FrameLayout, not a nested binding as in the alerts list
   * and menu layouts.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView phoneNumber;

  /**
   * This is the ProgressBar widget from the common UI package, not android.widget.ProgressBar. A
   * layout that uses the platform class under progress_bar would fail with ClassCastException when
   * the lookup result is assigned.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView pushChannelLabel;

  @NonNull
  public final SwitchCompat pushChannelToggle;

  /**
   * Typed as the common UI stateful button, so the view under save_button must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CallToActionStatefulButton saveButton;

  @NonNull
  public final TextView smsChannelLabel;

  @NonNull
  public final SwitchCompat smsChannelToggle;

  /**
   * Sixteen parameters, seven of them TextViews and three SwitchCompats. The compiler cannot catch
   * two arguments of the same type being swapped, so this order must stay in step with the call at
   * the end of bind.
   */
  private FragmentAlertTypeSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertTypeDescription, @NonNull TextView alertTypeName,
      @NonNull View divider1, @NonNull View divider2, @NonNull TextView email,
      @NonNull TextView emailChannelLabel, @NonNull SwitchCompat emailChannelToggle,
      @NonNull FrameLayout loadingLayout, @NonNull TextView phoneNumber,
      @NonNull ProgressBar progressBar, @NonNull TextView pushChannelLabel,
      @NonNull SwitchCompat pushChannelToggle, @NonNull CallToActionStatefulButton saveButton,
      @NonNull TextView smsChannelLabel, @NonNull SwitchCompat smsChannelToggle) {
    this.rootView = rootView;
    this.alertTypeDescription = alertTypeDescription;
    this.alertTypeName = alertTypeName;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.email = email;
    this.emailChannelLabel = emailChannelLabel;
    this.emailChannelToggle = emailChannelToggle;
    this.loadingLayout = loadingLayout;
    this.phoneNumber = phoneNumber;
    this.progressBar = progressBar;
    this.pushChannelLabel = pushChannelLabel;
    this.pushChannelToggle = pushChannelToggle;
    this.saveButton = saveButton;
    this.smsChannelLabel = smsChannelLabel;
    this.smsChannelToggle = smsChannelToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertTypeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertTypeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens below through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alert_type_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertTypeSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Example: if only sms_channel_toggle is missing, all fourteen earlier lookups succeed and the
    // exception names sms_channel_toggle. A gap earlier in the order hides any later gaps.
    missingId: {
      id = R.id.alert_type_description;
      TextView alertTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertTypeDescription == null) {
        break missingId;
      }

      id = R.id.alert_type_name;
      TextView alertTypeName = ViewBindings.findChildViewById(rootView, id);
      if (alertTypeName == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_channel_label;
      TextView emailChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailChannelLabel == null) {
        break missingId;
      }

      id = R.id.email_channel_toggle;
      // The result is checked against SwitchCompat when it is assigned, so a view of an unrelated
      // class under this ID throws ClassCastException instead of the missing-view error.
      SwitchCompat emailChannelToggle = ViewBindings.findChildViewById(rootView, id);
      if (emailChannelToggle == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.push_channel_label;
      TextView pushChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (pushChannelLabel == null) {
        break missingId;
      }

      id = R.id.push_channel_toggle;
      SwitchCompat pushChannelToggle = ViewBindings.findChildViewById(rootView, id);
      if (pushChannelToggle == null) {
        break missingId;
      }

      id = R.id.save_button;
      CallToActionStatefulButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sms_channel_label;
      TextView smsChannelLabel = ViewBindings.findChildViewById(rootView, id);
      if (smsChannelLabel == null) {
        break missingId;
      }

      id = R.id.sms_channel_toggle;
      SwitchCompat smsChannelToggle = ViewBindings.findChildViewById(rootView, id);
      if (smsChannelToggle == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order one for one; several neighbours
      // share a type, so a swap would compile and silently bind the wrong view.
      return new FragmentAlertTypeSettingsBinding((ConstraintLayout) rootView, alertTypeDescription,
          alertTypeName, divider1, divider2, email, emailChannelLabel, emailChannelToggle,
          loadingLayout, phoneNumber, progressBar, pushChannelLabel, pushChannelToggle, saveButton,
          smsChannelLabel, smsChannelToggle);
    }
    // getResourceName turns the numeric ID left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
