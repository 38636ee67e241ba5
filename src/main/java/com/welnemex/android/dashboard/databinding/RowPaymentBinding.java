/*
 * Binds the row_payment layout to a holder whose ConstraintLayout root doubles as cardLayout, plus
 * five required children: amount, date, status text, status icon and title. inflate creates the
 * tree and bind resolves the children in a fixed order, either returning the complete holder or
 * throwing with the resource name of the first child not found.
 */
package com.welnemex.android.dashboard.databinding;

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

import com.welnemex.android.dashboard.R;

public final class RowPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, since bind passes one cast object for both.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final ImageView paymentStatusIcon;

  @NonNull
  public final TextView paymentTitle;

  private RowPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView paymentAmount,
      @NonNull TextView paymentDate, @NonNull TextView paymentStatus,
      @NonNull ImageView paymentStatusIcon, @NonNull TextView paymentTitle) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.paymentAmount = paymentAmount;
    this.paymentDate = paymentDate;
    this.paymentStatus = paymentStatus;
    this.paymentStatusIcon = paymentStatusIcon;
    this.paymentTitle = paymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView call below so it happens once, while parent still
    // provides layout params; passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.row_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Not looked up by ID because findChildViewById searches only below the root; a root that is
      // not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_date;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      // Unlike the TextView lookups around it, this one expects an ImageView; a view of another
      // class with this ID throws ClassCastException on assignment.
      id = R.id.payment_status_icon;
      ImageView paymentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusIcon == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      return new RowPaymentBinding((ConstraintLayout) rootView, cardLayout, paymentAmount,
          paymentDate, paymentStatus, paymentStatusIcon, paymentTitle);
    }
    // For example, with payment_status absent, the two earlier lookups succeed, id is left as
    // R.id.payment_status and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
