/*
 * Binds an activity detail row that carries an action button: inflate builds
 * R.layout.zelle_item_activity_detail_with_action and bind finds a Button, a DashedLineView, a
 * placeholder AppCompatImageView and a ConstraintLayout value area under a CardSectionView root.
 * The views sit in public final fields for callers to fill. The DashedLineView's ID is date_line
 * while its field is dateLine, so error messages use the ID's spelling.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.DashedLineView;
import com.welnemex.zelle.ui.R;

public final class ZelleItemActivityDetailWithActionBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Looked up by R.id.date_line, not by an ID spelled like this field.
   */
  @NonNull
  public final DashedLineView dateLine;

  @NonNull
  public final AppCompatImageView placeholderIcon;

  @NonNull
  public final ConstraintLayout valueLayout;

  private ZelleItemActivityDetailWithActionBinding(@NonNull CardSectionView rootView,
      @NonNull Button actionButton, @NonNull DashedLineView dateLine,
      @NonNull AppCompatImageView placeholderIcon, @NonNull ConstraintLayout valueLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.dateLine = dateLine;
    this.placeholderIcon = placeholderIcon;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemActivityDetailWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemActivityDetailWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given; addView attaches afterwards and throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.zelle_item_activity_detail_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemActivityDetailWithActionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    // The first missing ID in this order is the one reported: if date_line and valueLayout were
    // both absent, the message names date_line, which is checked second.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.date_line;
      DashedLineView dateLine = ViewBindings.findChildViewById(rootView, id);
      if (dateLine == null) {
        break missingId;
      }

      id = R.id.placeholderIcon;
      AppCompatImageView placeholderIcon = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIcon == null) {
        break missingId;
      }

      id = R.id.valueLayout;
      ConstraintLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardSectionView.
      return new ZelleItemActivityDetailWithActionBinding((CardSectionView) rootView, actionButton,
          dateLine, placeholderIcon, valueLayout);
    }
    // getResourceName converts the ID into its resource name, so a missing dashed line appears as
    // date_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
