/*
 * Binds the travel notice editing layout to typed fields for a single card: account name, title,
 * and status with a separator. It also exposes a date selection row, a destination input, an
 * international block disclaimer, loading indicators and a save button with its container. Both
 * inflate overloads end in bind, which looks up eighteen required children in a fixed order. It
 * either builds the binding or throws naming the first absent one, so no field of a returned
 * instance is null. The root must be a ConstraintLayout, since bind casts it directly.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Constructed only by bind through the private constructor; fields are final and never reassigned,
 * so one instance always points at the views of the root it was bound to.
 */
public final class FragmentTravelNoticeEditingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView cardStatus;

  /**
   * cardStatusContainer is a ConstraintLayout Group, not a parent view. Setting its visibility
   * applies to every view the layout assigns to it at once, whatever their position in the
   * hierarchy.
   */
  @NonNull
  public final Group cardStatusContainer;

  @NonNull
  public final TextView cardStatusSeparator;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardsLabel;

  @NonNull
  public final ConstraintLayout dateSelection;

  @NonNull
  public final TextView dateSelectionLabel;

  @NonNull
  public final TextView dateSelectionText;

  @NonNull
  public final TextInputLayout destinationInputLayout;

  @NonNull
  public final TextInputEditText destinationInputText;

  @NonNull
  public final TextView internationalBlockDisclaimer;

  @NonNull
  public final Group loadingStateGroup;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BodyFooterButtonView saveButton;

  @NonNull
  public final FrameLayout saveButtonContainer;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * Parameter order matches the field order and the argument order in bind. Adding or removing a
   * view means changing the field, this list and the call in bind together.
   */
  private FragmentTravelNoticeEditingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountName, @NonNull TextView cardStatus,
      @NonNull Group cardStatusContainer, @NonNull TextView cardStatusSeparator,
      @NonNull TextView cardTitle, @NonNull TextView cardsLabel,
      @NonNull ConstraintLayout dateSelection, @NonNull TextView dateSelectionLabel,
      @NonNull TextView dateSelectionText, @NonNull TextInputLayout destinationInputLayout,
      @NonNull TextInputEditText destinationInputText,
      @NonNull TextView internationalBlockDisclaimer, @NonNull Group loadingStateGroup,
      @NonNull TextView loadingText, @NonNull ProgressBar progressBar,
      @NonNull BodyFooterButtonView saveButton, @NonNull FrameLayout saveButtonContainer,
      @NonNull NestedScrollView scrollContent) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.cardStatus = cardStatus;
    this.cardStatusContainer = cardStatusContainer;
    this.cardStatusSeparator = cardStatusSeparator;
    this.cardTitle = cardTitle;
    this.cardsLabel = cardsLabel;
    this.dateSelection = dateSelection;
    this.dateSelectionLabel = dateSelectionLabel;
    this.dateSelectionText = dateSelectionText;
    this.destinationInputLayout = destinationInputLayout;
    this.destinationInputText = destinationInputText;
    this.internationalBlockDisclaimer = internationalBlockDisclaimer;
    this.loadingStateGroup = loadingStateGroup;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.saveButtonContainer = saveButtonContainer;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelNoticeEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, leaving the caller to place getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelNoticeEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added manually. LayoutInflater would return the
    // parent instead of the inflated view when attaching, and bind needs the layout's own root.
    // The parent still supplies layout params during inflation. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_travel_notice_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelNoticeEditingBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last assigned value, the ID being searched when a
    // lookup failed, survives the break.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both cardTitle and
    // scrollContent are missing, the exception names cardTitle, because its lookup comes fifth and
    // the search never reaches scrollContent.
    missingId: {
      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      TextView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.cardStatusContainer;
      Group cardStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusContainer == null) {
        break missingId;
      }

      id = R.id.cardStatusSeparator;
      TextView cardStatusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusSeparator == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cardsLabel;
      TextView cardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardsLabel == null) {
        break missingId;
      }

      id = R.id.dateSelection;
      ConstraintLayout dateSelection = ViewBindings.findChildViewById(rootView, id);
      if (dateSelection == null) {
        break missingId;
      }

      id = R.id.dateSelectionLabel;
      TextView dateSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionLabel == null) {
        break missingId;
      }

      id = R.id.dateSelectionText;
      TextView dateSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionText == null) {
        break missingId;
      }

      id = R.id.destinationInputLayout;
      TextInputLayout destinationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationInputLayout == null) {
        break missingId;
      }

      id = R.id.destinationInputText;
      TextInputEditText destinationInputText = ViewBindings.findChildViewById(rootView, id);
      if (destinationInputText == null) {
        break missingId;
      }

      id = R.id.internationalBlockDisclaimer;
      TextView internationalBlockDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (internationalBlockDisclaimer == null) {
        break missingId;
      }

      id = R.id.loadingStateGroup;
      Group loadingStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateGroup == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      BodyFooterButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonContainer;
      FrameLayout saveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonContainer == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups found their view. A root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new FragmentTravelNoticeEditingBinding((ConstraintLayout) rootView, accountName,
          cardStatus, cardStatusContainer, cardStatusSeparator, cardTitle, cardsLabel, dateSelection,
          dateSelectionLabel, dateSelectionText, destinationInputLayout, destinationInputText,
          internationalBlockDisclaimer, loadingStateGroup, loadingText, progressBar, saveButton,
          saveButtonContainer, scrollContent);
    }
    // Only the break path reaches here. id holds the failed lookup's ID, and getResourceName turns
    // it into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
