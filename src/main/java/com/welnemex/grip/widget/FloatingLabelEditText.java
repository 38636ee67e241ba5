/*
 * An edit field, built on KeyboardListenerEditText, that draws its label as the left compound
 * drawable. Whenever setLabelText runs, the label is rebuilt from style values captured once at
 * construction. The accessibility text joins the value, an accessibility label and the current
 * error, and password fields expose only the label. The class keeps its own list of the text
 * watchers it adds, so clearTextChangedListeners can remove exactly those watchers. Saved instance
 * state also carries the enabled flag.
 */
package com.welnemex.grip.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.common.ui.widget.TextDrawable;
import com.welnemex.grip.R;

import java.util.ArrayList;

public class FloatingLabelEditText extends KeyboardListenerEditText implements FloatingLabelErrorHandler {
    private String mLabelText;
    /**
     * Follows mLabelText through setLabelText only while the two are equal; once a separate
     * accessibility attribute sets it, later label changes leave it alone.
     */
    private String mAccessibilityText;
    private boolean mAlwaysIncludeAccessibilityText;

    /**
     * Assigned only when initialize gets past its edit-mode check.
     */
    private EditTextLabelStyleValues mValues;

    /**
     * Mirrors the watchers registered through this class's addTextChangedListener, in the order
     * they were added.
     */
    private ArrayList<TextWatcher> mListeners = null;

    /**
     * A copy of the label style attributes, so the label drawable can be rebuilt after the
     * TypedArray is recycled.
     */
    private static class EditTextLabelStyleValues {
        private int mColor;
        private int mSize;
        private int mMarginTop;
        private boolean mBold;
        private String mFontFamily;
        private boolean mAllCapsText;

        /**
         * The defaults are 12 px for size, 30 px for top margin, bold and all caps on, and
         * "sans-serif" when no font family is given; the two pixel defaults are not scaled.
         */
        public EditTextLabelStyleValues(TypedArray styledAttributes, int defaultColor) {
            mColor = styledAttributes.getInt(R.styleable.FloatingLabelEditText_flet_text_color, defaultColor);
            mSize = styledAttributes.getDimensionPixelSize(R.styleable.FloatingLabelEditText_flet_text_size, 12);
            mMarginTop = styledAttributes.getDimensionPixelSize(R.styleable.FloatingLabelEditText_flet_margin_top, 30);
            mBold = styledAttributes.getBoolean(R.styleable.FloatingLabelEditText_flet_is_bold, true);
            mFontFamily = styledAttributes.hasValue(R.styleable.FloatingLabelEditText_flet_font_family) ? styledAttributes.getNonResourceString(R.styleable.FloatingLabelEditText_flet_font_family) : "sans-serif";
            mAllCapsText = styledAttributes.getBoolean(R.styleable.FloatingLabelEditText_flet_all_caps, true);
        }

        public TextDrawable generateTextDrawable(String labelText) {
            // A new drawable is built on every call.
            return new TextDrawable(labelText, mColor, mSize, mMarginTop, mBold, mAllCapsText, mFontFamily);
        }
    }

    public FloatingLabelEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context, attrs, defStyle);
    }

    public FloatingLabelEditText(Context context, AttributeSet attrs) {
        // Uses floatingLabelInputStyle as the default style attribute, so a theme can style every
        // instance.
        this(context, attrs, R.attr.floatingLabelInputStyle);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        // The list is created before the edit-mode return, so adding and clearing watchers also
        // works in layout previews.
        mListeners = new ArrayList<>();
        // In the layout editor no attributes are read and no label drawable is set.
        if (this.isInEditMode()) return;

        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FloatingLabelEditText, defStyle, 0);

        mValues = new EditTextLabelStyleValues(styledAttributes, AttributeExtensionsKt.getColorIntFromAttr(getContext(), R.attr.body_text_primary_color));
        mLabelText = styledAttributes.getString(R.styleable.FloatingLabelEditText_flet_hint);
        mAccessibilityText = styledAttributes.getString(R.styleable.FloatingLabelEditText_flet_accessibility_text);
        if (mAccessibilityText == null) {
            mAccessibilityText = mLabelText;
        }
        mAlwaysIncludeAccessibilityText = styledAttributes.getBoolean(R.styleable.FloatingLabelEditText_flet_always_include_accessibility_text, false);

        // Trace: with no accessibility attribute the two fields are equal, so both take the label.
        // With a separate accessibility text the fields differ, so only the label changes. With a
        // null label both become "", which also drops any given accessibility text.
        setLabelText(mLabelText);

        final int drawablePadding = styledAttributes.getDimensionPixelSize(R.styleable.FloatingLabelEditText_flet_drawable_padding, 25);
        setCompoundDrawablePadding(drawablePadding);

        styledAttributes.recycle();
    }

    /**
     * Passing null blanks both texts. Otherwise the accessibility text changes along with the
     * label only if it currently equals the old label. For example, with label "Name" and
     * accessibility "Name", setLabelText("City") sets both to "City".
     */
    public void setLabelText(String labelText) {
        if (labelText == null) {
            mLabelText = "";
            mAccessibilityText = "";
        } else if (mAccessibilityText.equals(mLabelText)) {
            mLabelText = labelText;
            mAccessibilityText = labelText;
        } else {
            mLabelText = labelText;
        }
        // Replaces whatever left drawable was set and clears the top, right and bottom ones.
        setCompoundDrawables(mValues.generateTextDrawable(mLabelText), null, null, null);
    }

    public void setLabelText(@StringRes int labelText) {
        // Resolves the string resource and then follows the same linking rules as the String
        // overload.
        setLabelText(getContext().getString(labelText));
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(FloatingLabelEditText.class.getName());
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);

        if (!hasPasswordTransformationMethod()){
            info.setText(getTextForAccessibility());
        }
        else {
            // Password fields expose only the accessibility label, never the typed value or the
            // error.
            info.setText(mAccessibilityText);
        }
    }

    /**
     * Example: the value "a@b" with mAlwaysIncludeAccessibilityText off and the error "Invalid"
     * gives "a@b. Invalid"; an empty value gives the accessibility label followed by ". Invalid".
     */
    private CharSequence getTextForAccessibility() {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)){
            text = mAccessibilityText;
        } else if (mAlwaysIncludeAccessibilityText){
            text = getResources().getString(R.string.hint_and_value_description, mAccessibilityText, text);
        }

        CharSequence error = getError();
        if (!TextUtils.isEmpty(error)) {
            text = text + ". " + error;
        }

        return text;
    }

    private boolean hasPasswordTransformationMethod(){
        return (getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public void setError(CharSequence error) {
        // A null error clears both the message and the icon.
        setError(error, (error != null) ? getErrorDrawable() : null);
    }

    private Drawable getErrorDrawable() {
        final Drawable drawable = AppCompatResources.getDrawable(getContext(),  android.R.drawable.stat_notify_error);
        // TextView.setError with a Drawable requires the bounds to be set already, so the icon is
        // sized to its intrinsic width and height.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
	
    @Override
    public void setError(CharSequence error, @ColorInt int color) {
        // mutate keeps the tint from changing the drawable state shared with other users of this
        // resource.
        Drawable drawable = getErrorDrawable().mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        setError(error, (error == null) ? null : drawable);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // The watcher is recorded before it is registered, so clearTextChangedListeners can find
        // it later.
        mListeners.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        // ArrayList.remove drops only the first matching entry, so a watcher added twice stays in
        // the list once.
        mListeners.remove(watcher);
        super.removeTextChangedListener(watcher);
    }

    /**
     * Removes only the watchers added through this class. It calls super.removeTextChangedListener
     * directly, because the override would change mListeners during the loop and cause a
     * ConcurrentModificationException. The list is cleared after the loop.
     */
    public void clearTextChangedListeners() {
        for (TextWatcher watcher : mListeners) {
            super.removeTextChangedListener(watcher);
        }
        mListeners.clear();
    }

    /**
     * Sets focusability, also in touch mode.
     */
    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        setFocusableInTouchMode(focusable);
    }

    public String getTextString() {
        return getText().toString();
    }

    public String getLabel() {
        return mLabelText;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        /* begin boilerplate code that allows parent classes to save state */
        Parcelable superState = super.onSaveInstanceState();
        /* end */

        SavedState ss = new SavedState(superState);
        // Besides the superclass state, only the enabled flag is saved.
        ss.mEnabled = isEnabled();

        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state object not made by this class goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        /* begin boilerplate code so parent classes can restore state */
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // The enabled flag is applied after the superclass has restored its own state.
        setEnabled(ss.mEnabled);
    }

    static class SavedState extends BaseSavedState {
        boolean mEnabled;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // 1 decodes as true, matching writeToParcel; the fields are read in the same order
            // they were written.
            mEnabled = (in.readInt() == 1);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(mEnabled ? 1 : 0);
        }

        /**
         * The Parcelable mechanism needs CREATOR to rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
