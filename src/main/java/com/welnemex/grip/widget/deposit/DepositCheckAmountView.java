/*
 * Shows an amount-entry form with a Continue button and a disclaimer line whose text is loaded in
 * the background. The amount field's validity updates turn the Continue button on and off, and a
 * click hands the field's current amount to the registered OnContinueClickedListener. For the
 * disclaimer, a decorator treats this view as a ContentView<String>: it runs
 * RemoteDepositDisclaimerProvider through an AsyncTaskLoadingMechanism and delivers the loaded
 * text through setData. It loads again whenever institutions are updated.
 */
package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnemex.android.common.ui.AccessibilityUtil;
import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;
import com.welnemex.grip.loader.ContentView;
import com.welnemex.grip.loader.DataProvidedLoader;
import com.welnemex.grip.loader.StandardDataProviderFactory;
import com.welnemex.grip.loader.dataprovider.RemoteDepositDisclaimerProvider;
import com.welnemex.grip.widget.EditAmountView;
import com.welnemex.grip.widget.decorator.AsyncTaskLoadingMechanism;
import com.welnemex.grip.widget.decorator.LoadingMechanismViewDecorator;
import com.welnemex.grip.widget.decorator.loading.ReloadTrigger;

import java.math.BigDecimal;

public class DepositCheckAmountView extends LinearLayout implements ContentView<String> {

  /**
   * Built in initialize with this view as its content target, so every loaded disclaimer string
   * reaches the screen through setData.
   */
  private LoadingMechanismViewDecorator<String, DepositCheckAmountView, AsyncTaskLoadingMechanism<String, Void>> mDecorator;

  public interface OnContinueClickedListener {
    void onContinueClicked(BigDecimal amount);
  }

  private EditAmountView mEditAmount;
  private CallToActionButton mContinue;
  private TextView mDisclaimer;
  public View depositLimits;
  private OnContinueClickedListener mOnContinueClickedListener;

  public DepositCheckAmountView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  public DepositCheckAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(context);
  }

  private void initialize(Context context) {
    // attachToRoot is true, so the layout's children become children of this LinearLayout, and the
    // findViewById lookups below depend on that.
    LayoutInflater.from(context).inflate(R.layout.view_deposit_check_amount_root, this, true);
    mEditAmount = findViewById(R.id.deposit_check_edit_amount);
    mContinue = findViewById(R.id.continue_deposit);
    mDisclaimer = findViewById(R.id.deposit_disclaimer);
    depositLimits = findViewById(R.id.limit_container);

    mEditAmount.setAmountLabel(getContext().getResources().getString(R.string.amount));

    // The button's enabled state follows each validity report from the edit view, so a click
    // normally comes with an amount that the edit view last judged valid.
    mEditAmount.setValidAmountListener(new EditAmountView.ValidAmountListener() {
      @Override
      public void onAmountValidityUpdated(boolean valid) {
        mContinue.setEnabled(valid);
      }
    });
    mContinue.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener is optional, and clicks made before setOnContinueClickedListener has been
        // called are dropped.
        if(mOnContinueClickedListener != null) {
          mOnContinueClickedListener.onContinueClicked(mEditAmount.getAmountValue());
        }
      }
    });

    ReloadTrigger trigger = ReloadTrigger.reloadOn()
      .institutionsUpdated()
      .build();

    // create takes no input, so each provider it builds is a RemoteDepositDisclaimerProvider made
    // the same way.
    StandardDataProviderFactory<String> providerFactory = new StandardDataProviderFactory<String>() {
      @Override
      public DataProvidedLoader.DataProvider<String> create() {
        return new RemoteDepositDisclaimerProvider();
      }
    };

    mDecorator = new LoadingMechanismViewDecorator<>(
        this,
        new AsyncTaskLoadingMechanism<>(providerFactory),
        trigger);

    // Moves accessibility focus to the amount field after a delay, so a screen reader starts on
    // the input.
    AccessibilityUtil.delayedEventFocusForAccessibility(mEditAmount);
  }

  public void clear() {
    mEditAmount.clear();
  }

  public void setOnContinueClickedListener(OnContinueClickedListener onContinueClickedListener) {
    mOnContinueClickedListener = onContinueClickedListener;
  }

  @Override
  public void setData(String content) {
    mDisclaimer.setText(content);
  }

  @Override
  public boolean hasData(String content) {
    return true;
  }

}
