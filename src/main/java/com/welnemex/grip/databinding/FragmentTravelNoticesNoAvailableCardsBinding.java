/*
 * Binds the fragment_travel_notices_no_available_cards layout, which needs only two children: an
 * image and a text view under a ConstraintLayout root. inflate creates the view tree and hands it
 * to bind. bind checks both children exist, then returns an instance whose fields are fixed at
 * construction. getRoot and the public rootView field hold the same root object.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class FragmentTravelNoticesNoAvailableCardsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the root after the cast, so the root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView emptyStateIcon;

  @NonNull
  public final TextView emptyStateText;

  /**
   * The same object as rootView_, because bind passes the cast root twice.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private FragmentTravelNoticesNoAvailableCardsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView emptyStateIcon, @NonNull TextView emptyStateText,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.emptyStateIcon = emptyStateIcon;
    this.emptyStateText = emptyStateText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentTravelNoticesNoAvailableCardsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelNoticesNoAvailableCardsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it. The
    // inflater only borrows parent for layout params here.
    View root = inflater.inflate(R.layout.fragment_travel_notices_no_available_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelNoticesNoAvailableCardsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // If emptyStateIcon is missing, the block exits with id equal to R.id.emptyStateIcon.
    // emptyStateText is then never looked up, so only the first missing id is reported.
    missingId: {
      id = R.id.emptyStateIcon;
      ImageView emptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateIcon == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a layout missing a child reports the id before any
      // root-type error can occur.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new FragmentTravelNoticesNoAvailableCardsBinding(rootView_,
          emptyStateIcon, emptyStateText, (ConstraintLayout) rootView);
    }
    // Getting here means one lookup returned null, and id names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
