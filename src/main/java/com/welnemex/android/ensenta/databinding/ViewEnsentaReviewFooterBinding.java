/*
 * Binds the review footer layout, a LinearLayout with a deposit-limits TextView and a divider, to
 * typed fields. inflate builds the tree and always returns bind's result. bind finds
 * deposit_limits and then divider, and throws a NullPointerException naming the first one missing,
 * so every field of a returned binding is non-null.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.ensenta.R;

public final class ViewEnsentaReviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView depositLimits;

  /**
   * A plain View, so any widget type can serve as the divider.
   */
  @NonNull
  public final View divider;

  private ViewEnsentaReviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView depositLimits, @NonNull View divider) {
    this.rootView = rootView;
    this.depositLimits = depositLimits;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaReviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the footer is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnsentaReviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does it when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_ensenta_review_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnsentaReviewFooterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Checked before divider, so when both are missing only deposit_limits is reported.
      id = R.id.deposit_limits;
      TextView depositLimits = ViewBindings.findChildViewById(rootView, id);
      if (depositLimits == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewEnsentaReviewFooterBinding((LinearLayout) rootView, depositLimits, divider);
    }
    // id is still set to whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
