/*
 * Keeps typed references to the views of one account-selection row so callers can reach them
 * without further lookups. Either inflate overload loads the layout and passes the new view to
 * bind. bind looks up ten children by id in a fixed order and stops at the first one that is
 * absent. When all ten are found, it builds the holder through the private constructor. The root
 * ConstraintLayout is stored twice, as rootView and as transferAccountOptionRow, so both fields
 * name the same object.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class ViewTransferAccountSelectionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final ThemableImageView checkMark;

  @NonNull
  public final ThemableImageView infoIcon;

  @NonNull
  public final LinearLayout limitContainer;

  @NonNull
  public final TextView limitsWarningText;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameNumberContainer;

  @NonNull
  public final TextView numbers;

  @NonNull
  public final TextView secondaryText;

  /**
   * Same object as rootView, because bind casts the root itself into this field instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout transferAccountOptionRow;

  private ViewTransferAccountSelectionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout balanceContainer, @NonNull TextView balanceLabel,
      @NonNull ThemableImageView checkMark, @NonNull ThemableImageView infoIcon,
      @NonNull LinearLayout limitContainer, @NonNull TextView limitsWarningText,
      @NonNull TextView name, @NonNull LinearLayout nameNumberContainer, @NonNull TextView numbers,
      @NonNull TextView secondaryText, @NonNull ConstraintLayout transferAccountOptionRow) {
    this.rootView = rootView;
    this.balanceContainer = balanceContainer;
    this.balanceLabel = balanceLabel;
    this.checkMark = checkMark;
    this.infoIcon = infoIcon;
    this.limitContainer = limitContainer;
    this.limitsWarningText = limitsWarningText;
    this.name = name;
    this.nameNumberContainer = nameNumberContainer;
    this.numbers = numbers;
    this.secondaryText = secondaryText;
    this.transferAccountOptionRow = transferAccountOptionRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferAccountSelectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is neither attached nor given layout params by
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferAccountSelectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the row's own root rather than
    // parent; when parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.view_transfer_account_selection_row, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception comes after the row may
    // already sit in parent.
    return bind(root);
  }

  @NonNull
  public static ViewTransferAccountSelectionRowBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // Lookups run in this order, so when several ids are missing, only the first in this sequence
    // is named. For example, if both check_mark and numbers are absent, check_mark is reported.
    missingId: {
      id = R.id.balance_container;
      LinearLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.balance_label;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.check_mark;
      ThemableImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ThemableImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.limit_container;
      LinearLayout limitContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitContainer == null) {
        break missingId;
      }

      id = R.id.limits_warning_text;
      TextView limitsWarningText = ViewBindings.findChildViewById(rootView, id);
      if (limitsWarningText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_number_container;
      LinearLayout nameNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameNumberContainer == null) {
        break missingId;
      }

      id = R.id.numbers;
      TextView numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all ten children were found.
      ConstraintLayout transferAccountOptionRow = (ConstraintLayout) rootView;

      return new ViewTransferAccountSelectionRowBinding((ConstraintLayout) rootView,
          balanceContainer, balanceLabel, checkMark, infoIcon, limitContainer, limitsWarningText,
          name, nameNumberContainer, numbers, secondaryText, transferAccountOptionRow);
    }
    // Reached only through a break, so id holds the last id tried. If name is absent but the six
    // views before it exist, id is R.id.name and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
