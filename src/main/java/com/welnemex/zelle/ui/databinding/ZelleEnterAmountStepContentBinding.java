/*
 * Binds the enter-amount step content, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate adds the layout's views to that parent and
 * then hands the parent to bind. bind looks up each required child by id in a fixed order and
 * keeps the references in public final fields, wrapping the numeric keypad in its own binding. If
 * any child is absent, bind throws a NullPointerException naming the resource of the first id not
 * found, and no binding object is created.
 */
package com.welnemex.zelle.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.zelle.ui.R;
import com.welnemex.zelle.ui.common.view.InlineLoadingView;
import com.welnemex.zelle.ui.common.view.buttons.BottomPanel;
import com.welnemex.zelle.ui.common.view.buttons.MainActionButton;

import java.util.Objects;

public final class ZelleEnterAmountStepContentBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind, rather than a view from the
   * layout; getRoot returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BottomPanel bottomPanel;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView enterAmountActionText;

  @NonNull
  public final MainActionButton enterAmountBottomButton;

  @NonNull
  public final TextView enterAmountFundingAccount;

  @NonNull
  public final TextView enterAmountInput;

  @NonNull
  public final TextView enterAmountRecipientName;

  @NonNull
  public final TextView enterAmountWarning;

  @NonNull
  public final InlineLoadingView inlineLoadingView;

  @NonNull
  public final ConstraintLayout innerConstraintLayout;

  /**
   * Holds a nested binding for the included keyboard, built from the view found under R.id.keypad
   * rather than that view itself.
   */
  @NonNull
  public final ZelleIncludeNumericKeyboardBinding keypad;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Private, so instances come only from bind, and only once every required child has been found.
   */
  private ZelleEnterAmountStepContentBinding(@NonNull View rootView, @NonNull BottomPanel bottomPanel,
      @NonNull ConstraintLayout content, @NonNull TextView enterAmountActionText,
      @NonNull MainActionButton enterAmountBottomButton,
      @NonNull TextView enterAmountFundingAccount, @NonNull TextView enterAmountInput,
      @NonNull TextView enterAmountRecipientName, @NonNull TextView enterAmountWarning,
      @NonNull InlineLoadingView inlineLoadingView,
      @NonNull ConstraintLayout innerConstraintLayout,
      @NonNull ZelleIncludeNumericKeyboardBinding keypad, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.content = content;
    this.enterAmountActionText = enterAmountActionText;
    this.enterAmountBottomButton = enterAmountBottomButton;
    this.enterAmountFundingAccount = enterAmountFundingAccount;
    this.enterAmountInput = enterAmountInput;
    this.enterAmountRecipientName = enterAmountRecipientName;
    this.enterAmountWarning = enterAmountWarning;
    this.inlineLoadingView = inlineLoadingView;
    this.innerConstraintLayout = innerConstraintLayout;
    this.keypad = keypad;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent because the two-argument inflate call attaches the inflated views
   * to it. bind then searches that parent, so getRoot returns the parent, for example the
   * FrameLayout passed in.
   */
  @NonNull
  public static ZelleEnterAmountStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.zelle_enter_amount_step_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ZelleEnterAmountStepContentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // A successful run returns from inside the block; every break falls through to the exception
    // below.
    missingId: {
      // Each step assigns id before searching, and the checks run in this order. If both
      // enterAmountInput and keypad are missing, only the enterAmountInput id is reported.
      id = R.id.bottomPanel;
      BottomPanel bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.enterAmountActionText;
      TextView enterAmountActionText = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountActionText == null) {
        break missingId;
      }

      id = R.id.enterAmountBottomButton;
      MainActionButton enterAmountBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountBottomButton == null) {
        break missingId;
      }

      id = R.id.enterAmountFundingAccount;
      TextView enterAmountFundingAccount = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountFundingAccount == null) {
        break missingId;
      }

      id = R.id.enterAmountInput;
      TextView enterAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountInput == null) {
        break missingId;
      }

      id = R.id.enterAmountRecipientName;
      TextView enterAmountRecipientName = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountRecipientName == null) {
        break missingId;
      }

      id = R.id.enterAmountWarning;
      TextView enterAmountWarning = ViewBindings.findChildViewById(rootView, id);
      if (enterAmountWarning == null) {
        break missingId;
      }

      id = R.id.inlineLoadingView;
      InlineLoadingView inlineLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (inlineLoadingView == null) {
        break missingId;
      }

      id = R.id.innerConstraintLayout;
      ConstraintLayout innerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.keypad;
      // Looked up as a plain View, since the field stores the keypad's binding instead of the
      // view.
      View keypad = ViewBindings.findChildViewById(rootView, id);
      if (keypad == null) {
        break missingId;
      }
      // Runs the keyboard binding's own lookups before nestedScrollView is checked.
      ZelleIncludeNumericKeyboardBinding binding_keypad = ZelleIncludeNumericKeyboardBinding.bind(keypad);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      return new ZelleEnterAmountStepContentBinding(rootView, bottomPanel, content,
          enterAmountActionText, enterAmountBottomButton, enterAmountFundingAccount,
          enterAmountInput, enterAmountRecipientName, enterAmountWarning, inlineLoadingView,
          innerConstraintLayout, binding_keypad, nestedScrollView);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message is
    // "Missing required view with ID: " followed by that name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
