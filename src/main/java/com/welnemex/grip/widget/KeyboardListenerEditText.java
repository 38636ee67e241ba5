/*
 * Reports inferred soft keyboard opens and closes to one optional KeyboardListener. A touch
 * release counts as opening. A Back release seen before the keyboard, or the Done action, counts
 * as closing. All three paths go through notifyKeyboardListener, which does nothing while no
 * listener is set.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

public class KeyboardListenerEditText extends AppCompatEditText {

    private KeyboardListener mKeyboardListener;

    public KeyboardListenerEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public KeyboardListenerEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    KeyboardListenerEditText.this.notifyKeyboardListener(true);
                }
                // Returning false leaves the touch to normal EditText handling, so focus and
                // cursor placement still happen.
                return false;
            }
        });
    }

    @Override
    public boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        // onKeyPreIme sees Back before the keyboard uses it to hide. Checking only the release
        // reports one close per press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            notifyKeyboardListener(false);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onEditorAction(final int actionCode) {
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            notifyKeyboardListener(false);
        }
        // Super still runs, so the default action handling follows the notification.
        super.onEditorAction(actionCode);
    }

    public interface KeyboardListener {
        void onKeyboardOpened();
        void onKeyboardClosed();
    }

    public void setKeyboardListener(final KeyboardListener listener) {
        this.mKeyboardListener = listener;
    }

    private void notifyKeyboardListener(final boolean willBeOpen) {
        if (mKeyboardListener != null) {
            if (willBeOpen) {
                mKeyboardListener.onKeyboardOpened();
            } else {
                mKeyboardListener.onKeyboardClosed();
            }
        }
    }
}
