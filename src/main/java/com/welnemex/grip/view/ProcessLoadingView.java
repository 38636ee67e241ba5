/*
 * Inflates a loading layout into itself and shows a progress label. The label text comes from the
 * progressLabelText XML attribute at construction and can be replaced later with a string
 * resource.
 */
package com.welnemex.grip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnemex.grip.R;

@Deprecated
public class ProcessLoadingView extends RelativeLayout {

    private TextView mProgressLabel;

    public ProcessLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(context, attrs);
    }

    public ProcessLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_process_loading_root, this, true);
        // The inflated layout must contain a TextView with id loading_progress_label.
        mProgressLabel = (TextView) findViewById(R.id.loading_progress_label);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProcessLoadingView);

        // getText yields null when the attribute is absent, which leaves the label blank.
        mProgressLabel.setText(a.getText(R.styleable.ProcessLoadingView_progressLabelText));

        a.recycle();
    }

    /**
     * text is a string resource id, not a literal.
     */
    public void setProgressLabelText(int text) {
        mProgressLabel.setText(text);
    }
}
