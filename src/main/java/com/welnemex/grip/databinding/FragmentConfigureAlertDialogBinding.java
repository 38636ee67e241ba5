/*
 * Binds the alert-configuration dialog layout, whose root is a LinearLayout, to 22 typed child
 * views: four alert editor views, three notification rows with their check boxes and texts, an
 * error view, a title, a scroll view, and positive and negative buttons, each paired with a
 * progress bar. inflate builds the layout and passes its root to bind. bind looks up all 22 ids in
 * declaration order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent id. No lookup targets the root, so the root is only
 * cast, at the final return.
 */
package com.welnemex.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welnemex.android.common.ui.widget.ProgressBar;
import com.welnemex.android.signin.view.SignInErrorView;
import com.welnemex.grip.R;
import com.welnemex.grip.alert.AddBalanceAlertView;
import com.welnemex.grip.alert.AddTransactionAlertView;
import com.welnemex.grip.alert.EditBalanceAlertView;
import com.welnemex.grip.alert.EditTransactionAlertView;

/**
 * {@link ViewBinding} class for layout/fragment_configure_alert_dialog.xml
 */
public final class FragmentConfigureAlertDialogBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot typed as LinearLayout rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * The four alert editor views are each resolved by their own id. The layout must therefore
   * contain all four at once, because a missing one makes bind throw.
   */
  @NonNull
  public final AddBalanceAlertView addBalanceAlertView;
  @NonNull
  public final AddTransactionAlertView addTransactionAlertView;
  @NonNull
  public final TextView depositAlertsMessage;
  @NonNull
  public final EditBalanceAlertView editBalanceAlertView;
  @NonNull
  public final EditTransactionAlertView editTransactionAlertView;
  /**
   * Typed as SignInErrorView, so the layout's error_view must be that class or a subclass, or the
   * lookup cast fails.
   */
  @NonNull
  public final SignInErrorView errorView;
  @NonNull
  public final Button negativeButton;
  /**
   * This is com.welnemex.android.common.ui.widget.ProgressBar, not android.widget.ProgressBar. The
   * view in the layout must be of this class, or the lookup's implicit cast fails.
   */
  @NonNull
  public final ProgressBar negativeButtonProgress;
  /**
   * The email row is bound as four separate views: check box, row container, subtext and text. The
   * in-app row further down has only a check box and a container, so it has no subtext or text
   * fields to set.
   */
  @NonNull
  public final CheckBox notifyByEmailCheckBox;
  @NonNull
  public final ConstraintLayout notifyByEmailRow;
  @NonNull
  public final AppCompatTextView notifyByEmailSubtext;
  @NonNull
  public final AppCompatTextView notifyByEmailText;
  @NonNull
  public final CheckBox notifyByInAppMessageCheckBox;
  @NonNull
  public final ConstraintLayout notifyByInAppMessageRow;
  @NonNull
  public final CheckBox notifyByTextMessageCheckBox;
  @NonNull
  public final ConstraintLayout notifyByTextMessageRow;
  @NonNull
  public final AppCompatTextView notifyByTextMessageSubtext;
  @NonNull
  public final AppCompatTextView notifyByTextMessageText;
  @NonNull
  public final Button positiveButton;
  /**
   * Same common-widget ProgressBar class as negativeButtonProgress, so the same requirement on the
   * layout's view class applies to this id.
   */
  @NonNull
  public final ProgressBar positiveButtonProgress;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final TextView title;

  /**
   * Takes every view already resolved by bind and only stores it. Argument order must match the
   * field order used at the call in bind, because several parameters share a type and a swap would
   * still compile.
   */
  private FragmentConfigureAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AddBalanceAlertView addBalanceAlertView,
      @NonNull AddTransactionAlertView addTransactionAlertView,
      @NonNull TextView depositAlertsMessage,
      @NonNull EditBalanceAlertView editBalanceAlertView,
      @NonNull EditTransactionAlertView editTransactionAlertView,
      @NonNull SignInErrorView errorView, @NonNull Button negativeButton,
      @NonNull ProgressBar negativeButtonProgress, @NonNull CheckBox notifyByEmailCheckBox,
      @NonNull ConstraintLayout notifyByEmailRow, @NonNull AppCompatTextView notifyByEmailSubtext,
      @NonNull AppCompatTextView notifyByEmailText,
      @NonNull CheckBox notifyByInAppMessageCheckBox,
      @NonNull ConstraintLayout notifyByInAppMessageRow,
      @NonNull CheckBox notifyByTextMessageCheckBox,
      @NonNull ConstraintLayout notifyByTextMessageRow,
      @NonNull AppCompatTextView notifyByTextMessageSubtext,
      @NonNull AppCompatTextView notifyByTextMessageText, @NonNull Button positiveButton,
      @NonNull ProgressBar positiveButtonProgress, @NonNull ScrollView scrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.addBalanceAlertView = addBalanceAlertView;
    this.addTransactionAlertView = addTransactionAlertView;
    this.depositAlertsMessage = depositAlertsMessage;
    this.editBalanceAlertView = editBalanceAlertView;
    this.editTransactionAlertView = editTransactionAlertView;
    this.errorView = errorView;
    this.negativeButton = negativeButton;
    this.negativeButtonProgress = negativeButtonProgress;
    this.notifyByEmailCheckBox = notifyByEmailCheckBox;
    this.notifyByEmailRow = notifyByEmailRow;
    this.notifyByEmailSubtext = notifyByEmailSubtext;
    this.notifyByEmailText = notifyByEmailText;
    this.notifyByInAppMessageCheckBox = notifyByInAppMessageCheckBox;
    this.notifyByInAppMessageRow = notifyByInAppMessageRow;
    this.notifyByTextMessageCheckBox = notifyByTextMessageCheckBox;
    this.notifyByTextMessageRow = notifyByTextMessageRow;
    this.notifyByTextMessageSubtext = notifyByTextMessageSubtext;
    this.notifyByTextMessageText = notifyByTextMessageText;
    this.positiveButton = positiveButton;
    this.positiveButtonProgress = positiveButtonProgress;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params until the
   * caller adds it to a container.
   */
  @NonNull
  public static FragmentConfigureAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigureAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false generates layout params from the parent while
    // still returning the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_configure_alert_dialog, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigureAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup either leaves id set to its own id and continues, or breaks out of this block
    // with that id still stored. This is how the code after the block knows which view was
    // missing.
    missingId: {
      id = R.id.add_balance_alert_view;
      // findChildViewById returns null when nothing matches. The assignment casts its result to
      // the declared type, so a view of the wrong class throws ClassCastException rather than
      // reaching the break.
      AddBalanceAlertView addBalanceAlertView = ViewBindings.findChildViewById(rootView, id);
      if (addBalanceAlertView == null) {
        break missingId;
      }

      id = R.id.add_transaction_alert_view;
      AddTransactionAlertView addTransactionAlertView = ViewBindings.findChildViewById(rootView, id);
      if (addTransactionAlertView == null) {
        break missingId;
      }

      id = R.id.deposit_alerts_message;
      TextView depositAlertsMessage = ViewBindings.findChildViewById(rootView, id);
      if (depositAlertsMessage == null) {
        break missingId;
      }

      id = R.id.edit_balance_alert_view;
      EditBalanceAlertView editBalanceAlertView = ViewBindings.findChildViewById(rootView, id);
      if (editBalanceAlertView == null) {
        break missingId;
      }

      id = R.id.edit_transaction_alert_view;
      EditTransactionAlertView editTransactionAlertView = ViewBindings.findChildViewById(rootView, id);
      if (editTransactionAlertView == null) {
        break missingId;
      }

      id = R.id.error_view;
      SignInErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // A negative_button_progress of a different ProgressBar class fails at this assignment with
      // ClassCastException, not with the missing-view exception.
      id = R.id.negative_button_progress;
      ProgressBar negativeButtonProgress = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonProgress == null) {
        break missingId;
      }

      id = R.id.notify_by_email_check_box;
      CheckBox notifyByEmailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (notifyByEmailCheckBox == null) {
        break missingId;
      }

      id = R.id.notify_by_email_row;
      ConstraintLayout notifyByEmailRow = ViewBindings.findChildViewById(rootView, id);
      if (notifyByEmailRow == null) {
        break missingId;
      }

      id = R.id.notify_by_email_subtext;
      AppCompatTextView notifyByEmailSubtext = ViewBindings.findChildViewById(rootView, id);
      if (notifyByEmailSubtext == null) {
        break missingId;
      }

      id = R.id.notify_by_email_text;
      AppCompatTextView notifyByEmailText = ViewBindings.findChildViewById(rootView, id);
      if (notifyByEmailText == null) {
        break missingId;
      }

      // The in-app row has no text views, so its two lookups are followed directly by the
      // text-message row's four.
      id = R.id.notify_by_in_app_message_check_box;
      CheckBox notifyByInAppMessageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (notifyByInAppMessageCheckBox == null) {
        break missingId;
      }

      id = R.id.notify_by_in_app_message_row;
      ConstraintLayout notifyByInAppMessageRow = ViewBindings.findChildViewById(rootView, id);
      if (notifyByInAppMessageRow == null) {
        break missingId;
      }

      id = R.id.notify_by_text_message_check_box;
      CheckBox notifyByTextMessageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (notifyByTextMessageCheckBox == null) {
        break missingId;
      }

      id = R.id.notify_by_text_message_row;
      ConstraintLayout notifyByTextMessageRow = ViewBindings.findChildViewById(rootView, id);
      if (notifyByTextMessageRow == null) {
        break missingId;
      }

      id = R.id.notify_by_text_message_subtext;
      AppCompatTextView notifyByTextMessageSubtext = ViewBindings.findChildViewById(rootView, id);
      if (notifyByTextMessageSubtext == null) {
        break missingId;
      }

      id = R.id.notify_by_text_message_text;
      AppCompatTextView notifyByTextMessageText = ViewBindings.findChildViewById(rootView, id);
      if (notifyByTextMessageText == null) {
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

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // title is the last id checked, so it is reported only when all 21 earlier lookups
      // succeeded.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed. A root of another
      // type therefore passes every id check and then throws ClassCastException at this return.
      return new FragmentConfigureAlertDialogBinding((LinearLayout) rootView, addBalanceAlertView,
          addTransactionAlertView, depositAlertsMessage, editBalanceAlertView,
          editTransactionAlertView, errorView, negativeButton, negativeButtonProgress,
          notifyByEmailCheckBox, notifyByEmailRow, notifyByEmailSubtext, notifyByEmailText,
          notifyByInAppMessageCheckBox, notifyByInAppMessageRow, notifyByTextMessageCheckBox,
          notifyByTextMessageRow, notifyByTextMessageSubtext, notifyByTextMessageText, positiveButton,
          positiveButtonProgress, scrollView, title);
    }
    // Builds the message from the resource name of the first missing id. For example, a layout
    // lacking both scroll_view and title reports only scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
