/*
 * Shows a scrollable completion screen with a header image, a tinted icon on an oval background, a
 * title, two messages and two buttons, and passes button clicks to a Callbacks listener.
 * Construction inflates the layout, looks up the child views and then applies the XML attributes,
 * in that order, because attribute handling writes to the views found. Colors and texts can be
 * changed later through setStyling and populate. The five texts are kept across state saving
 * through SavedState, and restoring them goes through the same populate path, so empty values are
 * hidden again.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welnemex.android.common.navigation.SuccessViewConfiguration;
import com.welnemex.android.common.navigation.SuccessViewStyling;
import com.welnemex.android.common.ui.AttributeExtensionsKt;
import com.welnemex.android.common.ui.OnSingleClickListener;
import com.welnemex.android.common.ui.R;
import com.welnemex.android.utils.StringUtil;

/**
 * SuccessView that displays and handles callbacks for the primary and secondary actions.
 */
public class SuccessView extends ScrollView {

    private ThemableImageView mHeaderImage;
    private ThemableIconImageView mHeaderIcon;
    private View mHeaderIconBackground;
    private TextView mTitle, mPrimaryMessage, mSecondaryMessage;
    private Button mPrimaryButton, mSecondaryButton;
    /**
     * Receives button clicks; it must be set through setCallbacks before either button is pressed,
     * because the click listeners call it without a null check.
     */
    private Callbacks mCallbacks;

    public SuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public SuccessView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // Passing true attaches the inflated layout as this ScrollView's child, and fill-viewport
        // then stretches it to at least the visible height, so short content still fills the
        // screen.
        LayoutInflater.from(context).inflate(R.layout.view_success_root, this, true);
        setFillViewport(true);
        // Must run before populateFromAttributes, which uses the view fields assigned here.
        findViews();
        populateFromAttributes(context, attrs);
    }

    private void findViews() {
        setBackgroundColor(AttributeExtensionsKt.getColorIntFromAttr(getContext(), R.attr.primary_content_background_color));
        mHeaderImage = (ThemableImageView) findViewById(R.id.success_header_image);
        mHeaderIcon = (ThemableIconImageView) findViewById(R.id.success_header_icon);
        mHeaderIconBackground = findViewById(R.id.success_header_icon_background);
        mTitle = (TextView) findViewById(R.id.success_title);
        mPrimaryMessage = (TextView) findViewById(R.id.success_primary_message);
        mSecondaryMessage = (TextView) findViewById(R.id.success_secondary_message);
        mPrimaryButton = (Button) findViewById(R.id.success_primary_button);
        mSecondaryButton = (Button) findViewById(R.id.success_secondary_button);
        // OnSingleClickListener delivers clicks to onSingleClick, and both buttons pass them
        // straight to mCallbacks.
        mPrimaryButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mCallbacks.onPrimaryButtonClicked();
            }
        });
        mSecondaryButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                mCallbacks.onSecondaryButtonClicked();
            }
        });
    }

    /**
     * Reads the SuccessView styleable from attrs, and any attribute that is absent keeps the
     * fallback chosen here. The array is recycled at the end, so every read must come before that
     * call.
     */
    public void populateFromAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SuccessView);
        mHeaderImage.setImageDrawable(array.getDrawable(R.styleable.SuccessView_headerImage));
        Drawable headerIcon = array.getDrawable(R.styleable.SuccessView_headerIcon);
        // Without a headerIcon attribute the icon falls back to the check drawable.
        if (headerIcon == null) {
            headerIcon = ContextCompat.getDrawable(context, R.drawable.icon_check_24dp);
        }
        mHeaderIcon.setImageDrawable(headerIcon);

        int defaultHeaderColor = AttributeExtensionsKt.getColorIntFromAttr(getContext(), R.attr.body_text_completed_color);
        int defaultIconBackgroundColor = AttributeExtensionsKt.getColorIntFromAttr(getContext(), R.attr.primary_content_background_color);
        // The header color defaults to the theme's completed text color and is reused below: it
        // fills the title background, is the default icon tint and colors the oval behind the
        // icon.
        int headerColor = array.getColor(R.styleable.SuccessView_headerColor,
                defaultHeaderColor);
        mTitle.setBackgroundColor(headerColor);

        // The icon tint falls back to the header color rather than the theme default, so a layout
        // that sets only headerColor gets an icon that matches it.
        int headerIconColor = array.getColor(R.styleable.SuccessView_headerIconColor,
                headerColor);
        mHeaderIcon.setImageColor(headerIconColor);
        int headerIconBackgroundColor = array.getColor(R.styleable.SuccessView_headerIconBackgroundColor,
                defaultIconBackgroundColor);
        mHeaderIcon.setBackgroundIconColor(headerIconBackgroundColor);

        // A new oval is built, painted with the header color and set as the background of the
        // separate icon background view.
        ShapeDrawable background = new ShapeDrawable(new OvalShape());
        Paint paint = background.getPaint();
        paint.setColor(headerColor);
        mHeaderIconBackground.setBackground(background);

        // Both flags default to true, so the views stay visible unless the layout sets the flag to
        // false; one flag hides both buttons, or both messages, together.
        if (!array.getBoolean(R.styleable.SuccessView_showButton, true)) {
            mPrimaryButton.setVisibility(View.GONE);
            mSecondaryButton.setVisibility(View.GONE);
        }
        if (!array.getBoolean(R.styleable.SuccessView_showMessage, true)) {
            mPrimaryMessage.setVisibility(View.GONE);
            mSecondaryMessage.setVisibility(View.GONE);
        }
        // The title is replaced only when the attribute is present; otherwise the text from the
        // inflated layout stays.
        String headerText = array.getString(R.styleable.SuccessView_headerTitle);
        if (headerText != null) {
            mTitle.setText(headerText);
        }
        array.recycle();
    }

    /**
     * Each color in styling is an attribute reference resolved against the current theme through
     * getColorIntFromAttr, while the header image and header icon are drawable resource ids.
     */
    public void setStyling(SuccessViewStyling styling) {
        int headerIconColor = AttributeExtensionsKt.getColorIntFromAttr(getContext(), styling.getHeaderIconColor());
        int headerIconBackgroundColor = AttributeExtensionsKt.getColorIntFromAttr(getContext(), styling.getHeaderIconBackgroundColor());
        mTitle.setBackgroundColor(headerIconColor);

        mHeaderImage.setImageResource(styling.getHeaderImage());
        mTitle.setBackgroundColor(AttributeExtensionsKt.getColorIntFromAttr(getContext(), styling.getHeaderColor()));
        mHeaderIcon.setImageResource(styling.getHeaderIcon());
        mHeaderIcon.setImageColor(AttributeExtensionsKt.getColorIntFromAttr(getContext(), styling.getHeaderIconColor()));
        mHeaderIcon.setBackgroundIconColor(headerIconBackgroundColor);

        // Unlike populateFromAttributes, this oval is painted with the resolved header icon color,
        // not the header color.
        ShapeDrawable background = new ShapeDrawable(new OvalShape());
        Paint paint = background.getPaint();
        paint.setColor(headerIconColor);
        mHeaderIconBackground.setBackground(background);
    }

    /**
     * Copies the five texts from the configuration into the views; the private overload decides
     * which of them may be hidden.
     */
    public void populate(SuccessViewConfiguration config) {
        populate(
                config.getTitle(),
                config.getPrimaryMessage(),
                config.getSecondaryMessage(),
                config.getPrimaryButtonText(),
                config.getSecondaryButtonText());
    }

    /**
     * The title and the primary button text are set whatever their value. The two messages and the
     * secondary button are hidden when their text is rejected and shown again otherwise, so a
     * later populate can bring them back.
     */
    private void populate(String title, String primaryMessage, String secondaryMessage, String primaryButtonText, String secondaryButtonText) {
        mTitle.setText(title);
        setTextOrHide(mPrimaryMessage, primaryMessage);
        setTextOrHide(mSecondaryMessage, secondaryMessage);
        mPrimaryButton.setText(primaryButtonText);
        setTextOrHide(mSecondaryButton, secondaryButtonText);
    }

    /**
     * Makes the view visible with the new text when StringUtil.notNullOrEmpty accepts it;
     * otherwise it only sets the view to GONE and leaves the previous text in place.
     */
    private void setTextOrHide(TextView view, String text) {
        if (StringUtil.notNullOrEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Saves the displayed texts, not their visibility, so a hidden message is saved with
        // whatever text it last held.
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.title = mTitle.getText().toString();
        state.primaryMessage = mPrimaryMessage.getText().toString();
        state.secondaryMessage = mSecondaryMessage.getText().toString();
        state.primaryButtonText = mPrimaryButton.getText().toString();
        state.secondaryButtonText = mSecondaryButton.getText().toString();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState above; the texts go back
        // through populate, which works out visibility again from them.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        populate(ss.title, ss.primaryMessage, ss.secondaryMessage, ss.primaryButtonText, ss.secondaryButtonText);
    }

    /**
     * Implemented by the host to react to the two buttons.
     */
    public interface Callbacks {
        void onPrimaryButtonClicked();

        void onSecondaryButtonClicked();
    }

    /**
     * Carries the five texts on top of the ScrollView's own saved state.
     */
    protected static class SavedState extends BaseSavedState {
        protected String title;
        protected String primaryMessage;
        protected String secondaryMessage;
        protected String primaryButtonText;
        protected String secondaryButtonText;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; changing one order
         * without the other shifts every value.
         */
        private SavedState(Parcel in) {
            super(in);
            title = in.readString();
            primaryMessage = in.readString();
            secondaryMessage = in.readString();
            primaryButtonText = in.readString();
            secondaryButtonText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // This order must match the Parcel constructor above.
            out.writeString(title);
            out.writeString(primaryMessage);
            out.writeString(secondaryMessage);
            out.writeString(primaryButtonText);
            out.writeString(secondaryButtonText);
        }

        /**
         * Used by the framework to rebuild SavedState from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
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
