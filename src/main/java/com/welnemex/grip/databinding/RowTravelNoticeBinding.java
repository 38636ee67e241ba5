/*
 * Wraps a travel notice row whose root is a ConstraintLayout and exposes fourteen view fields, one
 * of which, notice, is the root itself. Both inflate overloads create the row from
 * R.layout.row_travel_notice and pass it to bind. bind looks up thirteen child ids in a fixed
 * order and builds the instance through the private constructor. It can also be called alone on a
 * view inflated elsewhere. It either returns a fully populated binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.ThemableTextView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.grip.R;

public final class RowTravelNoticeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to notice, so both fields refer
   * to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView cardStatus;

  /**
   * A ConstraintLayout Group, so visibility set on it is applied to each view it references rather
   * than to a view of its own.
   */
  @NonNull
  public final Group cardStatusContainer;

  @NonNull
  public final TextView cardStatusSeparator;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView dateRangeText;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ThemableTextView failureMessage;

  @NonNull
  public final TextView internationalBlockDisclaimer;

  /**
   * Not found by id: bind assigns the root view here, so notice and getRoot() are the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout notice;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final Button retryButton;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null before calling it.
   */
  private RowTravelNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountName,
      @NonNull TextView cardLabel, @NonNull TextView cardStatus, @NonNull Group cardStatusContainer,
      @NonNull TextView cardStatusSeparator, @NonNull TextView cardTitle,
      @NonNull TextView dateRangeText, @NonNull TextView destinationText, @NonNull Button editButton,
      @NonNull ThemableTextView failureMessage, @NonNull TextView internationalBlockDisclaimer,
      @NonNull ConstraintLayout notice, @NonNull ProgressBar progressLoader,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.cardLabel = cardLabel;
    this.cardStatus = cardStatus;
    this.cardStatusContainer = cardStatusContainer;
    this.cardStatusSeparator = cardStatusSeparator;
    this.cardTitle = cardTitle;
    this.dateRangeText = dateRangeText;
    this.destinationText = destinationText;
    this.editButton = editButton;
    this.failureMessage = failureMessage;
    this.internationalBlockDisclaimer = internationalBlockDisclaimer;
    this.notice = notice;
    this.progressLoader = progressLoader;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes have no container to produce layout
   * params from, and the row is left unattached for the caller to add.
   */
  @NonNull
  public static RowTravelNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, lets the inflater build the root's layout params for that container even
   * though the inflater is not asked to attach. When attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static RowTravelNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_travel_notice, parent, false);
    // Attaching here rather than through the inflater keeps root as the returned view;
    // LayoutInflater.inflate with attach set returns the parent instead, which bind could not use.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id into id before searching, so when a search returns null and the
   * block is left, id still holds that view's id. The order matters only for which view is
   * reported: if cardTitle and retryButton are both absent, the exception names cardTitle.
   */
  @NonNull
  public static RowTravelNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.cardLabel;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      TextView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.cardStatusContainer;
      Group cardStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusContainer == null) {
        break missingId;
      }

      id = R.id.cardStatusSeparator;
      TextView cardStatusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusSeparator == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.dateRangeText;
      TextView dateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeText == null) {
        break missingId;
      }

      id = R.id.destinationText;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.failureMessage;
      ThemableTextView failureMessage = ViewBindings.findChildViewById(rootView, id);
      if (failureMessage == null) {
        break missingId;
      }

      id = R.id.internationalBlockDisclaimer;
      TextView internationalBlockDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (internationalBlockDisclaimer == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. If rootView is not a ConstraintLayout, a
      // ClassCastException is thrown at this point, before progressLoader and retryButton are
      // checked.
      ConstraintLayout notice = (ConstraintLayout) rootView;

      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast again for the rootView
      // field, so rootView and notice end up identical.
      return new RowTravelNoticeBinding((ConstraintLayout) rootView, accountName, cardLabel,
          cardStatus, cardStatusContainer, cardStatusSeparator, cardTitle, dateRangeText,
          destinationText, editButton, failureMessage, internationalBlockDisclaimer, notice,
          progressLoader, retryButton);
    }
    // Turns the failing id into its full resource name, e.g. "com.welnemex.grip:id/retryButton", so
    // the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true; no partial binding is
    // ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
