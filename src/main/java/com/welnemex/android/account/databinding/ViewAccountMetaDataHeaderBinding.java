/*
 * Binds an account metadata header, a LinearLayout root with a label, an alert ImageView and a
 * loading ProgressBar. inflate creates the header and passes it to bind; bind looks up the three
 * children in the order alert, label, loading, throws with the resource name of the first one
 * absent, and otherwise hands them and the cast root to the private constructor.
 */
package com.welnemex.android.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.R;
import com.welnemex.android.common.ui.widget.ProgressBar;

public final class ViewAccountMetaDataHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alert;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar loading;

  private ViewAccountMetaDataHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alert, @NonNull TextView label, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.alert = alert;
    this.label = label;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountMetaDataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountMetaDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the given parent, but attaching waits for the explicit addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_account_meta_data_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountMetaDataHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.alert;
      ImageView alert = ViewBindings.findChildViewById(rootView, id);
      if (alert == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loading;
      // The ProgressBar type here is the common ui widget class, not android.widget.ProgressBar; a
      // plain platform ProgressBar with this id fails the cast.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ViewAccountMetaDataHeaderBinding((LinearLayout) rootView, alert, label, loading);
    }
    // With alert present but label missing, loading is never checked and the message ends in
    // "…:id/label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
