/*
 * Binds one InteractiveTransferAccountVo into a ProcessOptionRowView row: the name as primary
 * text, the account numbers as extra text when present, and a balance as secondary text. Balance
 * decisions are delegated to a Callbacks owner held as an Option that starts as None. setCallbacks
 * must run before the row is populated, or the balance hooks throw IllegalStateException.
 */
package com.welnemex.grip.transfer.interactive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import arrow.core.None;
import arrow.core.Option;

import com.welnemex.android.aggtransfer.model.InteractiveTransferAccountVo;
import com.welnemex.android.utils.OptionsKt;
import com.welnemex.grip.account.AccountUtil;
import com.welnemex.grip.view.process.ProcessOptionRowView;

public class TransferAccountOptionRowView
    extends ProcessOptionRowView<InteractiveTransferAccountVo> {

  /**
   * Supplies the balance text for an account and whether any balance can be shown for it.
   */
  public interface Callbacks {
    String getDisplayBalance(InteractiveTransferAccountVo account);
    boolean hasDisplayableBalance(InteractiveTransferAccountVo account);
  }

  private Option<Callbacks> mCallbacks;

  public TransferAccountOptionRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public TransferAccountOptionRowView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  private void initialize() {
    mCallbacks = None.INSTANCE;
  }

  public void setCallbacks(Callbacks callbacks) {
    // Passing null resets the callbacks to None.
    mCallbacks = Option.Companion.fromNullable(callbacks);
  }

  @Override
  protected boolean shouldShowPrimaryExtraText(InteractiveTransferAccountVo account) {
    // Extra text is shown only when numbers is non-null and non-empty.
    return hasValidNumbers(account);
  }

  @Override
  protected boolean shouldShowSecondaryText(InteractiveTransferAccountVo account) {
    // Throws IllegalStateException when no callbacks were set.
    return OptionsKt.orElseThrow(mCallbacks,
        () -> new IllegalStateException("Callbacks must be set before being populated"))
        .hasDisplayableBalance(account);
  }

  @Override
  protected void populatePrimaryTextViewData(
      TextView primaryTextView, InteractiveTransferAccountVo account) {
    primaryTextView.setText(account.name);
  }

  @Override
  protected void populatePrimaryExtraTextViewData(
      TextView primaryExtraTextView, InteractiveTransferAccountVo account) {
    primaryExtraTextView.setText(AccountUtil.truncateWithSinglePaddingAndParens(account.numbers));
  }

  @Override
  protected void populateSecondaryTextViewData(
      TextView secondaryTextView, InteractiveTransferAccountVo account) {
    secondaryTextView.setText(OptionsKt.orElseThrow(mCallbacks,
            () -> new IllegalStateException("Callbacks must be set before being populated"))
            .getDisplayBalance(account));
  }

  /**
   * Treats null and "" alike as having no numbers.
   */
  private boolean hasValidNumbers(InteractiveTransferAccountVo account) {
    if (account.numbers == null || account.numbers.equals("")) {
      return false;
    }
    return true;
  }
}
