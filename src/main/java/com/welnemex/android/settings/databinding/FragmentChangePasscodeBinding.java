/*
 * Wraps the inflated change-passcode layout and hands out typed references to its ten digit keys,
 * the backspace key, four passcode circles, the header, and the error banner with its message and
 * action button. Both inflate overloads end in bind, and bind can also be called directly on a
 * view that already holds this layout. bind looks up each child by id in a fixed order and stops
 * at the first one it cannot find, so a binding object exists only when all nineteen children were
 * found. The views live in public final fields and are not looked up again after construction.
 */
package com.welnemex.android.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.settings.R;

/**
 * Binds fragment_change_passcode, whose root is a LinearLayout. Every field is checked non-null in
 * bind before the constructor runs.
 */
public final class FragmentChangePasscodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so a root of any other type
   * fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten digit keys are typed as LinearLayout to match the lookups in bind. A key declared as
   * another class in the layout fails with a ClassCastException at the assignment there.
   */
  @NonNull
  public final LinearLayout button0;

  @NonNull
  public final LinearLayout button1;

  @NonNull
  public final LinearLayout button2;

  @NonNull
  public final LinearLayout button3;

  @NonNull
  public final LinearLayout button4;

  @NonNull
  public final LinearLayout button5;

  @NonNull
  public final LinearLayout button6;

  @NonNull
  public final LinearLayout button7;

  @NonNull
  public final LinearLayout button8;

  @NonNull
  public final LinearLayout button9;

  @NonNull
  public final ImageView buttonBackspace;

  @NonNull
  public final Button errorAction;

  @NonNull
  public final TextView errorMessage;

  /**
   * The four circles are typed only as View, so any view class the layout uses at these ids is
   * accepted. Exactly four positions are bound, passcodeCircle1 through passcodeCircle4.
   */
  @NonNull
  public final View passcodeCircle1;

  @NonNull
  public final View passcodeCircle2;

  @NonNull
  public final View passcodeCircle3;

  @NonNull
  public final View passcodeCircle4;

  /**
   * The banner's message and action are bound as separate fields, so callers can reach them
   * without searching inside the banner.
   */
  @NonNull
  public final LinearLayout passcodeErrorBanner;

  @NonNull
  public final TextView passcodeHeader;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private FragmentChangePasscodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout button0,
      @NonNull LinearLayout button1,
      @NonNull LinearLayout button2,
      @NonNull LinearLayout button3,
      @NonNull LinearLayout button4,
      @NonNull LinearLayout button5,
      @NonNull LinearLayout button6,
      @NonNull LinearLayout button7,
      @NonNull LinearLayout button8,
      @NonNull LinearLayout button9,
      @NonNull ImageView buttonBackspace,
      @NonNull Button errorAction,
      @NonNull TextView errorMessage,
      @NonNull View passcodeCircle1,
      @NonNull View passcodeCircle2,
      @NonNull View passcodeCircle3,
      @NonNull View passcodeCircle4,
      @NonNull LinearLayout passcodeErrorBanner,
      @NonNull TextView passcodeHeader) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonBackspace = buttonBackspace;
    this.errorAction = errorAction;
    this.errorMessage = errorMessage;
    this.passcodeCircle1 = passcodeCircle1;
    this.passcodeCircle2 = passcodeCircle2;
    this.passcodeCircle3 = passcodeCircle3;
    this.passcodeCircle4 = passcodeCircle4;
    this.passcodeErrorBanner = passcodeErrorBanner;
    this.passcodeHeader = passcodeHeader;
  }

  /**
   * Implements ViewBinding and returns the root given to bind, typed as LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent the inflater ignores
   * the layout params declared on the XML root.
   */
  @NonNull
  public static FragmentChangePasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the inflater
    // returns the layout's own root rather than the parent. The attach is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_change_passcode, parent, false);
    // When attachToParent is true, parent must be non-null despite the Nullable mark, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a child is missing, the root is already attached to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in field order. The first null jumps out of the
   * labelled block to the throw; reaching the end of the block builds the binding.
   */
  @NonNull
  public static FragmentChangePasscodeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it identifies the first absent view.
    int id;
    // The labelled block acts as a forward jump, and each break leaves id set to the lookup that
    // failed. Example: if button_0 through button_8 are found but button_9 is not, id holds
    // R.id.button_9 when the message is built.
    missingId: {
      id = R.id.button_0;
      LinearLayout button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      LinearLayout button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      LinearLayout button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      LinearLayout button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      LinearLayout button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      LinearLayout button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      LinearLayout button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      LinearLayout button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      LinearLayout button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      LinearLayout button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_backspace;
      ImageView buttonBackspace = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackspace == null) {
        break missingId;
      }

      id = R.id.error_action;
      Button errorAction = ViewBindings.findChildViewById(rootView, id);
      if (errorAction == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.passcode_circle_1;
      View passcodeCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCircle1 == null) {
        break missingId;
      }

      id = R.id.passcode_circle_2;
      View passcodeCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCircle2 == null) {
        break missingId;
      }

      id = R.id.passcode_circle_3;
      View passcodeCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCircle3 == null) {
        break missingId;
      }

      id = R.id.passcode_circle_4;
      View passcodeCircle4 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCircle4 == null) {
        break missingId;
      }

      id = R.id.passcode_error_banner;
      LinearLayout passcodeErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (passcodeErrorBanner == null) {
        break missingId;
      }

      id = R.id.passcode_header;
      TextView passcodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (passcodeHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nineteen lookups succeed, so a wrong root
      // type is reported after the child checks.
      return new FragmentChangePasscodeBinding((LinearLayout) rootView, button0, button1, button2, button3, button4, button5, button6, button7, button8, button9, buttonBackspace, errorAction, errorMessage, passcodeCircle1, passcodeCircle2, passcodeCircle3, passcodeCircle4, passcodeErrorBanner, passcodeHeader);
    }
    // Turns the numeric id into its full resource name, in package:id/entry form, so the message
    // names the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, in line with the non-null annotations on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
