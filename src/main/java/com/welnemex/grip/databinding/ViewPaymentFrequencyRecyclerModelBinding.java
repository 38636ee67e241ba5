/*
 * Binds a payment frequency row: a ConstraintLayout with frequency, details and label texts and an
 * info icon. inflate builds the row detached, attaches it to a parent only when asked, and binds
 * the row's root. bind finds the four views by ID in a fixed order and raises a
 * NullPointerException naming the first missing one, so a returned binding has every field set.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class ViewPaymentFrequencyRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView frequencyDetails;

  @NonNull
  public final TextView frequencyLabel;

  @NonNull
  public final ThemableImageView infoIcon;

  private ViewPaymentFrequencyRecyclerModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView frequency, @NonNull TextView frequencyDetails,
      @NonNull TextView frequencyLabel, @NonNull ThemableImageView infoIcon) {
    this.rootView = rootView;
    this.frequency = frequency;
    this.frequencyDetails = frequencyDetails;
    this.frequencyLabel = frequencyLabel;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentFrequencyRecyclerModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentFrequencyRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself, which is what bind needs; the parent
    // only shapes layout parameters unless attachToParent adds the row.
    View root = inflater.inflate(R.layout.view_payment_frequency_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentFrequencyRecyclerModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before searching, so the value left after a break names exactly the lookup
    // that failed.
    missingId: {
      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.frequency_details;
      TextView frequencyDetails = ViewBindings.findChildViewById(rootView, id);
      if (frequencyDetails == null) {
        break missingId;
      }

      id = R.id.frequency_label;
      TextView frequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (frequencyLabel == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ThemableImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, so any other root type throws
      // ClassCastException here.
      return new ViewPaymentFrequencyRecyclerModelBinding((ConstraintLayout) rootView, frequency,
          frequencyDetails, frequencyLabel, infoIcon);
    }
    // For example, with frequency_details missing, the search stops there, frequency_label and
    // info_icon are not checked, and the message carries the resource name of frequency_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
