package com.welnemex.grip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The TextInputEditText version of the Done and back-key close listener. It does not support
 * turning accessibility off.
 */
public class KeyboardListeningTextInputEditText extends TextInputEditText {

    private OnKeyboardClosedListener mListener;

    public KeyboardListeningTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public KeyboardListeningTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        setOnEditorActionListener((v, actionId, event) -> {
            if (mListener != null) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mListener.onKeyboardClosed();
                }
            }
            // Returning false leaves the Done action unconsumed, so default handling still follows
            // the listener.
            return false;
        });
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The flag is cleared after super, since super fills outAttrs.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // This makes sure that we can receive the process done event on soft keyboards
        outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        return connection;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // We want this callback to fire when the back button is pressed when the keyboard is open
        if (mListener != null
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            // Only ACTION_UP is checked, giving one callback per back press. super still receives
            // the event.
            mListener.onKeyboardClosed();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyboardClosedListener(OnKeyboardClosedListener listener) {
        mListener = listener;
    }

    /**
     * Interface that lets outside containers know if the focus on this view should be cleared.
     */
    public interface OnKeyboardClosedListener {
        void onKeyboardClosed();
    }
}
