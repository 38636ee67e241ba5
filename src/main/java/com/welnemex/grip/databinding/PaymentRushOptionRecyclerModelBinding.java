package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

/**
 * Binding for {@code R.layout.payment_rush_option_recycler_model}.
 */
public final class PaymentRushOptionRecyclerModelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ThemableImageView checkMark;

  public final TextView deliveryOption;

  public final AccessibleTextView paymentDate;

  public final TextView paymentInfo;

  private PaymentRushOptionRecyclerModelBinding(ConstraintLayout rootView,
      ThemableImageView checkMark, TextView deliveryOption, AccessibleTextView paymentDate,
      TextView paymentInfo) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.deliveryOption = deliveryOption;
    this.paymentDate = paymentDate;
    this.paymentInfo = paymentInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code payment_rush_option_recycler_model}. LayoutParams are ignored if {@code root}
   * is null.
   *
   * <p>The new root view is not attached to a parent.</p>
   */
  public static PaymentRushOptionRecyclerModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code payment_rush_option_recycler_model}. LayoutParams are ignored if {@code root}
   * is null.
   *
   * <p>If {@code attachToRoot} is true, the new root view returned is attached to a parent.</p>
   */
  public static PaymentRushOptionRecyclerModelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The inflater is always passed false, so the returned view is the new root. root only
    // supplies LayoutParams.
    View rootView = inflater.inflate(R.layout.payment_rush_option_recycler_model, root, false);
    if (attachToRoot) {
      // When attachToRoot is true, root must be non-null or this throws a NullPointerException.
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an existing view of {@code payment_rush_option_recycler_model}.
   *
   * <p>Assumes the given view is a {@code androidx.constraintlayout.widget.ConstraintLayout}.</p>
   */
  public static PaymentRushOptionRecyclerModelBinding bind(View rootView) {
    ThemableImageView checkMark;
    TextView deliveryOption;
    AccessibleTextView paymentDate;
    TextView paymentInfo;

    int id;
    // Lookups run in order: check_mark, delivery_option, payment_date, payment_info. Each sets id
    // first, so a break leaves id naming the first missing view, and the remaining ones are not
    // checked.
    missingId: {
      id = R.id.check_mark;
      checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.delivery_option;
      deliveryOption = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOption == null) {
        break missingId;
      }

      id = R.id.payment_date;
      paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_info;
      paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before a root that is not a ConstraintLayout.
      return new PaymentRushOptionRecyclerModelBinding((ConstraintLayout) rootView, checkMark, deliveryOption, paymentDate, paymentInfo);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
