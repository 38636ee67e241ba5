/*
 * Binds the view_finalize_deposit_root layout to typed fields. These cover the front and back
 * image rows with their images and labels, the amount editor, the destination account texts and
 * the submit button. inflate builds the hierarchy and delegates to bind. bind resolves eleven
 * child ids in a fixed order and builds the binding only when all of them are found; otherwise it
 * throws, naming the first id it could not find. Callers must hold a LinearLayout root, which
 * getRoot returns.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.ThemableTextView;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;
import com.welnemex.grip.widget.EditAmountView;

public final class ViewFinalizeDepositRootBinding implements ViewBinding {
  /**
   * Private root, returned typed as LinearLayout by getRoot so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accessibleContainer;

  @NonNull
  public final RelativeLayout backImageRow;

  @NonNull
  public final ImageView finalizeDepositBackImage;

  @NonNull
  public final ThemableTextView finalizeDepositBackImageLabel;

  @NonNull
  public final EditAmountView finalizeDepositEditAmount;

  @NonNull
  public final ImageView finalizeDepositFrontImage;

  @NonNull
  public final ThemableTextView finalizeDepositFrontImageLabel;

  @NonNull
  public final CallToActionButton finalizeDepositSubmit;

  @NonNull
  public final TextView finalizeDepositToAccount;

  @NonNull
  public final TextView finalizeDepositToAccountLabel;

  @NonNull
  public final RelativeLayout frontImageRow;

  /**
   * Only bind calls this, after every view has passed its null check, so none of the eleven public
   * fields can be null.
   */
  private ViewFinalizeDepositRootBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accessibleContainer, @NonNull RelativeLayout backImageRow,
      @NonNull ImageView finalizeDepositBackImage,
      @NonNull ThemableTextView finalizeDepositBackImageLabel,
      @NonNull EditAmountView finalizeDepositEditAmount,
      @NonNull ImageView finalizeDepositFrontImage,
      @NonNull ThemableTextView finalizeDepositFrontImageLabel,
      @NonNull CallToActionButton finalizeDepositSubmit,
      @NonNull TextView finalizeDepositToAccount, @NonNull TextView finalizeDepositToAccountLabel,
      @NonNull RelativeLayout frontImageRow) {
    this.rootView = rootView;
    this.accessibleContainer = accessibleContainer;
    this.backImageRow = backImageRow;
    this.finalizeDepositBackImage = finalizeDepositBackImage;
    this.finalizeDepositBackImageLabel = finalizeDepositBackImageLabel;
    this.finalizeDepositEditAmount = finalizeDepositEditAmount;
    this.finalizeDepositFrontImage = finalizeDepositFrontImage;
    this.finalizeDepositFrontImageLabel = finalizeDepositFrontImageLabel;
    this.finalizeDepositSubmit = finalizeDepositSubmit;
    this.finalizeDepositToAccount = finalizeDepositToAccount;
    this.finalizeDepositToAccountLabel = finalizeDepositToAccountLabel;
    this.frontImageRow = frontImageRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFinalizeDepositRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFinalizeDepositRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout-param creation, with attachToRoot false. Attaching is a
    // separate addView step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_finalize_deposit_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The bind call comes after any addView, so binding sees the same view tree the caller will
    // use.
    return bind(root);
  }

  @NonNull
  public static ViewFinalizeDepositRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The label lets any failed lookup jump past the return to the error lines below, while id
    // still holds the failing lookup. For example, with accessible_container present but
    // back_image_row missing, the block exits with id equal to R.id.back_image_row. Later lookups
    // such as front_image_row are never tried, so the error names only that first gap in this
    // order.
    missingId: {
      id = R.id.accessible_container;
      LinearLayout accessibleContainer = ViewBindings.findChildViewById(rootView, id);
      if (accessibleContainer == null) {
        break missingId;
      }

      id = R.id.back_image_row;
      RelativeLayout backImageRow = ViewBindings.findChildViewById(rootView, id);
      if (backImageRow == null) {
        break missingId;
      }

      id = R.id.finalize_deposit_back_image;
      ImageView finalizeDepositBackImage = ViewBindings.findChildViewById(rootView, id);
      if (finalizeDepositBackImage == null) {
        break missingId;
      }

      id = R.id.finalize_deposit_back_image_label;
      ThemableTextView finalizeDepositBackImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (finalizeDepositBackImageLabel == null) {
        break missingId;
      }

      id = R.id.finalize_deposit_edit_amount;
      EditAmountView finalizeDepositEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (finalizeDepositEditAmount == null) {
        break missingId;
      }

      id = R.id.finalize_deposit_front_image;
      ImageView finalizeDepositFrontImage = ViewBindings.findChildViewById(rootView, id);
      if (finalizeDepositFrontImage == null) {
        break missingId;
      }

      id = R.id.finalize_deposit_front_image_label;
      ThemableTextView finalizeDepositFrontImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (finalizeDepositFrontImageLabel == null) {
        break missingId;
      }

      id = R.id.finalize_deposit_submit;
      CallToActionButton finalizeDepositSubmit = ViewBindings.findChildViewById(rootView, id);
      if (finalizeDepositSubmit == null) {
        break missingId;
      }

      id = R.id.finalize_deposit_to_account;
      TextView finalizeDepositToAccount = ViewBindings.findChildViewById(rootView, id);
      if (finalizeDepositToAccount == null) {
        break missingId;
      }

      id = R.id.finalize_deposit_to_account_label;
      TextView finalizeDepositToAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (finalizeDepositToAccountLabel == null) {
        break missingId;
      }

      id = R.id.front_image_row;
      RelativeLayout frontImageRow = ViewBindings.findChildViewById(rootView, id);
      if (frontImageRow == null) {
        break missingId;
      }

      // Casting the bound view to LinearLayout fails with ClassCastException if bind was handed a
      // root of another type.
      return new ViewFinalizeDepositRootBinding((LinearLayout) rootView, accessibleContainer,
          backImageRow, finalizeDepositBackImage, finalizeDepositBackImageLabel,
          finalizeDepositEditAmount, finalizeDepositFrontImage, finalizeDepositFrontImageLabel,
          finalizeDepositSubmit, finalizeDepositToAccount, finalizeDepositToAccountLabel,
          frontImageRow);
    }
    // Only reached after a break. The numeric id is resolved to its resource name so the
    // NullPointerException text identifies which required view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
