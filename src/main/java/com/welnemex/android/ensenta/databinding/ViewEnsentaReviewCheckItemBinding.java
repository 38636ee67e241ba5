/*
 * Binds the review check-item layout, rooted in a ConstraintLayout, to typed fields for the check
 * text, the deposit amount, an edit Button and a status icon. inflate always ends in bind. bind
 * casts the root, then looks up each child in order and throws a NullPointerException naming the
 * first id not found. getRoot and checkItemHolder return the same object.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.ensenta.R;

public final class ViewEnsentaReviewCheckItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView; bind assigns it by casting the root instead of finding a child.
   */
  @NonNull
  public final ConstraintLayout checkItemHolder;

  @NonNull
  public final TextView checkText;

  @NonNull
  public final TextView depositAmount;

  /**
   * A Button callers can set a click listener on; bind throws if edit_check_button is absent.
   */
  @NonNull
  public final Button editCheckButton;

  @NonNull
  public final ThemableImageView statusIcon;

  private ViewEnsentaReviewCheckItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkItemHolder, @NonNull TextView checkText,
      @NonNull TextView depositAmount, @NonNull Button editCheckButton,
      @NonNull ThemableImageView statusIcon) {
    this.rootView = rootView;
    this.checkItemHolder = checkItemHolder;
    this.checkText = checkText;
    this.depositAmount = depositAmount;
    this.editCheckButton = editCheckButton;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnsentaReviewCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnsentaReviewCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below does the attaching and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_ensenta_review_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnsentaReviewCheckItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Done before any lookup and without touching id, so a root of another type throws
      // ClassCastException instead of the missing-id error.
      ConstraintLayout checkItemHolder = (ConstraintLayout) rootView;

      id = R.id.check_text;
      TextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      // This id is the camel-case depositAmount, unlike the snake-case ids around it, so the
      // layout must declare exactly that name.
      id = R.id.depositAmount;
      TextView depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.edit_check_button;
      Button editCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (editCheckButton == null) {
        break missingId;
      }

      // Last lookup. If this and an earlier child are both missing, the earlier one is reported.
      id = R.id.status_icon;
      ThemableImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      return new ViewEnsentaReviewCheckItemBinding((ConstraintLayout) rootView, checkItemHolder,
          checkText, depositAmount, editCheckButton, statusIcon);
    }
    // Reached only after a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
