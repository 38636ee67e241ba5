package com.welnemex.grip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that tells a listener when the keyboard is dismissed, by either the Done action or
 * the back key. It can also switch off its own accessibility output.
 */
public class InlineEditableEditText extends AppCompatEditText {

  private OnKeyboardClosedListener mListener;
  private boolean mAccessibilityEnabled;

  public InlineEditableEditText(final Context context) {
    super(context);
    initialize();
  }

  public InlineEditableEditText(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public InlineEditableEditText(final Context context, final AttributeSet attrs,
                                final int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }


  private void initialize() {
    setOnEditorActionListener(new OnEditorActionListener() {
      @Override
      public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        // The listener is only told about IME_ACTION_DONE. Other editor actions pass through
        // silently.
        if (mListener != null) {
          if (actionId == EditorInfo.IME_ACTION_DONE) {
            mListener.onKeyboardClosed();
          }
        }
        // Returning false leaves the action unconsumed, so the default Done handling still runs
        // after the listener.
        return false;
      }
    });
    // Accessibility starts enabled. Only setAccessibilityEnabled(false) turns it off.
    this.mAccessibilityEnabled = true;
  }

  /**
   * Only initializes the accessibility event when accessibility is enabled on this view.
   * @param e the {@link AccessibilityEvent}
   */
  @Override public void onInitializeAccessibilityEvent(AccessibilityEvent e) {
    // When disabled, super is skipped, so the event is left uninitialized rather than filled from
    // this view.
    if (mAccessibilityEnabled) {
      super.onInitializeAccessibilityEvent(e);
    }
  }

  /**
   * Only initializes the accessibility node info when accessibility is enabled on this view.
   * @param n the {@link AccessibilityNodeInfo}
   */
  @Override public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo n) {
    if (mAccessibilityEnabled) {
      super.onInitializeAccessibilityNodeInfo(n);
    }
  }

  @Override
  public InputConnection onCreateInputConnection(final EditorInfo outAttrs) {
    // The flag is cleared after super because super fills outAttrs first and would otherwise
    // overwrite the change.
    final InputConnection connection = super.onCreateInputConnection(outAttrs);
    // This makes sure that we can receive the process done event on soft keyboards
    outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
    return connection;
  }

  @Override
  public boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
    // We want this callback to fire when the back button is pressed when the keyboard is open
    if (mListener != null
            && event.getKeyCode() == KeyEvent.KEYCODE_BACK
            && event.getAction() == KeyEvent.ACTION_UP) {
      // Only ACTION_UP is checked, so one back press gives one callback. The event is still handed
      // to super, so back behaves as usual.
      mListener.onKeyboardClosed();
    }
    return super.onKeyPreIme(keyCode, event);
  }

  public void setOnKeyboardClosedListener(final OnKeyboardClosedListener listener) {
    mListener = listener;
  }

  /**
   * Interface that lets outside containers know if the focus on this view should be cleared.
   */
  public interface OnKeyboardClosedListener {
    void onKeyboardClosed();
  }

  /**
   * Method to configuring accessibility enabled on the {@link InlineEditableEditText}
   * @param accessibilityEnabled true to enable accessibility
   */
  public void setAccessibilityEnabled(boolean accessibilityEnabled) {
    this.mAccessibilityEnabled = accessibilityEnabled;
  }
}
