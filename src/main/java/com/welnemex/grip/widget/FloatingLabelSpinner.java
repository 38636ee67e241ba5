/*
 * A frame layout that inflates a label, an error icon, a pre-selection placeholder and a
 * SameSelectionSpinner. The constructor reads the attributes, but the child views are looked up
 * and styled only in onFinishInflate, so methods that touch children depend on that step. When a
 * placeholder is configured, it is shown in place of the spinner until the listener installed by
 * initializeListeningForUserSelection records a selection; that listener then forwards events to
 * the consumer's listener. The frame itself is the single accessibility node, and its description
 * comes from the placeholder or from the label plus the adapter's text for the selected item.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.common.ui.ViewUtil;
import com.welnemex.android.common.ui.widget.FloatingLabelSpinnerAdapter;
import com.welnemex.android.common.ui.widget.ThemableImageView;
import com.welnemex.grip.R;

/**
 * Represents a Spinner with a floating label. This widget does not act on user selection
 * automatically; the consumer sets an OnItemSelectedListener and calls
 * initializeListeningForUserSelection(), which updates the ui based on user selection.
 *
 * A pre-selection text to display to the user as a prompt/hint can be displayed instead
 * of the selected value.
 */
public class FloatingLabelSpinner extends FrameLayout {

    private String mLabelText;
    private int mLabelColor;
    private int mTextSize;
    private String mLabelFontFamily;
    private boolean mLabelBold;
    private FloatingLabelTextView mLabel;
    private ThemableImageView mError;
    private TextView mPreSelectionText;
    private SameSelectionSpinner mValue;
    private FloatingLabelSpinnerAdapter mAdapter;
    /**
     * Set to true by the forwarding listener's first onItemSelected and never reset in this class.
     */
    private boolean mUserSelectionMade;
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;
    private String mPreSelectionPlaceholder;
    private String mAccessibilityLabel;
    private String mAccessibilityPreSelectionText;

    public void initialize(Context context, AttributeSet attrs, int defStyle){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaches the inflated children directly to this frame.
        inflater.inflate(R.layout.view_floating_label_spinner, this, true);

        //get styling attributes
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FloatingLabelSpinner, defStyle, 0);

        // The default "" keeps the label non-null, and the label is uppercased with the default
        // locale.
        mLabelText = getAttributeString(typedArray, R.styleable.FloatingLabelSpinner_fls_hint, "").toUpperCase();
        // Defaults to the label after it has been uppercased.
        mAccessibilityLabel = getAttributeString(typedArray, R.styleable.FloatingLabelSpinner_fls_accessibility_label, mLabelText);

        @ColorInt int defaultLabelColor = AttributeExtensionsKt.getColorIntFromAttr(getContext(), R.attr.body_text_primary_color);
        mLabelColor = typedArray.getColor(R.styleable.FloatingLabelSpinner_fls_text_color, defaultLabelColor);
        mLabelBold = typedArray.getBoolean(R.styleable.FloatingLabelSpinner_fls_is_bold, true);
        mLabelFontFamily = getAttributeString(typedArray, R.styleable.FloatingLabelSpinner_fls_font_family, "sans-serif");
        // The fallback 18 is taken as raw pixels.
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.FloatingLabelSpinner_fls_text_size, 18);
        // When this is null, placeholder mode is off and the spinner is visible from the start.
        mPreSelectionPlaceholder = typedArray.getString(R.styleable.FloatingLabelSpinner_fls_pre_selection_placeholder);
        mAccessibilityPreSelectionText = getAttributeString(typedArray, R.styleable.FloatingLabelSpinner_fls_accessibility_placeholder, mPreSelectionPlaceholder);
        typedArray.recycle();
    }

    /**
     * The default is used only when the attribute is absent; a present attribute is returned as
     * getString gives it.
     */
    private String getAttributeString(TypedArray typedArray, int attribute, String defaultValue) {
        if (typedArray.hasValue(attribute)) {
            return typedArray.getString(attribute);
        }
        return defaultValue;
    }

    public FloatingLabelSpinner(Context context, AttributeSet attrs) {
        // Uses floatingLabelSpinnerStyle as the default style attribute.
        this(context, attrs, R.attr.floatingLabelSpinnerStyle);
    }

    public FloatingLabelSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        mLabel = (FloatingLabelTextView) findViewById(R.id.label);
        mError = (ThemableImageView) findViewById(R.id.error);
        mPreSelectionText = (TextView) findViewById(R.id.pre_selection_text);
        mValue = (SameSelectionSpinner) findViewById(R.id.content);

        // The int pixel size is widened to the float size that setTextAttributes takes.
        mLabel.setTextAttributes(mLabelText, mLabelColor, mTextSize, mLabelBold, mLabelFontFamily);
        mPreSelectionText.setText(mPreSelectionPlaceholder);

        // The frame takes on the drawable states of its children, such as pressed and focused.
        setAddStatesFromChildren(true);
        updateSpinnerVisibility();

        /* Content Description Setup */
        ViewUtil.setViewAccessibility(mValue, false);
        ViewUtil.setViewAccessibility(mLabel, false);
        ViewUtil.setViewAccessibility(mPreSelectionText, false);

        ViewUtil.setViewAccessibility(this, true);
    }

    @Override
    public CharSequence getContentDescription() {
        // Example: with placeholder "Choose" and no selection yet, this returns the accessibility
        // placeholder; after a selection at position 2 it returns the accessibility label, a space
        // and the adapter's text for position 2, and without an adapter or a selection it keeps a
        // trailing space.
        if (mPreSelectionPlaceholder != null && !mUserSelectionMade){
            return mAccessibilityPreSelectionText;
        }
        else{
            return mAccessibilityLabel + " "
                    + ((mAdapter != null && mValue.getSelectedItemPosition() >= 0)
                    ? mAdapter.getAccessibilityText(mValue.getSelectedItemPosition()) : "");
        }
    }

    private CharSequence getTextForAccessibility() {
        if (mPreSelectionPlaceholder != null && !mUserSelectionMade){
            return mPreSelectionPlaceholder;

        }
        else{
            return mLabelText + " "
                    + ((mAdapter != null) ? mAdapter.getAccessibilityText(mValue.getSelectedItemPosition()) : "");
        }
    }

    /**
     * Set if an error should be shown.  The current image icon should indicate an error.
     * @param showError Whether or not to show an error.
     */
    public void setError(boolean showError) {
        // GONE also takes the icon out of the layout.
        mError.setVisibility(showError ? VISIBLE : GONE);
    }

    @Override
    public boolean performClick() {
        // A click on the frame is passed to the spinner, which handles it.
        return mValue.performClick();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Keeps the spinner's enabled state in step with the frame's.
        mValue.setEnabled(enabled);
    }

    /**
     * Manages the visibility of the spinner and the pre-selection text.
     */
    private void updateSpinnerVisibility() {
        // Both visibilities come from one flag, so exactly one of the placeholder and the spinner
        // is visible.
        boolean showPreSelectionText = (mPreSelectionPlaceholder != null && !mUserSelectionMade);

        mPreSelectionText.setVisibility(showPreSelectionText ? View.VISIBLE : View.GONE);
        mValue.setVisibility(showPreSelectionText ? View.GONE : View.VISIBLE);
    }

    /**
     * Begin listening for item selection from the user
     * @see #stopListeningForUserSelection()
     */
    public void initializeListeningForUserSelection(){
        addItemSelectedListener();
    }

    /**
     * Stop listening for selection changes.
     * @see #initializeListeningForUserSelection()
     */
    public void stopListeningForUserSelection(){
        // The consumer's listener stays stored but no longer receives events; mUserSelectionMade
        // keeps its value.
        mValue.setOnItemSelectedListener(null);
    }

    private void addItemSelectedListener(){
        // Replaces any listener already set on the spinner.
        mValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The first callback turns placeholder mode off for good, swaps the placeholder
                // for the spinner, and then forwards the event.
                mUserSelectionMade = true;
                updateSpinnerVisibility();

                if (mOnItemSelectedListener != null)
                    mOnItemSelectedListener.onItemSelected(adapterView, view, position, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                if (mOnItemSelectedListener != null)
                    mOnItemSelectedListener.onNothingSelected(adapterView);
            }
        });
    }

    public boolean hasUserSelectionBeenMade(){
        return mUserSelectionMade;
    }

    public void setAdapter(FloatingLabelSpinnerAdapter adapter) {
        mAdapter = adapter;
        // The adapter is also kept in mAdapter, because the accessibility description reads its
        // text.
        mValue.setAdapter(mAdapter);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener onItemSelectedListener) {
        // The listener is only stored; it gets events only after
        // initializeListeningForUserSelection installs the forwarding listener.
        mOnItemSelectedListener = onItemSelectedListener;
    }

    public void setSelection(int position) {
        mValue.setSelection(position);
    }

    public void setSelectionIfChanged(int selected) {
        // Calls setSelection only when the position actually differs.
        if (mValue.getSelectedItemPosition() != selected) {
            setSelection(selected);
        }
    }

    public Object getSelectedItem() {
        return mValue.getSelectedItem();
    }

    public int getSelectedIndex() {
        return mValue.getSelectedItemPosition();
    }

    /**
     * Sets the color of the error icon.
     * @param color The color
     */
    public void setErrorIconColor(@ColorInt int color){
        // Tints the error icon, whether it is shown or hidden.
        mError.setImageColor(color);
    }
}
