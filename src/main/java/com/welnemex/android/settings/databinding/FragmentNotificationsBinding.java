/*
 * Binds the notifications layout, a LinearLayout root with a switch and a FrameLayout row, to
 * final fields. inflate creates the tree and bind looks up both children. bind returns a binding
 * only when each child is found, so later code can use the fields without null checks.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  /**
   * Found by its own ID independently of notificationsSwitch, and bind does not check that the
   * switch sits inside this row.
   */
  @NonNull
  public final FrameLayout notificationsSwitchRow;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat notificationsSwitch, @NonNull FrameLayout notificationsSwitchRow) {
    this.rootView = rootView;
    this.notificationsSwitch = notificationsSwitch;
    this.notificationsSwitchRow = notificationsSwitchRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so the parent is used only for
    // layout parameters and the single addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If the switch is found but the row is not, the block ends with id set to
    // notifications_switch_row and the exception names that resource.
    missingId: {
      id = R.id.notifications_switch;
      SwitchCompat notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.notifications_switch_row;
      FrameLayout notificationsSwitchRow = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitchRow == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((LinearLayout) rootView, notificationsSwitch,
          notificationsSwitchRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
