/*
 * Binds the travel notice creation layout to typed fields: a card list, a date selection row, a
 * destination text input, loading indicators and a save button with its container. Callers go
 * through one of the two inflate overloads or call bind on an existing root. Either way, bind
 * looks up each of the fifteen required children in turn and either returns a fully populated
 * binding or throws, so no public field of a returned instance is null. The root must be a
 * ConstraintLayout, because bind casts it before construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.BodyFooterButtonView;
import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.grip.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are created only through bind, since the constructor is private, and every field is
 * final and set once there.
 */
public final class FragmentTravelNoticeCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cardSelections;

  @NonNull
  public final TextView cardsLabel;

  @NonNull
  public final TextView cardsSubText;

  /**
   * contentView and loadingStateGroup are ConstraintLayout Group helpers rather than containers.
   * Changing a group's visibility applies to all views the layout assigns to it, whatever their
   * place in the hierarchy.
   */
  @NonNull
  public final Group contentView;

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

  private FragmentTravelNoticeCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardSelections, @NonNull TextView cardsLabel,
      @NonNull TextView cardsSubText, @NonNull Group contentView,
      @NonNull ConstraintLayout dateSelection, @NonNull TextView dateSelectionLabel,
      @NonNull TextView dateSelectionText, @NonNull TextInputLayout destinationInputLayout,
      @NonNull TextInputEditText destinationInputText, @NonNull Group loadingStateGroup,
      @NonNull TextView loadingText, @NonNull ProgressBar progressBar,
      @NonNull BodyFooterButtonView saveButton, @NonNull FrameLayout saveButtonContainer,
      @NonNull NestedScrollView scrollContent) {
    this.rootView = rootView;
    this.cardSelections = cardSelections;
    this.cardsLabel = cardsLabel;
    this.cardsSubText = cardsSubText;
    this.contentView = contentView;
    this.dateSelection = dateSelection;
    this.dateSelectionLabel = dateSelectionLabel;
    this.dateSelectionText = dateSelectionText;
    this.destinationInputLayout = destinationInputLayout;
    this.destinationInputText = destinationInputText;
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
  public static FragmentTravelNoticeCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelNoticeCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, because LayoutInflater
    // returns the parent rather than the new view when it attaches. This way bind always receives
    // the layout's own root. Passing parent still lets the inflater build layout params suited to
    // it. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_travel_notice_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelNoticeCreationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it still holds the ID of the failed lookup once
    // control breaks out.
    int id;
    // Each step sets id before searching, and the first null result breaks straight out of the
    // block. Lookups run in field order, so if several views are absent the exception names the
    // earliest, cardSelections before cardsLabel and so on.
    missingId: {
      id = R.id.cardSelections;
      RecyclerView cardSelections = ViewBindings.findChildViewById(rootView, id);
      if (cardSelections == null) {
        break missingId;
      }

      id = R.id.cardsLabel;
      TextView cardsLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardsLabel == null) {
        break missingId;
      }

      id = R.id.cardsSubText;
      TextView cardsSubText = ViewBindings.findChildViewById(rootView, id);
      if (cardsSubText == null) {
        break missingId;
      }

      id = R.id.contentView;
      Group contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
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

      // Reached only when all fifteen lookups succeeded. The cast to ConstraintLayout throws
      // ClassCastException if the root is some other view type.
      return new FragmentTravelNoticeCreationBinding((ConstraintLayout) rootView, cardSelections,
          cardsLabel, cardsSubText, contentView, dateSelection, dateSelectionLabel, dateSelectionText,
          destinationInputLayout, destinationInputText, loadingStateGroup, loadingText, progressBar,
          saveButton, saveButtonContainer, scrollContent);
    }
    // Only the break path gets here. getResourceName turns the numeric id into its full resource
    // name so the message identifies the missing view. For example, a layout lacking saveButton
    // passes the first twelve lookups and reports saveButton's ID on the thirteenth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
