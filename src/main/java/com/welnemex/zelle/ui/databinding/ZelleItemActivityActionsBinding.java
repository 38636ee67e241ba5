/*
 * Binds the two-action item layout whose root is a CardSectionView: inflate builds
 * R.layout.zelle_item_activity_actions and bind looks up two action TextViews, a Guideline and a
 * divider. The views are stored in public final fields for callers to configure. A missing ID
 * makes bind throw, so a binding exists only when all four views were found.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.CardSectionView;
import com.welnemex.zelle.ui.R;

public final class ZelleItemActivityActionsBinding implements ViewBinding {
  @NonNull
  private final CardSectionView rootView;

  @NonNull
  public final TextView action1;

  @NonNull
  public final TextView action2;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * Typed as plain View, so any kind of view with the divider ID is accepted.
   */
  @NonNull
  public final View divider;

  private ZelleItemActivityActionsBinding(@NonNull CardSectionView rootView,
      @NonNull TextView action1, @NonNull TextView action2, @NonNull Guideline centerGuideline,
      @NonNull View divider) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.centerGuideline = centerGuideline;
    this.divider = divider;
  }

  @Override
  @NonNull
  public CardSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZelleItemActivityActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleItemActivityActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.zelle_item_activity_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleItemActivityActionsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    // The first absent ID in check order ends the block: with both action2 and divider missing,
    // the message names action2. A view that exists but has a different type fails with
    // ClassCastException on assignment instead, except divider, which takes any View.
    missingId: {
      id = R.id.action1;
      TextView action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.action2;
      TextView action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardSectionView.
      return new ZelleItemActivityActionsBinding((CardSectionView) rootView, action1, action2,
          centerGuideline, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
