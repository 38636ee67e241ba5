/*
 * A single clickable number-pad key that inflates a label and an underline, reads its digit and
 * underline visibility from XML attributes, and fades the label's alpha between 1 and 0.4 over 150
 * ms when dimmed or restored.
 */
package com.welnemex.grip.widget.passcode;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welnemex.grip.R;

public class NumberPadNumber extends LinearLayout {
	private static final long DURATION = 150;

	private String mNumber;
	private TextView mNumberTextView;

	public NumberPadNumber(Context context) {
		this(context, null);
	}

	public NumberPadNumber(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs);
	}

	public NumberPadNumber(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initialize(context, attrs);
	}

	private void initialize(@NonNull Context context, @Nullable AttributeSet attrs) {
		// Inflate the view
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.view_number_pad_number, this, true);

		setOrientation(VERTICAL);
		setClickable(true);

		// Reference views
		mNumberTextView = (TextView) findViewById(R.id.number);

		// Set attributes
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NumberPadNumber, 0, 0);
		// The underline shows unless the layout sets the attribute to false.
		boolean showUnderline = ta.getBoolean(R.styleable.NumberPadNumber_underline, true);
		findViewById(R.id.number_underline).setVisibility(showUnderline ? VISIBLE : INVISIBLE);
		// This one attribute feeds the label, the content description and the string NumberPad
		// reports on click.
		mNumber = ta.getString(R.styleable.NumberPadNumber_number);
		mNumberTextView.setText(mNumber);
		setContentDescription(context.getString(R.string.passcode_number_pad_button, mNumber));
		ta.recycle();
	}

	public String getNumber() {
		return mNumber;
	}

	public void dimColor() {
		// Each animation starts from a fixed value, so calling dimColor twice replays the fade
		// from 1 to 0.4.
		ObjectAnimator.ofFloat(mNumberTextView, "alpha", 1f, 0.4f).setDuration(DURATION).start();
	}

	public void restoreColor() {
		ObjectAnimator.ofFloat(mNumberTextView, "alpha", 0.4f, 1f).setDuration(DURATION).start();
	}
}
