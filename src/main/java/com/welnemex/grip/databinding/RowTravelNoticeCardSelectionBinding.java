/*
 * Wraps a card selection row rooted at a ConstraintLayout, exposing a checkbox, a card title, an
 * account name, card status text with its separator and Group, and a disclaimer. Both inflate
 * overloads create the row from R.layout.row_travel_notice_card_selection and delegate to bind.
 * bind finds each id in turn and either returns a complete binding or throws for the first missing
 * one. No public field aliases the root; it is reachable only through getRoot.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class RowTravelNoticeCardSelectionBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot and not exposed through any public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final CheckBox cardCheck;

  @NonNull
  public final TextView cardStatus;

  /**
   * Group from ConstraintLayout; visibility changes on it apply to the views it references.
   */
  @NonNull
  public final Group cardStatusContainer;

  @NonNull
  public final TextView cardStatusSeparator;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView internationalBlockDisclaimer;

  /**
   * Private, so the only way to get an instance is bind, after each child has been found non-null.
   */
  private RowTravelNoticeCardSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountName, @NonNull CheckBox cardCheck, @NonNull TextView cardStatus,
      @NonNull Group cardStatusContainer, @NonNull TextView cardStatusSeparator,
      @NonNull TextView cardTitle, @NonNull TextView internationalBlockDisclaimer) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.cardCheck = cardCheck;
    this.cardStatus = cardStatus;
    this.cardStatusContainer = cardStatusContainer;
    this.cardStatusSeparator = cardStatusSeparator;
    this.cardTitle = cardTitle;
    this.internationalBlockDisclaimer = internationalBlockDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTravelNoticeCardSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, but the inflater never attaches, since it
   * would then return the parent rather than the row. Attachment happens through addView only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static RowTravelNoticeCardSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_travel_notice_card_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTravelNoticeCardSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The seven ids are searched in the order accountName, cardCheck, cardStatus,
    // cardStatusContainer, cardStatusSeparator, cardTitle, internationalBlockDisclaimer. For
    // example, with cardStatus absent, the block is left with id equal to R.id.cardStatus, and no
    // later lookup runs.
    missingId: {
      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.cardCheck;
      CheckBox cardCheck = ViewBindings.findChildViewById(rootView, id);
      if (cardCheck == null) {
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

      id = R.id.internationalBlockDisclaimer;
      TextView internationalBlockDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (internationalBlockDisclaimer == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all seven lookups have passed.
      return new RowTravelNoticeCardSelectionBinding((ConstraintLayout) rootView, accountName,
          cardCheck, cardStatus, cardStatusContainer, cardStatusSeparator, cardTitle,
          internationalBlockDisclaimer);
    }
    // Resolves the integer id to its package:type/name resource name, so the message identifies
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
