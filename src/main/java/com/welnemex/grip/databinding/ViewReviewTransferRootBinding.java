/*
 * Binds the view_review_transfer_root layout, whose root is a FrameLayout, to the approve button,
 * a loading view, a content container and the text views for amount, accounts, type and a
 * transfer-hours message, each with its label. inflate builds the layout, optionally attaches it
 * to a parent, and passes the layout root to bind. bind resolves all thirteen children by ID in a
 * fixed order and throws, naming the first absent one.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;
import com.welnemex.grip.view.ProcessLoadingView;

public final class ViewReviewTransferRootBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the view it receives, so getRoot can return the
   * concrete type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and non-null, because the constructor runs only after all thirteen
   * lookups succeed.
   */
  @NonNull
  public final CallToActionButton approveTransfer;

  @NonNull
  public final TextView reviewAmount;

  @NonNull
  public final TextView reviewAmountLabel;

  @NonNull
  public final LinearLayout reviewContent;

  @NonNull
  public final TextView reviewFromAccount;

  @NonNull
  public final TextView reviewFromAccountLabel;

  @NonNull
  public final ProcessLoadingView reviewLoading;

  @NonNull
  public final TextView reviewToAccount;

  @NonNull
  public final TextView reviewToAccountLabel;

  @NonNull
  public final TextView reviewTransferHoursMessage;

  @NonNull
  public final TextView reviewType;

  @NonNull
  public final RelativeLayout reviewTypeContainer;

  @NonNull
  public final TextView reviewTypeLabel;

  private ViewReviewTransferRootBinding(@NonNull FrameLayout rootView,
      @NonNull CallToActionButton approveTransfer, @NonNull TextView reviewAmount,
      @NonNull TextView reviewAmountLabel, @NonNull LinearLayout reviewContent,
      @NonNull TextView reviewFromAccount, @NonNull TextView reviewFromAccountLabel,
      @NonNull ProcessLoadingView reviewLoading, @NonNull TextView reviewToAccount,
      @NonNull TextView reviewToAccountLabel, @NonNull TextView reviewTransferHoursMessage,
      @NonNull TextView reviewType, @NonNull RelativeLayout reviewTypeContainer,
      @NonNull TextView reviewTypeLabel) {
    this.rootView = rootView;
    this.approveTransfer = approveTransfer;
    this.reviewAmount = reviewAmount;
    this.reviewAmountLabel = reviewAmountLabel;
    this.reviewContent = reviewContent;
    this.reviewFromAccount = reviewFromAccount;
    this.reviewFromAccountLabel = reviewFromAccountLabel;
    this.reviewLoading = reviewLoading;
    this.reviewToAccount = reviewToAccount;
    this.reviewToAccountLabel = reviewToAccountLabel;
    this.reviewTransferHoursMessage = reviewTransferHoursMessage;
    this.reviewType = reviewType;
    this.reviewTypeContainer = reviewTypeContainer;
    this.reviewTypeLabel = reviewTypeLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This is the same as inflate(inflater, null, false): the view is created without a parent, so
   * its root layout params are not derived from a container.
   */
  @NonNull
  public static ViewReviewTransferRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root, which bind needs.
   * Attaching is done here with addView, and only when attachToParent is true; a null parent with
   * true throws at addView.
   */
  @NonNull
  public static ViewReviewTransferRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_review_transfer_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewTransferRootBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked for. A null result jumps past the
    // constructor to the throw, keeping that ID. Only the first missing view in the order below is
    // reported.
    missingId: {
      id = R.id.approve_transfer;
      CallToActionButton approveTransfer = ViewBindings.findChildViewById(rootView, id);
      if (approveTransfer == null) {
        break missingId;
      }

      id = R.id.review_amount;
      TextView reviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (reviewAmount == null) {
        break missingId;
      }

      id = R.id.review_amount_label;
      TextView reviewAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewAmountLabel == null) {
        break missingId;
      }

      id = R.id.review_content;
      LinearLayout reviewContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      id = R.id.review_from_account;
      TextView reviewFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (reviewFromAccount == null) {
        break missingId;
      }

      id = R.id.review_from_account_label;
      TextView reviewFromAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewFromAccountLabel == null) {
        break missingId;
      }

      id = R.id.review_loading;
      ProcessLoadingView reviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (reviewLoading == null) {
        break missingId;
      }

      id = R.id.review_to_account;
      TextView reviewToAccount = ViewBindings.findChildViewById(rootView, id);
      if (reviewToAccount == null) {
        break missingId;
      }

      id = R.id.review_to_account_label;
      TextView reviewToAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewToAccountLabel == null) {
        break missingId;
      }

      id = R.id.review_transfer_hours_message;
      TextView reviewTransferHoursMessage = ViewBindings.findChildViewById(rootView, id);
      if (reviewTransferHoursMessage == null) {
        break missingId;
      }

      id = R.id.review_type;
      TextView reviewType = ViewBindings.findChildViewById(rootView, id);
      if (reviewType == null) {
        break missingId;
      }

      id = R.id.review_type_container;
      RelativeLayout reviewTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewTypeContainer == null) {
        break missingId;
      }

      id = R.id.review_type_label;
      TextView reviewTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewTypeLabel == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a FrameLayout, which holds for the layout this
      // class inflates. Calling bind directly with another view type throws ClassCastException
      // here, even after every child was found.
      return new ViewReviewTransferRootBinding((FrameLayout) rootView, approveTransfer, reviewAmount,
          reviewAmountLabel, reviewContent, reviewFromAccount, reviewFromAccountLabel, reviewLoading,
          reviewToAccount, reviewToAccountLabel, reviewTransferHoursMessage, reviewType,
          reviewTypeContainer, reviewTypeLabel);
    }
    // getResourceName turns the failing ID into its package:id/name form. For example, if
    // review_type_label is missing, the message ends in id/review_type_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
