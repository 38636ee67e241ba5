/*
 * Adds row-building helpers to ArrayAdapter for subclasses to call from their own view code.
 * getInflatedView reuses a recycled row view or inflates a new one from a layout.
 * clearEditTextFocusWhenDone drops focus and hides the soft keyboard when the IME Done action
 * fires. addAfterTextChangedHandler forwards the full text of each edit to a caller's handler
 * through a private TextWatcher. The only state is one LayoutInflater, built from the
 * constructor's context.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

/**
 * Base array adapter with helpers for reusing row views and handling edit
 * text input.
 */
public class BaseArrayAdapter<T> extends ArrayAdapter<T> {

    private LayoutInflater mInflater;

    public BaseArrayAdapter(Context context, int rowLayout, List<T> list) {
        super(context, rowLayout, list);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The cast is unchecked, so if the layout root does not match the type the caller expects, the
     * ClassCastException appears at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T getInflatedView(View convertView, int resource, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false: the row gets parent's layout params but is returned
            // unattached, because the list view adds row views itself.
            return (T) mInflater.inflate(resource, parent, false);
        } else {
            // A non-null convertView is returned as it is, with no check that it came from
            // resource, so callers should pass recycled views of the same row layout.
            return (T) convertView;
        }
    }

    protected void clearEditTextFocusWhenDone(final EditText editText) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId,
                                          KeyEvent event) {
                // Returning false for any other action lets the default editor handling run, such
                // as Next moving focus.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    editText.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            editText.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Calls the handler with the new text every time the edit text changes.
     */
    protected void addAfterTextChangedHandler(EditText editText, AfterTextChangedHandler handler) {
        editText.addTextChangedListener(new ValidationTextWatcher(handler));
    }

    public interface AfterTextChangedHandler {
        void afterTextChanged(String text);
    }

    private class ValidationTextWatcher implements TextWatcher {

        private AfterTextChangedHandler mHandler;

        public ValidationTextWatcher(AfterTextChangedHandler handler) {
            mHandler = handler;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The handler receives the whole current text, not just the changed range, once per
            // edit.
            mHandler.afterTextChanged(editable.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    }

}
