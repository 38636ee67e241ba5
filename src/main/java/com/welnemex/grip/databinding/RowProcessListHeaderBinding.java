/*
 * Binds the row_process_list_header layout, a LinearLayout root, to typed references for an arrow,
 * a count indicator, an external transfer message, a header title, primary and secondary header
 * containers, a secondary header action and a start-process button. inflate delegates to bind
 * after optional attachment. bind resolves those eight children in a fixed order, stopping at the
 * first missing one to throw a NullPointerException with its resource name. A binding is therefore
 * returned only when every field holds a view.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.android.common.ui.widget.MainActionButton;
import com.welnemex.grip.R;

public final class RowProcessListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView countIndicator;

  @NonNull
  public final TextView externalTransferMessage;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final CardSectionView primaryHeaderContainer;

  /**
   * Typed as ConstraintLayout, so the view under this id must be one, or the lookup's assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout secondaryHeaderAction;

  @NonNull
  public final CardSectionView secondaryHeaderContainer;

  @NonNull
  public final MainActionButton startProcessButton;

  private RowProcessListHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView countIndicator, @NonNull TextView externalTransferMessage,
      @NonNull TextView headerTitle, @NonNull CardSectionView primaryHeaderContainer,
      @NonNull ConstraintLayout secondaryHeaderAction,
      @NonNull CardSectionView secondaryHeaderContainer,
      @NonNull MainActionButton startProcessButton) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.countIndicator = countIndicator;
    this.externalTransferMessage = externalTransferMessage;
    this.headerTitle = headerTitle;
    this.primaryHeaderContainer = primaryHeaderContainer;
    this.secondaryHeaderAction = secondaryHeaderAction;
    this.secondaryHeaderContainer = secondaryHeaderContainer;
    this.startProcessButton = startProcessButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProcessListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProcessListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the row itself is returned; when attachToParent is true, the
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.row_process_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProcessListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // Lookups run in field order, and a break leaves id at the failed lookup's value for the
    // message below.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.count_indicator;
      TextView countIndicator = ViewBindings.findChildViewById(rootView, id);
      if (countIndicator == null) {
        break missingId;
      }

      id = R.id.external_transfer_message;
      TextView externalTransferMessage = ViewBindings.findChildViewById(rootView, id);
      if (externalTransferMessage == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.primary_header_container;
      // Typed as CardSectionView by the assignment target; a view of another class under this id
      // throws ClassCastException here rather than reaching the null check.
      CardSectionView primaryHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryHeaderContainer == null) {
        break missingId;
      }

      id = R.id.secondary_header_action;
      ConstraintLayout secondaryHeaderAction = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeaderAction == null) {
        break missingId;
      }

      id = R.id.secondary_header_container;
      CardSectionView secondaryHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeaderContainer == null) {
        break missingId;
      }

      id = R.id.start_process_button;
      MainActionButton startProcessButton = ViewBindings.findChildViewById(rootView, id);
      if (startProcessButton == null) {
        break missingId;
      }

      // All eight lookups have passed; the root cast throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new RowProcessListHeaderBinding((LinearLayout) rootView, arrow, countIndicator,
          externalTransferMessage, headerTitle, primaryHeaderContainer, secondaryHeaderAction,
          secondaryHeaderContainer, startProcessButton);
    }
    // For example, if the first four lookups succeed and primary_header_container is absent, id
    // equals R.id.primary_header_container and getResourceName yields its package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
