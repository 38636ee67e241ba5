/*
 * Gives typed access to the numeric keypad layout: inflate builds
 * R.layout.zelle_include_numeric_keyboard and passes its root to bind, which finds twelve views by
 * ID and stores them in public final fields. These are one ImageView and eleven TextViews. bind
 * can also be called directly on a root inflated elsewhere, as long as that root is a
 * ConstraintLayout and every required ID exists under it. After construction the object only holds
 * references to those views and never reassigns them.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;

public final class ZelleIncludeNumericKeyboardBinding implements ViewBinding {
  /**
   * Only getRoot exposes this; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView enterAmountBack;

  @NonNull
  public final TextView enterAmountDecimal;

  @NonNull
  public final TextView enterAmountEight;

  @NonNull
  public final TextView enterAmountFive;

  @NonNull
  public final TextView enterAmountFour;

  @NonNull
  public final TextView enterAmountNine;

  @NonNull
  public final TextView enterAmountOne;

  @NonNull
  public final TextView enterAmountSeven;

  @NonNull
  public final TextView enterAmountSix;

  @NonNull
  public final TextView enterAmountThree;

  @NonNull
  public final TextView enterAmountTwo;

  @NonNull
  public final TextView enterAmountZero;

  /**
   * Private, so instances only come from bind, which reaches this call only after all twelve
   * lookups returned non-null views.
   */
  private ZelleIncludeNumericKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView enterAmountBack, @NonNull TextView enterAmountDecimal,
      @NonNull TextView enterAmountEight, @NonNull TextView enterAmountFive,
      @NonNull TextView enterAmountFour, @NonNull TextView enterAmountNine,
      @NonNull TextView enterAmountOne, @NonNull TextView enterAmountSeven,
      @NonNull TextView enterAmountSix, @NonNull TextView enterAmountThree,
      @NonNull TextView enterAmountTwo, @NonNull TextView enterAmountZero) {
    this.rootView = rootView;
    this.enterAmountBack = enterAmountBack;
    this.enterAmountDecimal = enterAmountDecimal;
    this.enterAmountEight = enterAmountEight;
    this.enterAmountFive = enterAmountFive;
    this.enterAmountFour = enterAmountFour;
    this.enterAmountNine = enterAmountNine;
    this.enterAmountOne = enterAmountOne;
    this.enterAmountSeven = enterAmountSeven;
    this.enterAmountSix = enterAmountSix;
    this.enterAmountThree = enterAmountThree;
    this.enterAmountTwo = enterAmountTwo;
    this.enterAmountZero = enterAmountZero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater cannot build layout params for the root, so the caller must give
   * it params or add it to a container itself.
   */
  @NonNull
  public static ZelleIncludeNumericKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZelleIncludeNumericKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attaching is left to the explicit addView below; calling with attachToParent true and a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.zelle_include_numeric_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZelleIncludeNumericKeyboardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID kept for the error message.
    int id;
    // Lookups run in a fixed order and leave the block at the first missing ID, so only that one
    // is reported: if enterAmountEight and enterAmountZero were both absent, id still holds
    // R.id.enterAmountEight, which is checked third.
    missingId: {
      id = R.id.enterAmountBack;
      ImageView enterAmountBack = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountBack == null) {
        break missingId;
      }

      id = R.id.enterAmountDecimal;
      TextView enterAmountDecimal = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountDecimal == null) {
        break missingId;
      }

      id = R.id.enterAmountEight;
      TextView enterAmountEight = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountEight == null) {
        break missingId;
      }

      id = R.id.enterAmountFive;
      TextView enterAmountFive = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountFive == null) {
        break missingId;
      }

      id = R.id.enterAmountFour;
      TextView enterAmountFour = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountFour == null) {
        break missingId;
      }

      id = R.id.enterAmountNine;
      TextView enterAmountNine = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountNine == null) {
        break missingId;
      }

      id = R.id.enterAmountOne;
      TextView enterAmountOne = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountOne == null) {
        break missingId;
      }

      id = R.id.enterAmountSeven;
      TextView enterAmountSeven = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountSeven == null) {
        break missingId;
      }

      id = R.id.enterAmountSix;
      TextView enterAmountSix = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountSix == null) {
        break missingId;
      }

      id = R.id.enterAmountThree;
      TextView enterAmountThree = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountThree == null) {
        break missingId;
      }

      id = R.id.enterAmountTwo;
      TextView enterAmountTwo = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountTwo == null) {
        break missingId;
      }

      id = R.id.enterAmountZero;
      TextView enterAmountZero = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountZero == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all twelve
      // children were found.
      return new ZelleIncludeNumericKeyboardBinding((ConstraintLayout) rootView, enterAmountBack,
          enterAmountDecimal, enterAmountEight, enterAmountFive, enterAmountFour, enterAmountNine,
          enterAmountOne, enterAmountSeven, enterAmountSix, enterAmountThree, enterAmountTwo,
          enterAmountZero);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
