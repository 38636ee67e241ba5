/*
 * Wraps the view tree of the transaction_list_v2 layout and exposes its twenty-one id-bearing
 * children as final fields on a ConstraintLayout root. It shares most children with the
 * transaction_list binding. Here, though, empty and loading are MaterialCardView, error and retry
 * are present, and the load-more button and progress are not. Either inflate overload builds the
 * tree and delegates to bind, which finds each child in a fixed order, throws on the first one
 * absent, and otherwise constructs the binding. bind can also be called on a tree inflated
 * elsewhere, as long as that tree matches this layout.
 */
package com.welnemex.android.transaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.account.view.LastUpdatedChronometer;
import com.welnemex.android.common.ui.widget.AccessibleTextView;
import com.welnemex.android.common.ui.widget.OverlayImageView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.transaction.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind. All fields are final, so a binding keeps pointing at the views of
 * the tree it was built from.
 */
public final class TransactionListV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ProgressBar accountSyncing;

  @NonNull
  public final OverlayImageView alertIndicator;

  @NonNull
  public final AccessibleTextView amount;

  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final LastUpdatedChronometer amountLabel;

  @NonNull
  public final LinearLayout amountLabelContainer;

  @NonNull
  public final ThemableImageView amountLabelInfoIcon;

  @NonNull
  public final MaterialCardView balanceHeader;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Group contentGroup;

  /**
   * Typed as MaterialCardView, so a layout that puts a different view class under the empty id
   * makes bind fail with ClassCastException.
   */
  @NonNull
  public final MaterialCardView empty;

  @NonNull
  public final MaterialCardView error;

  @NonNull
  public final View listTopAlignment;

  @NonNull
  public final MaterialCardView loading;

  @NonNull
  public final LinearLayout primaryInfoButton;

  /**
   * The Button under the retry id; the binding only holds it, and any click handling is set by
   * callers.
   */
  @NonNull
  public final Button retry;

  @NonNull
  public final LastUpdatedChronometer subtextOne;

  @NonNull
  public final LastUpdatedChronometer subtextThree;

  @NonNull
  public final LastUpdatedChronometer subtextTwo;

  @NonNull
  public final RecyclerView transactionList;

  /**
   * Assigns every argument without checks; bind guarantees that none is null.
   */
  private TransactionListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountName, @NonNull ProgressBar accountSyncing,
      @NonNull OverlayImageView alertIndicator, @NonNull AccessibleTextView amount,
      @NonNull LinearLayout amountContainer, @NonNull LastUpdatedChronometer amountLabel,
      @NonNull LinearLayout amountLabelContainer, @NonNull ThemableImageView amountLabelInfoIcon,
      @NonNull MaterialCardView balanceHeader, @NonNull RelativeLayout container,
      @NonNull Group contentGroup, @NonNull MaterialCardView empty, @NonNull MaterialCardView error,
      @NonNull View listTopAlignment, @NonNull MaterialCardView loading,
      @NonNull LinearLayout primaryInfoButton, @NonNull Button retry,
      @NonNull LastUpdatedChronometer subtextOne, @NonNull LastUpdatedChronometer subtextThree,
      @NonNull LastUpdatedChronometer subtextTwo, @NonNull RecyclerView transactionList) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountSyncing = accountSyncing;
    this.alertIndicator = alertIndicator;
    this.amount = amount;
    this.amountContainer = amountContainer;
    this.amountLabel = amountLabel;
    this.amountLabelContainer = amountLabelContainer;
    this.amountLabelInfoIcon = amountLabelInfoIcon;
    this.balanceHeader = balanceHeader;
    this.container = container;
    this.contentGroup = contentGroup;
    this.empty = empty;
    this.error = error;
    this.listTopAlignment = listTopAlignment;
    this.loading = loading;
    this.primaryInfoButton = primaryInfoButton;
    this.retry = retry;
    this.subtextOne = subtextOne;
    this.subtextThree = subtextThree;
    this.subtextTwo = subtextTwo;
    this.transactionList = transactionList;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the root typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root have no parent to
   * build params from, and the caller must set them when adding the view.
   */
  @NonNull
  public static TransactionListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; with null, parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static TransactionListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true, LayoutInflater would return parent instead of the
    // layout root, and bind would look up and cast the wrong view.
    View root = inflater.inflate(R.layout.transaction_list_v2, parent, false);
    // The view is added here, before bind, so it is already in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent child; a child or root of an unexpected
   * type ends in ClassCastException instead.
   */
  @NonNull
  public static TransactionListV2Binding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    missingId: {
      // The order of lookups decides which child is reported: with both error and retry absent, id
      // is R.id.error at the break, so error is the one named.
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_syncing;
      ProgressBar accountSyncing = ViewBindings.findChildViewById(rootView, id);
      if (accountSyncing == null) {
        break missingId;
      }

      id = R.id.alert_indicator;
      OverlayImageView alertIndicator = ViewBindings.findChildViewById(rootView, id);
      if (alertIndicator == null) {
        break missingId;
      }

      id = R.id.amount;
      AccessibleTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_container;
      LinearLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.amount_label;
      LastUpdatedChronometer amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amount_label_container;
      LinearLayout amountLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelContainer == null) {
        break missingId;
      }

      id = R.id.amount_label_info_icon;
      ThemableImageView amountLabelInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelInfoIcon == null) {
        break missingId;
      }

      id = R.id.balance_header;
      MaterialCardView balanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (balanceHeader == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.empty;
      // Uses the same id as the empty view in the transaction_list binding, but with a different
      // type, so each binding works only with its own layout.
      MaterialCardView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.error;
      MaterialCardView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.list_top_alignment;
      View listTopAlignment = ViewBindings.findChildViewById(rootView, id);
      if (listTopAlignment == null) {
        break missingId;
      }

      id = R.id.loading;
      MaterialCardView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.primary_info_button;
      LinearLayout primaryInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfoButton == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.subtext_one;
      LastUpdatedChronometer subtextOne = ViewBindings.findChildViewById(rootView, id);
      if (subtextOne == null) {
        break missingId;
      }

      id = R.id.subtext_three;
      LastUpdatedChronometer subtextThree = ViewBindings.findChildViewById(rootView, id);
      if (subtextThree == null) {
        break missingId;
      }

      id = R.id.subtext_two;
      LastUpdatedChronometer subtextTwo = ViewBindings.findChildViewById(rootView, id);
      if (subtextTwo == null) {
        break missingId;
      }

      id = R.id.transaction_list;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. Four MaterialCardView and four
      // LastUpdatedChronometer arguments share types, so their order must match the constructor's,
      // or views land in the wrong fields with no compile error.
      return new TransactionListV2Binding((ConstraintLayout) rootView, accountName, accountSyncing,
          alertIndicator, amount, amountContainer, amountLabel, amountLabelContainer,
          amountLabelInfoIcon, balanceHeader, container, contentGroup, empty, error,
          listTopAlignment, loading, primaryInfoButton, retry, subtextOne, subtextThree,
          subtextTwo, transactionList);
    }
    // getResourceName yields the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and therefore also from both inflate overloads, so callers of any of them
    // see the same failure when the layout lacks a child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
