/*
 * Binds the passcode screen layout, whose root is a FrameLayout, to typed fields for its header
 * views, button0 through button9, the backspace and fingerprint views, four circle containers with
 * four circle images, the error banner parts and a user selection list. inflate builds the view
 * tree and hands it to bind. bind looks up 38 children by id in one pass. It either returns a
 * binding whose fields are all non-null or throws an error naming the first id it could not find.
 * The binding holds only these view references and no other state.
 */
package com.welnemex.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.auth.R;
import com.welnemex.android.common.ui.ThemableTextView;
import com.welnemex.android.common.ui.widget.ThemableImageView;

/**
 * Every public field is final and set once by the private constructor, so an instance can be had
 * only through bind or the inflate overloads that call it.
 */
public final class ActivityPasscodeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a FrameLayout, so callers get the root with its
   * concrete type and need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activeUserHeader;

  /**
   * button0 through button9 are typed LinearLayout, so code using them sees layout containers, not
   * Button widgets.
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

  /**
   * buttonBackspace and buttonFingerprint are FrameLayouts, unlike the digit fields above them.
   */
  @NonNull
  public final FrameLayout buttonBackspace;

  @NonNull
  public final FrameLayout buttonFingerprint;

  @NonNull
  public final ConstraintLayout checkPasscode;

  /**
   * The four circleContainerN frames and the four passcodeCircleN images are separate named fields
   * with no array or list, so code that steps through them must pick each one by name.
   */
  @NonNull
  public final FrameLayout circleContainer1;

  @NonNull
  public final FrameLayout circleContainer2;

  @NonNull
  public final FrameLayout circleContainer3;

  @NonNull
  public final FrameLayout circleContainer4;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ThemableTextView errorAction;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final LinearLayout errorTextContainer;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final Button forgotPasscode;

  @NonNull
  public final ThemableImageView headerToggle;

  @NonNull
  public final ImageView institutionLogo;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ImageView passcodeCircle1;

  @NonNull
  public final ImageView passcodeCircle2;

  @NonNull
  public final ImageView passcodeCircle3;

  @NonNull
  public final ImageView passcodeCircle4;

  @NonNull
  public final LinearLayout passcodeErrorBanner;

  @NonNull
  public final TextView passcodeHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView selectUserHeader;

  @NonNull
  public final RelativeLayout switchUserHeaderContainer;

  @NonNull
  public final RecyclerView userSelectionList;

  @NonNull
  public final AppCompatTextView username;

  private ActivityPasscodeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activeUserHeader, @NonNull LinearLayout button0,
      @NonNull LinearLayout button1, @NonNull LinearLayout button2, @NonNull LinearLayout button3,
      @NonNull LinearLayout button4, @NonNull LinearLayout button5, @NonNull LinearLayout button6,
      @NonNull LinearLayout button7, @NonNull LinearLayout button8, @NonNull LinearLayout button9,
      @NonNull FrameLayout buttonBackspace, @NonNull FrameLayout buttonFingerprint,
      @NonNull ConstraintLayout checkPasscode, @NonNull FrameLayout circleContainer1,
      @NonNull FrameLayout circleContainer2, @NonNull FrameLayout circleContainer3,
      @NonNull FrameLayout circleContainer4, @NonNull View divider,
      @NonNull ThemableTextView errorAction, @NonNull TextView errorMessage,
      @NonNull LinearLayout errorTextContainer, @NonNull TextView errorTitle,
      @NonNull Button forgotPasscode, @NonNull ThemableImageView headerToggle,
      @NonNull ImageView institutionLogo, @NonNull AppCompatTextView name,
      @NonNull ImageView passcodeCircle1, @NonNull ImageView passcodeCircle2,
      @NonNull ImageView passcodeCircle3, @NonNull ImageView passcodeCircle4,
      @NonNull LinearLayout passcodeErrorBanner, @NonNull TextView passcodeHeader,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView selectUserHeader,
      @NonNull RelativeLayout switchUserHeaderContainer, @NonNull RecyclerView userSelectionList,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.activeUserHeader = activeUserHeader;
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
    this.buttonFingerprint = buttonFingerprint;
    this.checkPasscode = checkPasscode;
    this.circleContainer1 = circleContainer1;
    this.circleContainer2 = circleContainer2;
    this.circleContainer3 = circleContainer3;
    this.circleContainer4 = circleContainer4;
    this.divider = divider;
    this.errorAction = errorAction;
    this.errorMessage = errorMessage;
    this.errorTextContainer = errorTextContainer;
    this.errorTitle = errorTitle;
    this.forgotPasscode = forgotPasscode;
    this.headerToggle = headerToggle;
    this.institutionLogo = institutionLogo;
    this.name = name;
    this.passcodeCircle1 = passcodeCircle1;
    this.passcodeCircle2 = passcodeCircle2;
    this.passcodeCircle3 = passcodeCircle3;
    this.passcodeCircle4 = passcodeCircle4;
    this.passcodeErrorBanner = passcodeErrorBanner;
    this.passcodeHeader = passcodeHeader;
    this.scrollView = scrollView;
    this.selectUserHeader = selectUserHeader;
    this.switchUserHeaderContainer = switchUserHeaderContainer;
    this.userSelectionList = userSelectionList;
    this.username = username;
  }

  /**
   * Returns the FrameLayout root, a narrower type than the View the ViewBinding interface
   * declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout params from a
   * parent and is not attached anywhere.
   */
  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_passcode and binds it. When attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ActivityPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. With true, the inflater would return the
    // parent instead of the inflated root, and bind would search and cast the wrong view. The
    // parent only supplies layout params, and the add is done in the next step.
    View root = inflater.inflate(R.layout.activity_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No cast happens until every child is found, so a root that is not a FrameLayout passes all the
   * lookups and only fails at construction with a ClassCastException.
   */
  @NonNull
  public static ActivityPasscodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Any break out of this labelled block skips the return and falls through to the error, with
    // id still set to the lookup that failed.
    missingId: {
      // The lookups run in alphabetical order of id, so when several views are missing the
      // alphabetically first is reported. For example, with both divider and username absent, the
      // message names divider.
      id = R.id.active_user_header;
      LinearLayout activeUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (activeUserHeader == null) {
        break missingId;
      }

      // Each digit view is checked separately. For example, a layout without button_3 passes 0 to
      // 2, then breaks here with id left at R.id.button_3.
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

      // Backspace and fingerprint are required like every other view, so a layout lacking either
      // one cannot be bound by this class.
      id = R.id.button_backspace;
      FrameLayout buttonBackspace = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackspace == null) {
        break missingId;
      }

      id = R.id.button_fingerprint;
      FrameLayout buttonFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (buttonFingerprint == null) {
        break missingId;
      }

      id = R.id.check_passcode;
      ConstraintLayout checkPasscode = ViewBindings.findChildViewById(rootView, id);
      if (checkPasscode == null) {
        break missingId;
      }

      id = R.id.circle_container_1;
      FrameLayout circleContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (circleContainer1 == null) {
        break missingId;
      }

      id = R.id.circle_container_2;
      FrameLayout circleContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (circleContainer2 == null) {
        break missingId;
      }

      id = R.id.circle_container_3;
      FrameLayout circleContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (circleContainer3 == null) {
        break missingId;
      }

      id = R.id.circle_container_4;
      FrameLayout circleContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (circleContainer4 == null) {
        break missingId;
      }

      // The typed lookups throw a ClassCastException when the found view has another class. This
      // one is assigned to plain View, so a view of any class with this id is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_action;
      ThemableTextView errorAction = ViewBindings.findChildViewById(rootView, id);
      if (errorAction == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_text_container;
      LinearLayout errorTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorTextContainer == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.forgot_passcode;
      Button forgotPasscode = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasscode == null) {
        break missingId;
      }

      id = R.id.header_toggle;
      ThemableImageView headerToggle = ViewBindings.findChildViewById(rootView, id);
      if (headerToggle == null) {
        break missingId;
      }

      id = R.id.institution_logo;
      ImageView institutionLogo = ViewBindings.findChildViewById(rootView, id);
      if (institutionLogo == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.passcode_circle_1;
      ImageView passcodeCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCircle1 == null) {
        break missingId;
      }

      id = R.id.passcode_circle_2;
      ImageView passcodeCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCircle2 == null) {
        break missingId;
      }

      id = R.id.passcode_circle_3;
      ImageView passcodeCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (passcodeCircle3 == null) {
        break missingId;
      }

      id = R.id.passcode_circle_4;
      ImageView passcodeCircle4 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_user_header;
      AppCompatTextView selectUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectUserHeader == null) {
        break missingId;
      }

      id = R.id.switch_user_header_container;
      RelativeLayout switchUserHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchUserHeaderContainer == null) {
        break missingId;
      }

      id = R.id.user_selection_list;
      // bind only finds the list; setting its adapter and layout manager is left to whoever uses
      // the binding.
      RecyclerView userSelectionList = ViewBindings.findChildViewById(rootView, id);
      if (userSelectionList == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all 38 lookups have succeeded. The cast to FrameLayout for the root
      // field is the last check bind makes.
      return new ActivityPasscodeBinding((FrameLayout) rootView, activeUserHeader, button0, button1,
          button2, button3, button4, button5, button6, button7, button8, button9, buttonBackspace,
          buttonFingerprint, checkPasscode, circleContainer1, circleContainer2, circleContainer3,
          circleContainer4, divider, errorAction, errorMessage, errorTextContainer, errorTitle,
          forgotPasscode, headerToggle, institutionLogo, name, passcodeCircle1, passcodeCircle2,
          passcodeCircle3, passcodeCircle4, passcodeErrorBanner, passcodeHeader, scrollView,
          selectUserHeader, switchUserHeaderContainer, userSelectionList, username);
    }
    // id still holds the failed lookup, and getResourceName gives its readable form, for example a
    // name ending in id/button_3, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so bind never yields a binding with some
    // fields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
