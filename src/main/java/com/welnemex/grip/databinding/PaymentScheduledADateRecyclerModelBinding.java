/*
 * Ties a row layout with a check mark image to typed references. inflate builds the view tree from
 * the layout resource and hands it to bind, which finds the check mark under a LinearLayout root
 * and keeps both in final fields that callers read directly.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class PaymentScheduledADateRecyclerModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemableImageView checkMark;

  private PaymentScheduledADateRecyclerModelBinding(@NonNull LinearLayout rootView,
      @NonNull ThemableImageView checkMark) {
    this.rootView = rootView;
    this.checkMark = checkMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentScheduledADateRecyclerModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is created unattached and its root layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentScheduledADateRecyclerModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only shapes the root's layout params, and
    // the addView step below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.payment_scheduled_a_date_recycler_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentScheduledADateRecyclerModelBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ThemableImageView checkMark = ViewBindings.findChildViewById(rootView, R.id.check_mark);
      if (checkMark == null) {
        id = R.id.check_mark;
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PaymentScheduledADateRecyclerModelBinding((LinearLayout) rootView, checkMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
