/*
 * Binds an activity detail row that shows a value: inflate builds
 * R.layout.zelle_item_activity_detail_with_value and bind finds a DashedLineView, a placeholder
 * AppCompatImageView, primary and secondary TextViews and a ConstraintLayout value area under a
 * CardSectionView root. These are held in public final fields and never reassigned. bind throws
 * when any view is missing instead of returning a partial binding. The DashedLineView is found by
 * the ID date_line, while its field is named dateLine.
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

public final class ZelleItemActivityDetailWithValueBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  /**
   * Looked up by R.id.date_line, so the ID and the field name differ.
   */
  @NonNull
  public final DashedLineView dateLine;

  @NonNull
  public final AppCompatImageView placeholderIcon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ConstraintLayout valueLayout;

  /**
   * Private: reachable only from bind, after all five views were found.
   */
  private ZelleItemActivityDetailWithValueBinding(@NonNull CardSectionView rootView,
      @NonNull DashedLineView dateLine, @NonNull AppCompatImageView placeholderIcon,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull ConstraintLayout valueLayout) {
    this.rootView = rootView;
    this.dateLine = dateLine;
    this.placeholderIcon = placeholderIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemActivityDetailWithValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemActivityDetailWithValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while addView does any attaching; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.zelle_item_activity_detail_with_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemActivityDetailWithValueBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    // Lookups follow a fixed order and report only the first absent ID: if placeholderIcon and
    // valueLayout were both missing, the message names placeholderIcon, which is checked second. A
    // found view of another class throws ClassCastException on assignment.
    missingId: {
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

      id = R.id.valueLayout;
      ConstraintLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardSectionView.
      return new ZelleItemActivityDetailWithValueBinding((CardSectionView) rootView, dateLine,
          placeholderIcon, primaryText, secondaryText, valueLayout);
    }
    // getResourceName turns the ID into its resource name, so the message uses date_line rather
    // than dateLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
