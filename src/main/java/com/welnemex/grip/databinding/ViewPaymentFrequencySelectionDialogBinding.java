/*
 * Binds the payment frequency selection dialog layout, whose FrameLayout root contains a frequency
 * list, a day-of-month selection area with its own list, preview text and confirmation button, and
 * a submission footer. inflate builds the layout detached, attaches it only on request, and passes
 * the root to bind. bind fills thirteen fields: twelve come from ID lookups under the root, and
 * dialogContent is the root itself. The first missing ID raises a NullPointerException naming it,
 * so a returned binding has no null fields.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

public final class ViewPaymentFrequencySelectionDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CallToActionButton daySelectionConfirmationButton;

  @NonNull
  public final RecyclerView daySelectionList;

  @NonNull
  public final AppCompatTextView daySelectionPreviewText;

  @NonNull
  public final AppCompatTextView daysOfMonthHeader;

  @NonNull
  public final ConstraintLayout daysOfMonthSelectionContainer;

  @NonNull
  public final AppCompatTextView daysOfMonthSelectionDescription;

  @NonNull
  public final ThemableImageView daysOfMonthSelectionIcon;

  /**
   * Refers to the same FrameLayout object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout dialogContent;

  @NonNull
  public final View footerDropShadow;

  @NonNull
  public final RecyclerView frequencySelection;

  @NonNull
  public final LinearLayout frequencySelectionContainer;

  @NonNull
  public final LinearLayout submissionFooterGroup;

  @NonNull
  public final ThemableImageView submissionInfoIcon;

  /**
   * Every argument is stored as given; bind is the only caller, and it passes values already
   * checked for null.
   */
  private ViewPaymentFrequencySelectionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CallToActionButton daySelectionConfirmationButton,
      @NonNull RecyclerView daySelectionList,
      @NonNull AppCompatTextView daySelectionPreviewText,
      @NonNull AppCompatTextView daysOfMonthHeader,
      @NonNull ConstraintLayout daysOfMonthSelectionContainer,
      @NonNull AppCompatTextView daysOfMonthSelectionDescription,
      @NonNull ThemableImageView daysOfMonthSelectionIcon, @NonNull FrameLayout dialogContent,
      @NonNull View footerDropShadow, @NonNull RecyclerView frequencySelection,
      @NonNull LinearLayout frequencySelectionContainer,
      @NonNull LinearLayout submissionFooterGroup,
      @NonNull ThemableImageView submissionInfoIcon) {
    this.rootView = rootView;
    this.daySelectionConfirmationButton = daySelectionConfirmationButton;
    this.daySelectionList = daySelectionList;
    this.daySelectionPreviewText = daySelectionPreviewText;
    this.daysOfMonthHeader = daysOfMonthHeader;
    this.daysOfMonthSelectionContainer = daysOfMonthSelectionContainer;
    this.daysOfMonthSelectionDescription = daysOfMonthSelectionDescription;
    this.daysOfMonthSelectionIcon = daysOfMonthSelectionIcon;
    this.dialogContent = dialogContent;
    this.footerDropShadow = footerDropShadow;
    this.frequencySelection = frequencySelection;
    this.frequencySelectionContainer = frequencySelectionContainer;
    this.submissionFooterGroup = submissionFooterGroup;
    this.submissionInfoIcon = submissionInfoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentFrequencySelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentFrequencySelectionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own FrameLayout root is returned; attachToParent then adds
    // it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_payment_frequency_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentFrequencySelectionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before each lookup so a break leaves it naming the missing view; lookups after
    // that point never run.
    missingId: {
      id = R.id.day_selection_confirmation_button;
      CallToActionButton daySelectionConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (daySelectionConfirmationButton == null) {
        break missingId;
      }

      id = R.id.day_selection_list;
      RecyclerView daySelectionList = ViewBindings.findChildViewById(rootView, id);
      if (daySelectionList == null) {
        break missingId;
      }

      id = R.id.day_selection_preview_text;
      AppCompatTextView daySelectionPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (daySelectionPreviewText == null) {
        break missingId;
      }

      id = R.id.days_of_month_header;
      AppCompatTextView daysOfMonthHeader = ViewBindings.findChildViewById(rootView, id);
      if (daysOfMonthHeader == null) {
        break missingId;
      }

      id = R.id.days_of_month_selection_container;
      ConstraintLayout daysOfMonthSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysOfMonthSelectionContainer == null) {
        break missingId;
      }

      id = R.id.days_of_month_selection_description;
      AppCompatTextView daysOfMonthSelectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (daysOfMonthSelectionDescription == null) {
        break missingId;
      }

      id = R.id.days_of_month_selection_icon;
      ThemableImageView daysOfMonthSelectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (daysOfMonthSelectionIcon == null) {
        break missingId;
      }

      // The root is used directly instead of searched for, because the lookup helper searches only
      // views beneath the root, not the root itself. The cast throws ClassCastException if the
      // root is not a FrameLayout, and id is not updated here, so the next lookups proceed
      // normally.
      FrameLayout dialogContent = (FrameLayout) rootView;

      id = R.id.footer_drop_shadow;
      View footerDropShadow = ViewBindings.findChildViewById(rootView, id);
      if (footerDropShadow == null) {
        break missingId;
      }

      id = R.id.frequency_selection;
      RecyclerView frequencySelection = ViewBindings.findChildViewById(rootView, id);
      if (frequencySelection == null) {
        break missingId;
      }

      id = R.id.frequency_selection_container;
      LinearLayout frequencySelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (frequencySelectionContainer == null) {
        break missingId;
      }

      id = R.id.submission_footer_group;
      LinearLayout submissionFooterGroup = ViewBindings.findChildViewById(rootView, id);
      if (submissionFooterGroup == null) {
        break missingId;
      }

      id = R.id.submission_info_icon;
      ThemableImageView submissionInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (submissionInfoIcon == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; rootView and dialogContent are both the
      // root FrameLayout.
      return new ViewPaymentFrequencySelectionDialogBinding((FrameLayout) rootView,
          daySelectionConfirmationButton, daySelectionList, daySelectionPreviewText,
          daysOfMonthHeader, daysOfMonthSelectionContainer, daysOfMonthSelectionDescription,
          daysOfMonthSelectionIcon, dialogContent, footerDropShadow, frequencySelection,
          frequencySelectionContainer, submissionFooterGroup, submissionInfoIcon);
    }
    // For example, if frequency_selection is missing, binding stops after footer_drop_shadow and
    // the message names frequency_selection through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
