/*
 * Binds one device row layout. Its ConstraintLayout root holds icon and info images, primary and
 * secondary text, a remove Button with a progress indicator and error text, and two LinearLayout
 * containers. bind finds nine children by id in a fixed order. The deviceListRow field is filled
 * from the root itself with no lookup, so rootView and deviceListRow refer to the same object. A
 * missing child stops bind with a NullPointerException that names that id.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.settings.R;

public final class DevicesListItemBinding implements ViewBinding {
  /**
   * Root of the row; getRoot returns it, and deviceListRow holds the same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deviceActionsContainer;

  /**
   * Both image fields are ThemableImageView and differ only by id, device_icon versus device_info.
   */
  @NonNull
  public final ThemableImageView deviceIcon;

  @NonNull
  public final ThemableImageView deviceInfo;

  /**
   * Not found by id: bind fills it by casting the root, so it is always identical to rootView.
   */
  @NonNull
  public final ConstraintLayout deviceListRow;

  @NonNull
  public final TextView devicePrimaryText;

  @NonNull
  public final Button deviceRemoveButton;

  @NonNull
  public final TextView deviceRemoveError;

  @NonNull
  public final TextView deviceSecondaryText;

  /**
   * Uses the app's common ProgressBar widget class, so the layout's remove_device_progress must be
   * that class.
   */
  @NonNull
  public final ProgressBar removeDeviceProgress;

  @NonNull
  public final LinearLayout textContainer;

  private DevicesListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deviceActionsContainer, @NonNull ThemableImageView deviceIcon,
      @NonNull ThemableImageView deviceInfo, @NonNull ConstraintLayout deviceListRow,
      @NonNull TextView devicePrimaryText, @NonNull Button deviceRemoveButton,
      @NonNull TextView deviceRemoveError, @NonNull TextView deviceSecondaryText,
      @NonNull ProgressBar removeDeviceProgress, @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.deviceActionsContainer = deviceActionsContainer;
    this.deviceIcon = deviceIcon;
    this.deviceInfo = deviceInfo;
    this.deviceListRow = deviceListRow;
    this.devicePrimaryText = devicePrimaryText;
    this.deviceRemoveButton = deviceRemoveButton;
    this.deviceRemoveError = deviceRemoveError;
    this.deviceSecondaryText = deviceSecondaryText;
    this.removeDeviceProgress = removeDeviceProgress;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the row's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens solely through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.devices_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and id tracks the current one. For example, if device_info and
    // text_container are both absent, device_info is reported, because the block exits there
    // before any later lookup.
    missingId: {
      id = R.id.device_actions_container;
      LinearLayout deviceActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceActionsContainer == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ThemableImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_info;
      ThemableImageView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself. If the root is not a ConstraintLayout,
      // this cast throws ClassCastException, but only after device_actions_container, device_icon
      // and device_info were all found; an earlier missing id throws NullPointerException first.
      ConstraintLayout deviceListRow = (ConstraintLayout) rootView;

      id = R.id.device_primary_text;
      TextView devicePrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (devicePrimaryText == null) {
        break missingId;
      }

      id = R.id.device_remove_button;
      Button deviceRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceRemoveButton == null) {
        break missingId;
      }

      id = R.id.device_remove_error;
      TextView deviceRemoveError = ViewBindings.findChildViewById(rootView, id);
      if (deviceRemoveError == null) {
        break missingId;
      }

      id = R.id.device_secondary_text;
      TextView deviceSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (deviceSecondaryText == null) {
        break missingId;
      }

      id = R.id.remove_device_progress;
      ProgressBar removeDeviceProgress = ViewBindings.findChildViewById(rootView, id);
      if (removeDeviceProgress == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // This repeats the cast already done for deviceListRow, so once that cast has passed it
      // cannot fail here.
      return new DevicesListItemBinding((ConstraintLayout) rootView, deviceActionsContainer,
          deviceIcon, deviceInfo, deviceListRow, devicePrimaryText, deviceRemoveButton,
          deviceRemoveError, deviceSecondaryText, removeDeviceProgress, textContainer);
    }
    // Resolves the id of the failed lookup into its "package:id/entry" resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
