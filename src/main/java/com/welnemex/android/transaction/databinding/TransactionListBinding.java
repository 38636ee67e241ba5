/*
 * Wraps the view tree of the transaction_list layout and gives typed, final references to its
 * twenty-one id-bearing children, so callers need no lookups of their own. Either inflate overload
 * creates the tree and hands its root to bind. bind looks up each child by id in a fixed order and
 * passes all of them, with the root cast to ConstraintLayout, to the private constructor. Callers
 * may also call bind directly on a tree they inflated themselves. A binding is returned only with
 * every field set; if any child is absent, bind throws instead.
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
import com.welnemex.android.common.ui.widget.EmptyView;
import com.welnemex.android.common.ui.widget.OverlayImageView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.common.ui.widget.ProgressView;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.transaction.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances exist only through bind, since the constructor is private. Each holds the view objects
 * that bind found and never looks them up again.
 */
public final class TransactionListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot so that the ViewBinding
   * contract returns it typed as ConstraintLayout.
   */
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

  /**
   * A ConstraintLayout Group, which has no content of its own and changes the visibility of the
   * views it references together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final EmptyView empty;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View listTopAlignment;

  @NonNull
  public final Button loadMoreButton;

  @NonNull
  public final ProgressBar loadMoreProgress;

  @NonNull
  public final ProgressView loading;

  @NonNull
  public final LinearLayout primaryInfoButton;

  @NonNull
  public final LastUpdatedChronometer subtextOne;

  @NonNull
  public final LastUpdatedChronometer subtextThree;

  @NonNull
  public final LastUpdatedChronometer subtextTwo;

  @NonNull
  public final RecyclerView transactionList;

  /**
   * Stores each reference as given and checks nothing, relying on bind to have rejected any null
   * before calling it.
   */
  private TransactionListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountName,
      @NonNull ProgressBar accountSyncing, @NonNull OverlayImageView alertIndicator,
      @NonNull AccessibleTextView amount, @NonNull LinearLayout amountContainer,
      @NonNull LastUpdatedChronometer amountLabel, @NonNull LinearLayout amountLabelContainer,
      @NonNull ThemableImageView amountLabelInfoIcon, @NonNull MaterialCardView balanceHeader,
      @NonNull RelativeLayout container, @NonNull Group contentGroup, @NonNull EmptyView empty,
      @NonNull View listTopAlignment, @NonNull Button loadMoreButton,
      @NonNull ProgressBar loadMoreProgress, @NonNull ProgressView loading,
      @NonNull LinearLayout primaryInfoButton, @NonNull LastUpdatedChronometer subtextOne,
      @NonNull LastUpdatedChronometer subtextThree, @NonNull LastUpdatedChronometer subtextTwo,
      @NonNull RecyclerView transactionList) {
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
    this.listTopAlignment = listTopAlignment;
    this.loadMoreButton = loadMoreButton;
    this.loadMoreProgress = loadMoreProgress;
    this.loading = loading;
    this.primaryInfoButton = primaryInfoButton;
    this.subtextOne = subtextOne;
    this.subtextThree = subtextThree;
    this.subtextTwo = subtextTwo;
    this.transactionList = transactionList;
  }

  /**
   * Returns the root that was cast once in bind, so callers get a ConstraintLayout without casting
   * again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root then has no parent to build
   * layout params from, so a caller adding it later must supply them.
   */
  @NonNull
  public static TransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static TransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so LayoutInflater returns the layout's
    // own root rather than parent; passing parent still lets it build matching layout params.
    View root = inflater.inflate(R.layout.transaction_list, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root, which bind needs
    // in order to cast it to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation run on the fresh tree; if the layout lacks a child, the failure comes
    // here, after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent child, and ClassCastException if rootView
   * is not a ConstraintLayout or a child found under an id has an unexpected type.
   */
  @NonNull
  public static TransactionListBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it.
    int id;
    // The block's last statement is a return, so the code after the block is reached only through
    // a break, that is, only on failure.
    missingId: {
      // id is assigned before each lookup so that, at any break, it still holds the id that
      // failed; for example, if account_syncing is absent, id equals R.id.account_syncing when
      // control reaches getResourceName.
      id = R.id.account_name;
      // findChildViewById returns null when no view under rootView carries the id, which is the
      // case each following check catches.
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
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_top_alignment;
      View listTopAlignment = ViewBindings.findChildViewById(rootView, id);
      if (listTopAlignment == null) {
        break missingId;
      }

      id = R.id.load_more_button;
      Button loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      ProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.primary_info_button;
      LinearLayout primaryInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryInfoButton == null) {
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

      // Reached only after all twenty-one lookups succeed. Four LastUpdatedChronometer, three
      // LinearLayout and two ProgressBar arguments share types, so an argument order that differs
      // from the constructor's would still compile but put views into the wrong fields.
      return new TransactionListBinding((ConstraintLayout) rootView, accountName, accountSyncing,
          alertIndicator, amount, amountContainer, amountLabel, amountLabelContainer,
          amountLabelInfoIcon, balanceHeader, container, contentGroup, empty, listTopAlignment,
          loadMoreButton, loadMoreProgress, loading, primaryInfoButton, subtextOne, subtextThree,
          subtextTwo, transactionList);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same whichever child is absent; only the message tells the cases
    // apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
