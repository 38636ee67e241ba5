/*
 * Binds a ConstraintLayout of twice-a-month choices: a label, three text-view buttons and a
 * Barrier, all exposed as typed fields. inflate loads the layout and passes the new root to bind.
 * bind finds the five children in a fixed order and throws naming the first id that is absent. The
 * Barrier is looked up like any other child, so it must carry its own id in the layout even though
 * it draws nothing.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.grip.R;

public final class ViewTwiceAMonthOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper whose position follows the views it references rather than any
   * content of its own.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final AppCompatTextView fifteenthAndLastButton;

  @NonNull
  public final AppCompatTextView firstAndFifteenthButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatTextView otherButton;

  private ViewTwiceAMonthOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull AppCompatTextView fifteenthAndLastButton,
      @NonNull AppCompatTextView firstAndFifteenthButton, @NonNull TextView label,
      @NonNull AppCompatTextView otherButton) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.fifteenthAndLastButton = fifteenthAndLastButton;
    this.firstAndFifteenthButton = firstAndFifteenthButton;
    this.label = label;
    this.otherButton = otherButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwiceAMonthOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwiceAMonthOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the row's own root comes back; parent, when given, only
    // supplies layout params, and addView below needs it non-null.
    View root = inflater.inflate(R.layout.view_twice_a_month_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwiceAMonthOptionsBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    // bottom_barrier is checked first, so a layout missing both the barrier and a button reports
    // the barrier.
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.fifteenth_and_last_button;
      AppCompatTextView fifteenthAndLastButton = ViewBindings.findChildViewById(rootView, id);
      if (fifteenthAndLastButton == null) {
        break missingId;
      }

      id = R.id.first_and_fifteenth_button;
      AppCompatTextView firstAndFifteenthButton = ViewBindings.findChildViewById(rootView, id);
      if (firstAndFifteenthButton == null) {
        break missingId;
      }

      // label is found by id like the buttons; a layout without it fails here even if every button
      // exists.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.other_button;
      AppCompatTextView otherButton = ViewBindings.findChildViewById(rootView, id);
      if (otherButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five children were found; a root of another
      // type throws ClassCastException rather than the missing-id exception.
      return new ViewTwiceAMonthOptionsBinding((ConstraintLayout) rootView, bottomBarrier,
          fifteenthAndLastButton, firstAndFifteenthButton, label, otherButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
