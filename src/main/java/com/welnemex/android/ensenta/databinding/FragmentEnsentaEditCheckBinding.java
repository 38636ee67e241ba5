/*
 * Binds the fifteen child views of the edit-check layout to final typed fields on a LinearLayout
 * root. inflate creates R.layout.fragment_ensenta_edit_check and hands its root to bind. bind
 * finds each child by ID in a fixed order and either throws a NullPointerException naming the
 * first one absent or passes all of them to the private constructor. Every field of an instance
 * therefore refers to a real view in that inflated tree.
 */
package com.welnemex.android.ensenta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.EndCursorEditText;
import com.welnemex.android.ensenta.R;
import com.welnemex.android.ensenta.common.view.CheckImageView;

public final class FragmentEnsentaEditCheckBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its LinearLayout type comes from the cast in bind, so the layout's root
   * element must be that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView amountPrompt;

  @NonNull
  public final EndCursorEditText checkAmount;

  @NonNull
  public final FrameLayout checkAmountLayout;

  @NonNull
  public final CheckImageView checkBackImage;

  @NonNull
  public final CheckImageView checkFrontImage;

  @NonNull
  public final CallToActionButton confirmButton;

  @NonNull
  public final TextView deleteCheckButton;

  @NonNull
  public final TextView depositLimits;

  /**
   * Declared as plain View, so bind accepts any view class carrying this ID, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView imageDesc;

  @NonNull
  public final TextView imageHeader;

  @NonNull
  public final TextView rejectionReasonsText;

  /**
   * Only bind calls this, after all fifteen lookups have succeeded; it performs no checks of its
   * own.
   */
  private FragmentEnsentaEditCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountText, @NonNull TextView amountPrompt,
      @NonNull EndCursorEditText checkAmount, @NonNull FrameLayout checkAmountLayout,
      @NonNull CheckImageView checkBackImage, @NonNull CheckImageView checkFrontImage,
      @NonNull CallToActionButton confirmButton, @NonNull TextView deleteCheckButton,
      @NonNull TextView depositLimits, @NonNull View divider, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextView imageDesc, @NonNull TextView imageHeader,
      @NonNull TextView rejectionReasonsText) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.amountPrompt = amountPrompt;
    this.checkAmount = checkAmount;
    this.checkAmountLayout = checkAmountLayout;
    this.checkBackImage = checkBackImage;
    this.checkFrontImage = checkFrontImage;
    this.confirmButton = confirmButton;
    this.deleteCheckButton = deleteCheckButton;
    this.depositLimits = depositLimits;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.imageDesc = imageDesc;
    this.imageHeader = imageHeader;
    this.rejectionReasonsText = rejectionReasonsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
   */
  @NonNull
  public static FragmentEnsentaEditCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsentaEditCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since true would return the parent instead of the
    // layout root that bind must receive.
    View root = inflater.inflate(R.layout.fragment_ensenta_edit_check, parent, false);
    // addView runs on parent, so callers that ask to attach must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsentaEditCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Labeled block: any failed lookup breaks out with id set to the ID not found, skipping the
    // return.
    missingId: {
      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.amount_prompt;
      TextView amountPrompt = ViewBindings.findChildViewById(rootView, id);
      if (amountPrompt == null) {
        break missingId;
      }

      id = R.id.check_amount;
      EndCursorEditText checkAmount = ViewBindings.findChildViewById(rootView, id);
      if (checkAmount == null) {
        break missingId;
      }

      id = R.id.check_amount_layout;
      FrameLayout checkAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkAmountLayout == null) {
        break missingId;
      }

      // R.id.check_back_image is the same constant used by the deposit-rejected binding, because
      // IDs are defined per name across layouts. The lookup only searches under this rootView, so
      // views from another layout are never matched.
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

      id = R.id.confirm_button;
      CallToActionButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.delete_check_button;
      TextView deleteCheckButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCheckButton == null) {
        break missingId;
      }

      id = R.id.deposit_limits;
      TextView depositLimits = ViewBindings.findChildViewById(rootView, id);
      if (depositLimits == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.image_desc;
      TextView imageDesc = ViewBindings.findChildViewById(rootView, id);
      if (imageDesc == null) {
        break missingId;
      }

      id = R.id.image_header;
      TextView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.rejection_reasons_text;
      TextView rejectionReasonsText = ViewBindings.findChildViewById(rootView, id);
      if (rejectionReasonsText == null) {
        break missingId;
      }

      return new FragmentEnsentaEditCheckBinding((LinearLayout) rootView, accountText, amountPrompt,
          checkAmount, checkAmountLayout, checkBackImage, checkFrontImage, confirmButton,
          deleteCheckButton, depositLimits, divider, divider2, divider3, imageDesc, imageHeader,
          rejectionReasonsText);
    }
    // Reached only via a break. getResourceName resolves the ID to its full package:id/entry name,
    // so the exception names a view such as divider3 rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
