/*
 * A text field that sends two events to one listener: the keyboard's search action and the back
 * key released while it has focus before the input method.
 */
package com.welnemex.grip.widget.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class EditSearchView extends AppCompatEditText {

  private OnKeyboardClosedListener mListener;

  public EditSearchView(Context context) {
    super(context);
    initialize();
  }

  public EditSearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public EditSearchView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  private void initialize() {
    setOnEditorActionListener(new OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // With no listener or any other action it returns false, so the default editor handling
        // runs.
        if ((mListener != null) && (actionId == EditorInfo.IME_ACTION_SEARCH)) {
          mListener.onActionSearch();
          return true;
        }
        return false;
      }
    });
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    // Only the release of back is reported, so one press reports once; super still gets the event,
    // so the keyboard closes as usual.
    if (mListener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK
        && event.getAction() == KeyEvent.ACTION_UP) {
      mListener.onKeyboardClosed();
    }
    return super.onKeyPreIme(keyCode, event);
  }

  public void setOnKeyboardClosedListener(OnKeyboardClosedListener listener) {
    mListener = listener;
  }

  public interface OnKeyboardClosedListener {
    void onKeyboardClosed();

    void onActionSearch();
  }
}
