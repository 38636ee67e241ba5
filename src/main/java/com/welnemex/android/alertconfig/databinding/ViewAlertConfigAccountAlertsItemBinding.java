/*
 * Binds the view_alert_config_account_alerts_item layout: a linear root with an alert name and a
 * text view for active channels. bind checks active_channels_text and then alert_name. It returns
 * both as final fields or throws with the first missing ID's resource name.
 */
package com.welnemex.android.alertconfig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.alertconfig.R;

public final class ViewAlertConfigAccountAlertsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeChannelsText;

  @NonNull
  public final TextView alertName;

  /**
   * Both text views are passed in the same order that bind finds them.
   */
  private ViewAlertConfigAccountAlertsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeChannelsText, @NonNull TextView alertName) {
    this.rootView = rootView;
    this.activeChannelsText = activeChannelsText;
    this.alertName = alertName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertConfigAccountAlertsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertConfigAccountAlertsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_alert_config_account_alerts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertConfigAccountAlertsItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // If both IDs are absent, only active_channels_text is reported, because the block exits at
    // the first gap.
    missingId: {
      id = R.id.active_channels_text;
      TextView activeChannelsText = ViewBindings.findChildViewById(rootView, id);
      if (activeChannelsText == null) {
        break missingId;
      }

      id = R.id.alert_name;
      TextView alertName = ViewBindings.findChildViewById(rootView, id);
      if (alertName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ViewAlertConfigAccountAlertsItemBinding((LinearLayout) rootView, activeChannelsText,
          alertName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
