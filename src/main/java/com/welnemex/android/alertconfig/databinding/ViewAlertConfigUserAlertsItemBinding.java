/*
 * Binds a LinearLayout row holding two text views, alertName and activeChannelsText. inflate
 * builds the tree and passes it to bind. bind finds both children by id and returns the binding,
 * or throws an error naming the first id it could not find. After a successful bind, both fields
 * are non-null.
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

public final class ViewAlertConfigUserAlertsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activeChannelsText;

  @NonNull
  public final TextView alertName;

  private ViewAlertConfigUserAlertsItemBinding(@NonNull LinearLayout rootView,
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
  public static ViewAlertConfigUserAlertsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertConfigUserAlertsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the inflated root is what bind receives. It
    // is added in the next step, only when attachToParent is true, and that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_alert_config_user_alerts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertConfigUserAlertsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookup order sets which id is reported: if both views are absent, active_channels_text is
      // named because its check breaks out first.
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

      // The root is cast only here, after both children are found, so a root that is not a
      // LinearLayout gets through both lookups and then fails with a ClassCastException.
      return new ViewAlertConfigUserAlertsItemBinding((LinearLayout) rootView, activeChannelsText,
          alertName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
