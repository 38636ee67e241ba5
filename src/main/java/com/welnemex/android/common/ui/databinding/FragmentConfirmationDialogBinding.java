/*
 * Binds the confirmation dialog layout, whose root is a LinearLayout, to its title, its message,
 * and button and progress pairs in two- and three-button containers. inflate always inflates
 * detached and adds the view to the parent only when asked, so the parent's layout params apply.
 * bind then looks up fourteen children by id in a fixed order. The first id not found stops the
 * lookup and its resource name is thrown in a NullPointerException, so every child must be
 * present, including those marked @Nullable.
 */
package com.welnemex.android.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.R;
import com.welnemex.android.common.ui.widget.ProgressBar;

/**
 * View binding for the {@code R.layout.fragment_confirmation_dialog} layout.
 */
public final class FragmentConfirmationDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final ProgressBar bottomButtonProgress;

  @NonNull
  public final TextView message;

  /**
   * This field has no nullness annotation, but bind throws before building the binding if
   * middle_button is absent. Every instance therefore holds it non-null, as with the other
   * unannotated fields.
   */
  public final Button middleButton;

  public final ProgressBar middleButtonProgress;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final ProgressBar negativeButtonProgress;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ProgressBar positiveButtonProgress;

  public final ConstraintLayout threeButtonContainer;

  @NonNull
  public final TextView title;

  public final Button topButton;

  public final ProgressBar topButtonProgress;

  public final ConstraintLayout twoButtonContainer;

  /**
   * Private: only bind creates instances, and only after every lookup has succeeded.
   */
  private FragmentConfirmationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button bottomButton, @NonNull ProgressBar bottomButtonProgress,
      @NonNull TextView message, @Nullable Button middleButton,
      @Nullable ProgressBar middleButtonProgress, @NonNull Button negativeButton,
      @NonNull ProgressBar negativeButtonProgress, @NonNull Button positiveButton,
      @NonNull ProgressBar positiveButtonProgress,
      @Nullable ConstraintLayout threeButtonContainer, @NonNull TextView title,
      @Nullable Button topButton, @Nullable ProgressBar topButtonProgress,
      @Nullable ConstraintLayout twoButtonContainer) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomButtonProgress = bottomButtonProgress;
    this.message = message;
    this.middleButton = middleButton;
    this.middleButtonProgress = middleButtonProgress;
    this.negativeButton = negativeButton;
    this.negativeButtonProgress = negativeButtonProgress;
    this.positiveButton = positiveButton;
    this.positiveButtonProgress = positiveButtonProgress;
    this.threeButtonContainer = threeButtonContainer;
    this.title = title;
    this.topButton = topButton;
    this.topButtonProgress = topButtonProgress;
    this.twoButtonContainer = twoButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind always receives the layout's own root; adding
    // it to the parent is done just below.
    View root = inflater.inflate(R.layout.fragment_confirmation_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw below can name the first missing one.
    int id;
    // A break out of this labeled block skips the return and lands on the throw.
    missingId: {
      id = R.id.bottom_button;
      // Lookups run in the order written. Reordering them changes which id is reported when
      // several are absent.
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_progress;
      ProgressBar bottomButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonProgress == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.middle_button;
      Button middleButton = ViewBindings.findChildViewById(rootView, id);
      if (middleButton == null) {
        break missingId;
      }

      id = R.id.middle_button_progress;
      ProgressBar middleButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (middleButtonProgress == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negative_button_progress;
      ProgressBar negativeButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonProgress == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.positive_button_progress;
      ProgressBar positiveButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonProgress == null) {
        break missingId;
      }

      id = R.id.three_button_container;
      ConstraintLayout threeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (threeButtonContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_button;
      Button topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.top_button_progress;
      ProgressBar topButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (topButtonProgress == null) {
        break missingId;
      }

      id = R.id.two_button_container;
      ConstraintLayout twoButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentConfirmationDialogBinding((LinearLayout) rootView, bottomButton,
          bottomButtonProgress, message, middleButton, middleButtonProgress, negativeButton,
          negativeButtonProgress, positiveButton, positiveButtonProgress, threeButtonContainer,
          title, topButton, topButtonProgress, twoButtonContainer);
    }
    // getResourceName gives the full package:type/entry name, which makes the message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
