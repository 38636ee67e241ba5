/*
 * An autocomplete text field that draws a label as its left compound drawable and takes its
 * suggestions from a string array resource named in XML. The constructor reads the styled
 * attributes once in initialize, which builds the label drawable, sets the drawable padding and
 * installs the adapter before the TypedArray is recycled. A focus listener opens the suggestion
 * dropdown as soon as the field gains focus. Accessibility services get a node text that combines
 * the typed value with an accessibility label, except in password fields. The error methods attach
 * the platform error icon, either as it is or tinted with a given color.
 */
package com.welnemex.grip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ArrayAdapter;

import androidx.annotation.ColorInt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.common.ui.widget.TextDrawable;
import com.welnemex.grip.R;

public class FloatingLabelAutoCompleteTextView extends AppCompatAutoCompleteTextView implements FloatingLabelErrorHandler {
    /**
     * Spoken in place of the value when the field is empty, or put before the value when
     * mAlwaysIncludeAccessibilityText is set; it falls back to the hint text when its own
     * attribute is absent.
     */
    private String mAccessibilityText;
    private boolean mAlwaysIncludeAccessibilityText;
    private String mHintText;

    public FloatingLabelAutoCompleteTextView(Context context, AttributeSet attrs) {
        // Uses floatingLabelAutoCompleteStyle as the default style attribute, so a theme can set
        // these attributes for every instance.
        this(context, attrs, R.attr.floatingLabelAutoCompleteStyle);
    }

    public FloatingLabelAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initialize(context, attrs, defStyle);
    }

    @SuppressWarnings("deprecation")
    private void initialize(Context context, AttributeSet attrs, int defStyle) {
        // The default style resource is 0, so values come only from the XML attributes and the
        // theme style attribute.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FloatingLabelAutoCompleteTextView, defStyle, 0);
        mHintText = styledAttributes.getString(R.styleable.FloatingLabelAutoCompleteTextView_flatv_hint);
        mAlwaysIncludeAccessibilityText = styledAttributes.getBoolean(R.styleable.FloatingLabelAutoCompleteTextView_flatv_always_include_accessibility_text, false);
        mAccessibilityText = styledAttributes.getString(R.styleable.FloatingLabelAutoCompleteTextView_flatv_accessibility_text);

        // If neither attribute is given, both fields stay null.
        if (mAccessibilityText == null){
            mAccessibilityText = mHintText;
        }

        // buildTextDrawable reads the same TypedArray, so it must run before recycle; the three
        // other compound drawable slots are cleared.
        setCompoundDrawables(buildTextDrawable(styledAttributes), null, null, null);

        // The fallback 25 is taken as raw pixels, because getDimensionPixelSize does not convert
        // its default value.
        final int drawablePadding = styledAttributes.getDimensionPixelSize(R.styleable.FloatingLabelAutoCompleteTextView_flatv_drawable_padding, 25);
        setCompoundDrawablePadding(drawablePadding);

        int stringArrayId = styledAttributes.getResourceId(R.styleable.FloatingLabelAutoCompleteTextView_flatv_list, 0);
        // A resource id of 0 means the attribute is missing, and the exception is thrown from the
        // constructor, so inflating the layout fails.
        if (stringArrayId == 0) {
            throw new IllegalArgumentException("Must supply a valid string array resource to AutoCompleteTextView");
        }
        // Each suggestion row is inflated from item_autocomplete_list and shows one entry of the
        // array.
        setAdapter(new ArrayAdapter<>(context, R.layout.item_autocomplete_list, context.getResources().getStringArray(stringArrayId)));

        styledAttributes.recycle();

        // If a caller later calls setOnFocusChangeListener, that listener replaces this one, and
        // the dropdown no longer opens on focus.
        setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showDropDown();
            }
        });
    }

    /**
     * The defaults are the theme's body_text_primary_color, a size of 12 px, a top margin of 30
     * px, bold and all caps on, and "sans-serif" when no font family is given; the color is read
     * with getInt.
     */
    private TextDrawable buildTextDrawable(final TypedArray styledAttributes) {
        return new TextDrawable(
                mHintText,
                styledAttributes.getInt(
                        R.styleable.FloatingLabelAutoCompleteTextView_flatv_text_color,
                        AttributeExtensionsKt.getColorIntFromAttr(getContext(), R.attr.body_text_primary_color)),
                styledAttributes.getDimensionPixelSize(R.styleable.FloatingLabelAutoCompleteTextView_flatv_text_size, 12),
                styledAttributes.getDimensionPixelSize(R.styleable.FloatingLabelAutoCompleteTextView_flatv_margin_top, 30),
                styledAttributes.getBoolean(R.styleable.FloatingLabelAutoCompleteTextView_flatv_is_bold, true),
                styledAttributes.getBoolean(R.styleable.FloatingLabelAutoCompleteTextView_flatv_all_caps, true),
                styledAttributes.hasValue(R.styleable.FloatingLabelAutoCompleteTextView_flatv_font_family) ? styledAttributes.getNonResourceString(R.styleable.FloatingLabelAutoCompleteTextView_flatv_font_family) : "sans-serif");
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports this subclass's name, not the base class name, to accessibility services.
        event.setClassName(FloatingLabelAutoCompleteTextView.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);

        info.setClassName(FloatingLabelAutoCompleteTextView.class.getName());

        // In password fields the framework's node text is left in place, so the typed characters
        // are never exposed through this method.
        if (!hasPasswordTransformationMethod()){
            info.setText(getTextForAccessibility());
        }
    }

    /**
     * Example: an empty field gives mAccessibilityText; the value "Home" with
     * mAlwaysIncludeAccessibilityText set gives hint_and_value_description formatted with
     * (mAccessibilityText, "Home"); otherwise it gives "Home" alone.
     */
    private CharSequence getTextForAccessibility() {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)){
            text = mAccessibilityText;
        } else if (mAlwaysIncludeAccessibilityText){
            text = getResources().getString(R.string.hint_and_value_description, mAccessibilityText, text);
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
        // mutate keeps the color filter from changing the drawable state shared with other
        // drawables loaded from the same resource.
        Drawable drawable = getErrorDrawable().mutate();
        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);

        // A null error clears the error even though a tinted drawable was built.
        setError(error, (error == null) ? null : drawable);
    }
}
