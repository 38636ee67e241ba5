/*
 * A base horizontal row that inflates its child views, styles them from ProcessOptionRowView XML
 * attributes, and fills them from an item through subclass hooks. populateFromItem always fills
 * the primary text. For the icon, primary extra, secondary and secondary extra text, it first asks
 * a shouldShow hook, then either calls the matching populate hook and shows the view or hides it
 * with GONE. Checked state is kept only when the showCheckmark attribute is set; it controls the
 * checkmark's visibility and adds the checked drawable state.
 */
package com.welnemex.grip.view.process;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnemex.android.common.ui.TypedArraysKt;
import com.welnemex.android.common.ui.widget.ThemableIconImageView;
import com.welnemex.grip.R;

/**
 * A row that shows an optional icon, primary and secondary text with optional extra text,
 * and a checkmark when checked.
 */
public abstract class ProcessOptionRowView<T> extends LinearLayout implements Checkable {

    private ThemableIconImageView mIconView;
    private TextView mPrimaryTextView;
    private TextView mPrimaryExtraTextView;
    private TextView mSecondaryTextView;
    private TextView mSecondaryExtraTextView;
    private View mCheck;

    /**
     * Read once from the attributes; when false, the row can never become checked.
     */
    private boolean mShowCheckmark;
    private boolean mChecked;

    private static final int[] CHECKED_STATE_SET= { android.R.attr.state_checked };

    public ProcessOptionRowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize(attrs);
    }

    public ProcessOptionRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Inflation must come before findViews, and findViews before attribute styling, because
        // the styling writes to the text views found there.
        inflateRootLayout();

        findViews();

        initializeFromAttributes(attrs);

        // Lets the row take focus, for example from a keyboard or D-pad.
        setFocusable(true);
    }

    private void inflateRootLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_process_option_row_root, this, true);
    }

    private void findViews() {
        mIconView = findViewById(R.id.option_icon);
        mPrimaryTextView = findViewById(R.id.option_primary_text);
        mPrimaryExtraTextView = findViewById(R.id.option_primary_extra_text);
        mSecondaryTextView = findViewById(R.id.option_secondary_text);
        mSecondaryExtraTextView = findViewById(R.id.option_secondary_extra_text);
        mCheck = findViewById(R.id.option_check);
    }

    private void initializeFromAttributes(AttributeSet attrs) {
        // The TypedArray is recycled at the end, so every attribute read must happen in the
        // helpers called in between.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProcessOptionRowView);

        mShowCheckmark = a.getBoolean(R.styleable.ProcessOptionRowView_showCheckmark, false);

        setFontFamilyFromAttributes(a);
        setTextColorsFromAttributes(a);
        setTextSizesFromAttributes(a);

        a.recycle();
    }

    private void setFontFamilyFromAttributes(TypedArray a) {
        // Only a literal string is used here; a resource reference gives null, so no font is
        // applied.
        String fontFamilyAttribute = a.getNonResourceString(R.styleable.ProcessOptionRowView_fontFamily);
        if (fontFamilyAttribute != null) {
            setFontFamily(fontFamilyAttribute);
        }
    }

    private void setTextColorsFromAttributes(TypedArray a) {
        // The primary color also styles the primary extra text, and the secondary color styles the
        // secondary extra text; a missing attribute keeps the layout's colors.
        ColorStateList primaryTextColor = TypedArraysKt.getColorStateList(a, getContext(), R.styleable.ProcessOptionRowView_primaryTextColor);
        if (primaryTextColor != null) {
            mPrimaryTextView.setTextColor(primaryTextColor);
            mPrimaryExtraTextView.setTextColor(primaryTextColor);
        }

        ColorStateList secondaryTextColor = TypedArraysKt.getColorStateList(a, getContext(), R.styleable.ProcessOptionRowView_secondaryTextColor);
        if (secondaryTextColor != null) {
            mSecondaryTextView.setTextColor(secondaryTextColor);
            mSecondaryExtraTextView.setTextColor(secondaryTextColor);
        }
    }

    private void setTextSizesFromAttributes(TypedArray a) {
        // Sizes are read as whole pixels; 0, the default when the attribute is absent, leaves the
        // layout's text size in place.
        float primaryTextSize = a.getDimensionPixelSize(R.styleable.ProcessOptionRowView_primaryTextSize, 0);
        if (primaryTextSize != 0) {
            mPrimaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, primaryTextSize);
            mPrimaryExtraTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, primaryTextSize);
        }

        float secondaryTextSize = a.getDimensionPixelSize(R.styleable.ProcessOptionRowView_secondaryTextSize, 0);
        if (secondaryTextSize != 0) {
            mSecondaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondaryTextSize);
            mSecondaryExtraTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondaryTextSize);
        }
    }

    @SuppressWarnings("SameParameterValue")
    protected void setFontFamily(String fontFamily) {
        // One normal-style typeface is shared by all four text views; the icon is not affected.
        Typeface typeface = Typeface.create(fontFamily, Typeface.NORMAL);

        mPrimaryTextView.setTypeface(typeface);
        mPrimaryExtraTextView.setTypeface(typeface);

        mSecondaryTextView.setTypeface(typeface);
        mSecondaryExtraTextView.setTypeface(typeface);
    }

    @Override
    public void setChecked(boolean checked) {
        // A checked request is dropped when checkmarks are off, so setChecked(true) followed by
        // isChecked() returns false. INVISIBLE rather than GONE keeps the checkmark's space, so
        // the texts do not shift when the row is checked.
        mChecked = checked && mShowCheckmark;
        mCheck.setVisibility(mChecked ? VISIBLE : INVISIBLE);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // With checkmarks off, this leaves the row unchecked, because setChecked forces the value
        // to false.
        setChecked(!isChecked());
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int EXTRA_SPACE_REQUIRED = 1;
        // Reserves one slot for the checked state merged below.
        int[] drawableState = super.onCreateDrawableState(extraSpace + EXTRA_SPACE_REQUIRED);

        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }

        return drawableState;
    }

    /**
     * Final, so every subclass goes through the same fill order; the primary text is populated
     * with no visibility check.
     */
    public final void populateFromItem(T item) {
        populatePrimaryTextViewData(mPrimaryTextView, item);
        populateIconView(item);
        populatePrimaryExtraTextView(item);
        populateSecondaryTextView(item);
        populateSecondaryExtraTextView(item);
    }

    private void populateIconView(T item) {
        if (shouldShowIcon(item)) {
            populateIconViewData(mIconView, item);
            mIconView.setVisibility(VISIBLE);
        } else {
            // GONE collapses the slot, so hidden parts take no room in the row.
            mIconView.setVisibility(GONE);
        }
    }

    private void populatePrimaryExtraTextView(T item) {
        if (shouldShowPrimaryExtraText(item)) {
            populatePrimaryExtraTextViewData(mPrimaryExtraTextView, item);
            mPrimaryExtraTextView.setVisibility(VISIBLE);
        } else {
            mPrimaryExtraTextView.setVisibility(GONE);
        }
    }

    private void populateSecondaryTextView(T item) {
        if (shouldShowSecondaryText(item)) {
            populateSecondaryTextViewData(mSecondaryTextView, item);
            mSecondaryTextView.setVisibility(VISIBLE);
        } else {
            mSecondaryTextView.setVisibility(GONE);
        }
    }

    private void populateSecondaryExtraTextView(T item) {
        if (shouldShowSecondaryExtraText(item)) {
            populateSecondaryExtraTextViewData(mSecondaryExtraTextView, item);
            mSecondaryExtraTextView.setVisibility(VISIBLE);
        } else {
            mSecondaryExtraTextView.setVisibility(GONE);
        }
    }

    @SuppressWarnings({"SameReturnValue", "unused"})
    protected boolean shouldShowIcon(T object) {
        return false;
    }

    /**
     * Called only after shouldShowIcon returns true; the empty default leaves the icon as
     * inflated.
     */
    protected void populateIconViewData(ThemableIconImageView iconView, T object) {
    }

    protected boolean shouldShowPrimaryExtraText(T object) {
        return false;
    }

    /**
     * The only required hook, called with the primary text view on every populateFromItem.
     */
    protected abstract void populatePrimaryTextViewData(TextView primaryTextView, T object);

    protected void populatePrimaryExtraTextViewData(TextView primaryExtraTextView, T object) {
    }

    @SuppressWarnings("SameReturnValue")
    protected boolean shouldShowSecondaryText(T object) {
        return false;
    }

    protected void populateSecondaryTextViewData(TextView secondaryTextView, T object) {
    }

    @SuppressWarnings("SameReturnValue")
    protected boolean shouldShowSecondaryExtraText(T object) {
        return false;
    }

    protected void populateSecondaryExtraTextViewData(TextView secondaryExtraTextView, T object) {
    }
}
