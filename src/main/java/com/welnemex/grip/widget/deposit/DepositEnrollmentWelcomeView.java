/*
 * Shows a vertical welcome screen for deposit enrollment, with a message and a start button. The
 * button text is read from the startButtonText XML attribute when the view is built, and
 * setStartButtonText can replace it later. The message and the click listener come from callers
 * through their setters.
 */
package com.welnemex.grip.widget.deposit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welnemex.android.common.ui.widget.CallToActionButton;
import com.welnemex.grip.R;

public class DepositEnrollmentWelcomeView extends LinearLayout {

  private TextView mEnrollmentMessage;
  private CallToActionButton mStartButton;

  public DepositEnrollmentWelcomeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context, attrs);
  }

  public DepositEnrollmentWelcomeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(context, attrs);
  }

  private void initialize(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.view_deposit_signup_welcome, this, true);

    // The styled attributes are read once and recycled right after the single value has been
    // taken.
    TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.DepositEnrollmentWelcomeView);

    mEnrollmentMessage = findViewById(R.id.enrollment_message);
    mStartButton = findViewById(R.id.start_button);

    // If the XML leaves startButtonText unset, getString returns null and the button is given null
    // text.
    setStartButtonText(attrsArray.getString(R.styleable.DepositEnrollmentWelcomeView_startButtonText));

    attrsArray.recycle();
    // Set after inflation, so the vertical orientation also applies to the inflated children.
    setOrientation(LinearLayout.VERTICAL);
  }

  public void setStartButtonText(String startText) {
    mStartButton.setText(startText);
  }
  public void setWelcomeMessage(String welcomeMessage) {
    mEnrollmentMessage.setText(welcomeMessage);
  }

  /**
   * Passing null removes any earlier click listener.
   */
  public void setStartButtonClickListener(@Nullable OnClickListener listener) {
    mStartButton.setOnClickListener(listener);
  }
}
