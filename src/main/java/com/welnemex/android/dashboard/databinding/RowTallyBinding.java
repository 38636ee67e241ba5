/*
 * Binds the row_tally layout, a LinearLayout root with two TallyCounterView children, to a holder
 * with typed fields. inflate builds the views and bind looks up alert_count_text and then
 * unread_message_count_text, throwing for the first that is missing.
 */
package com.welnemex.android.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.dashboard.R;
import com.welnemex.android.dashboard.view.TallyCounterView;

public final class RowTallyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TallyCounterView alertCountText;

  @NonNull
  public final TallyCounterView unreadMessageCountText;

  private RowTallyBinding(@NonNull LinearLayout rootView,
      @NonNull TallyCounterView alertCountText,
      @NonNull TallyCounterView unreadMessageCountText) {
    this.rootView = rootView;
    this.alertCountText = alertCountText;
    this.unreadMessageCountText = unreadMessageCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; addView below attaches when asked,
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.row_tally, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTallyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Both children share a type, so the lookups check only that each ID is present; when one is
    // absent, id names it.
    missingId: {
      id = R.id.alert_count_text;
      TallyCounterView alertCountText = ViewBindings.findChildViewById(rootView, id);
      if (alertCountText == null) {
        break missingId;
      }

      id = R.id.unread_message_count_text;
      TallyCounterView unreadMessageCountText = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageCountText == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a non-LinearLayout root throws
      // ClassCastException only once the children are found.
      return new RowTallyBinding((LinearLayout) rootView, alertCountText, unreadMessageCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
