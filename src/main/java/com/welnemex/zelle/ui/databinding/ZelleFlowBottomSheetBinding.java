/*
 * Binds a bottom sheet layout whose ConstraintLayout root holds four MaterialButtons, an options
 * LinearLayout and a progress bar. Either inflate overload creates the layout detached, optionally
 * adds it to a parent, and passes the new root to bind. bind resolves each required child by id
 * and fails on the first one missing.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.TintableProgressBar;
import com.google.android.material.button.MaterialButton;

public final class ZelleFlowBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activityFlowButton;

  @NonNull
  public final TintableProgressBar loading;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final MaterialButton requestFlowButton;

  @NonNull
  public final MaterialButton sendFlowButton;

  @NonNull
  public final MaterialButton title;

  private ZelleFlowBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton activityFlowButton, @NonNull TintableProgressBar loading,
      @NonNull LinearLayout options, @NonNull MaterialButton requestFlowButton,
      @NonNull MaterialButton sendFlowButton, @NonNull MaterialButton title) {
    this.rootView = rootView;
    this.activityFlowButton = activityFlowButton;
    this.loading = loading;
    this.options = options;
    this.requestFlowButton = requestFlowButton;
    this.sendFlowButton = sendFlowButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ZelleFlowBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so parent only supplies layout params, and attaching happens
   * separately below. When attachToParent is true, parent must not be null or addView throws.
   */
  @NonNull
  public static ZelleFlowBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zelle_flow_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the newly inflated root, not the parent, unlike the enter-amount binding.
    return bind(root);
  }

  @NonNull
  public static ZelleFlowBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it naming the view that was not found; the six
    // lookups run in field order.
    missingId: {
      id = R.id.activityFlowButton;
      MaterialButton activityFlowButton = ViewBindings.findChildViewById(rootView, id);
      if (activityFlowButton == null) {
        break missingId;
      }

      id = R.id.loading;
      TintableProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.requestFlowButton;
      MaterialButton requestFlowButton = ViewBindings.findChildViewById(rootView, id);
      if (requestFlowButton == null) {
        break missingId;
      }

      id = R.id.sendFlowButton;
      MaterialButton sendFlowButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFlowButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialButton title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // and this is only reached after all six children were found.
      return new ZelleFlowBottomSheetBinding((ConstraintLayout) rootView, activityFlowButton,
          loading, options, requestFlowButton, sendFlowButton, title);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
