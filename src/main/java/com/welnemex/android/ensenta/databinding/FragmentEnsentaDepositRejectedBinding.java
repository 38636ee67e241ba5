/*
 * Gives typed access to the views of the deposit-rejected layout. Both inflate overloads build
 * R.layout.fragment_ensenta_deposit_rejected and pass its root to bind. bind looks up thirteen
 * child views by ID and, only when all are found, passes them with the root to the private
 * constructor. A missing view stops construction with a NullPointerException naming its ID, so any
 * instance that exists holds a real view in every field. getRoot returns the LinearLayout that
 * bind cast and stored.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.android.ensenta.R;
import com.welnemex.android.ensenta.common.view.CheckImageView;

public final class FragmentEnsentaDepositRejectedBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the view it is given to that class. Binding a view whose
   * root is another type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CallToActionButton actionButton;

  @NonNull
  public final ConstraintLayout border;

  @NonNull
  public final CheckImageView checkBackImage;

  @NonNull
  public final CheckImageView checkFrontImage;

  @NonNull
  public final TextView checkStatus;

  @NonNull
  public final CallToActionButton deleteButton;

  @NonNull
  public final TextView depositAmount;

  @NonNull
  public final Button editButton;

  /**
   * A ConstraintLayout Group does not contain its referenced views. It applies visibility and
   * elevation changes to all of them at once.
   */
  @NonNull
  public final Group fixableCheckViews;

  @NonNull
  public final TextView rejectHeader;

  @NonNull
  public final TextView rejectInstruct;

  @NonNull
  public final TextView rejectedReasonsText;

  @NonNull
  public final ThemableImageView statusIcon;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so no argument
   * can be null; it only stores them.
   */
  private FragmentEnsentaDepositRejectedBinding(@NonNull LinearLayout rootView,
      @NonNull CallToActionButton actionButton, @NonNull ConstraintLayout border,
      @NonNull CheckImageView checkBackImage, @NonNull CheckImageView checkFrontImage,
      @NonNull TextView checkStatus, @NonNull CallToActionButton deleteButton,
      @NonNull TextView depositAmount, @NonNull Button editButton,
      @NonNull Group fixableCheckViews, @NonNull TextView rejectHeader,
      @NonNull TextView rejectInstruct, @NonNull TextView rejectedReasonsText,
      @NonNull ThemableImageView statusIcon) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.border = border;
    this.checkBackImage = checkBackImage;
    this.checkFrontImage = checkFrontImage;
    this.checkStatus = checkStatus;
    this.deleteButton = deleteButton;
    this.depositAmount = depositAmount;
    this.editButton = editButton;
    this.fixableCheckViews = fixableCheckViews;
    this.rejectHeader = rejectHeader;
    this.rejectInstruct = rejectInstruct;
    this.rejectedReasonsText = rejectedReasonsText;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-derived layout params and is left unattached.
   */
  @NonNull
  public static FragmentEnsentaDepositRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaDepositRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because passing true would make LayoutInflater return the
    // parent instead of this layout's root, and bind needs the root itself. Passing parent still
    // lets the root's layout params be built for that parent type.
    View root = inflater.inflate(R.layout.fragment_ensenta_deposit_rejected, parent, false);
    // addView is called on parent directly, so a caller passing attachToParent true must also pass
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaDepositRejectedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the ID that was not found,
    // which skips the constructor call below.
    missingId: {
      id = R.id.action_button;
      CallToActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.border;
      ConstraintLayout border = ViewBindings.findChildViewById(rootView, id);
      // Example: with action_button present but border absent, id is R.id.border when this break
      // runs, so the exception names border. Lookups run in parameter order and stop at the first
      // miss, so only that first missing view is ever reported.
      if (border == null) {
        break missingId;
      }

      id = R.id.check_back_image;
      CheckImageView checkBackImage = ViewBindings.findChildViewById(rootView, id);
      if (checkBackImage == null) {
        break missingId;
      }

      id = R.id.check_front_image;
      CheckImageView checkFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (checkFrontImage == null) {
        break missingId;
      }

      id = R.id.check_status;
      TextView checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.delete_button;
      CallToActionButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.depositAmount;
      TextView depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.fixable_check_views;
      Group fixableCheckViews = ViewBindings.findChildViewById(rootView, id);
      if (fixableCheckViews == null) {
        break missingId;
      }

      id = R.id.reject_header;
      TextView rejectHeader = ViewBindings.findChildViewById(rootView, id);
      if (rejectHeader == null) {
        break missingId;
      }

      id = R.id.reject_instruct;
      TextView rejectInstruct = ViewBindings.findChildViewById(rootView, id);
      if (rejectInstruct == null) {
        break missingId;
      }

      id = R.id.rejected_reasons_text;
      TextView rejectedReasonsText = ViewBindings.findChildViewById(rootView, id);
      if (rejectedReasonsText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ThemableImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      return new FragmentEnsentaDepositRejectedBinding((LinearLayout) rootView, actionButton, border,
          checkBackImage, checkFrontImage, checkStatus, deleteButton, depositAmount, editButton,
          fixableCheckViews, rejectHeader, rejectInstruct, rejectedReasonsText, statusIcon);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name of the
    // form package:id/entry, so the message reads as a view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
