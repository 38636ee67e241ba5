/*
 * Binds the info item row: inflate builds it from R.layout.info_item_recycler_view, and bind finds
 * a ThemableImageView icon and a TextView label under a LinearLayout root. Both children are
 * required. If either is missing, bind throws a NullPointerException naming its resource id
 * instead of returning a binding.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class InfoItemRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemableImageView infoIcon;

  @NonNull
  public final TextView label;

  private InfoItemRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ThemableImageView infoIcon, @NonNull TextView label) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is not attached here, so the returned view is the row root, and the parent only
    // supplies its LayoutParams. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.info_item_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemRecyclerViewBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in "id".
    int id;
    // info_icon is checked before label, so when both are absent the message names info_icon.
    missingId: {
      id = R.id.info_icon;
      ThemableImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout; any other class fails with
      // ClassCastException rather than the missing-view error.
      return new InfoItemRecyclerViewBinding((LinearLayout) rootView, infoIcon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
