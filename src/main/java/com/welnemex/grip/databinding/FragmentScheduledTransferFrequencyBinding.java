/*
 * Binds the scheduled transfer frequency layout, a FrameLayout root, to seven child views in two
 * groups. One is a frequency list inside its container; the other is a day selection section
 * holding a list, a preview text and a confirmation button inside its own FrameLayout. Callers
 * inflate through inflate, which hands the root to bind. bind finds each child by id and
 * constructs the object only when all seven exist, throwing otherwise.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;

public final class FragmentScheduledTransferFrequencyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CallToActionButton daySelectionConfirmationButton;

  /**
   * A child FrameLayout found by its own id, distinct from the root FrameLayout returned by
   * getRoot.
   */
  @NonNull
  public final FrameLayout daySelectionConfirmationContainer;

  @NonNull
  public final LinearLayoutCompat daySelectionContainer;

  /**
   * Both RecyclerViews are stored as found; bind attaches no adapter to either.
   */
  @NonNull
  public final RecyclerView daySelectionList;

  @NonNull
  public final AppCompatTextView daySelectionPreviewText;

  @NonNull
  public final RecyclerView frequencyList;

  @NonNull
  public final LinearLayoutCompat frequencyListContainer;

  private FragmentScheduledTransferFrequencyBinding(@NonNull FrameLayout rootView,
      @NonNull CallToActionButton daySelectionConfirmationButton,
      @NonNull FrameLayout daySelectionConfirmationContainer,
      @NonNull LinearLayoutCompat daySelectionContainer, @NonNull RecyclerView daySelectionList,
      @NonNull AppCompatTextView daySelectionPreviewText, @NonNull RecyclerView frequencyList,
      @NonNull LinearLayoutCompat frequencyListContainer) {
    this.rootView = rootView;
    this.daySelectionConfirmationButton = daySelectionConfirmationButton;
    this.daySelectionConfirmationContainer = daySelectionConfirmationContainer;
    this.daySelectionContainer = daySelectionContainer;
    this.daySelectionList = daySelectionList;
    this.daySelectionPreviewText = daySelectionPreviewText;
    this.frequencyList = frequencyList;
    this.frequencyListContainer = frequencyListContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned root is detached.
   */
  @NonNull
  public static FragmentScheduledTransferFrequencyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduledTransferFrequencyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params for that container, but attachment happens only
    // through the addView below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scheduled_transfer_frequency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in a fixed order, day_selection_confirmation_button first and
   * frequency_list_container last. Each id is stored beforehand, so a failure leaves id pointing
   * at the missing view.
   */
  @NonNull
  public static FragmentScheduledTransferFrequencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.day_selection_confirmation_button;
      CallToActionButton daySelectionConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (daySelectionConfirmationButton == null) {
        break missingId;
      }

      id = R.id.day_selection_confirmation_container;
      FrameLayout daySelectionConfirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (daySelectionConfirmationContainer == null) {
        break missingId;
      }

      id = R.id.day_selection_container;
      LinearLayoutCompat daySelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (daySelectionContainer == null) {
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

      id = R.id.frequency_list;
      RecyclerView frequencyList = ViewBindings.findChildViewById(rootView, id);
      if (frequencyList == null) {
        break missingId;
      }

      id = R.id.frequency_list_container;
      LinearLayoutCompat frequencyListContainer = ViewBindings.findChildViewById(rootView, id);
      if (frequencyListContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new FragmentScheduledTransferFrequencyBinding((FrameLayout) rootView,
          daySelectionConfirmationButton, daySelectionConfirmationContainer,
          daySelectionContainer, daySelectionList, daySelectionPreviewText, frequencyList,
          frequencyListContainer);
    }
    // Example: if the layout lacks day_selection_list but has the three ids checked before it, the
    // message names day_selection_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
