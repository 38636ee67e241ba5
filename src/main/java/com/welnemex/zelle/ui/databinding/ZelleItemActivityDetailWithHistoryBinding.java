/*
 * Binds an activity detail row that shows a history entry: inflate builds
 * R.layout.zelle_item_activity_detail_with_history and bind finds a DashedLineView, a
 * ConstraintLayout history area, primary and secondary TextViews and a status AppCompatImageView
 * under a CardSectionView root. Every view lands in a public final field. bind throws at the first
 * missing ID, so a binding exists only when all five were found. The DashedLineView uses the ID
 * date_line although its field is dateLine.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.DashedLineView;
import com.welnemex.zelle.ui.R;

public final class ZelleItemActivityDetailWithHistoryBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  /**
   * Found through R.id.date_line; the ID and the field are spelled differently.
   */
  @NonNull
  public final DashedLineView dateLine;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final AppCompatImageView statusIcon;

  /**
   * Private, so only bind creates instances, and only after every lookup returned a view.
   */
  private ZelleItemActivityDetailWithHistoryBinding(@NonNull CardSectionView rootView,
      @NonNull DashedLineView dateLine, @NonNull ConstraintLayout historyLayout,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull AppCompatImageView statusIcon) {
    this.rootView = rootView;
    this.dateLine = dateLine;
    this.historyLayout = historyLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemActivityDetailWithHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemActivityDetailWithHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to addView, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.zelle_item_activity_detail_with_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemActivityDetailWithHistoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    // Checks stop at the first gap: with historyLayout and statusIcon both missing, id holds
    // R.id.historyLayout when the block exits, since it is checked second. A found view of the
    // wrong class throws ClassCastException on assignment.
    missingId: {
      id = R.id.date_line;
      DashedLineView dateLine = ViewBindings.findChildViewById(rootView, id);
      if (dateLine == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardSectionView.
      return new ZelleItemActivityDetailWithHistoryBinding((CardSectionView) rootView, dateLine,
          historyLayout, primaryText, secondaryText, statusIcon);
    }
    // The numeric ID becomes its resource name, so a missing dashed line is reported as date_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
