/*
 * Wraps a material Snackbar and exposes a chainable part of its API: each setter forwards to the
 * wrapped Snackbar and returns this, so calls can be chained before show.
 */
package com.welnemex.android.common.ui.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

/**
 * A simple wrapper around {@link Snackbar}.
 */

public class ThemableSnackbar {

    /**
     * Assigned once by the private constructor, and instances come only from make.
     */
    private Snackbar mWrapped;

    private ThemableSnackbar(Snackbar wrapped) {
        mWrapped = wrapped;
    }

    public static ThemableSnackbar make(@NonNull View view, @StringRes int resId,
                                        @BaseTransientBottomBar.Duration int duration) {
        // Resolves the string resource with the view's resources and hands the text to the other
        // overload.
        return make(view, view.getResources().getText(resId), duration);
    }

    public static ThemableSnackbar make(@NonNull View view, @NonNull CharSequence text,
                                        @BaseTransientBottomBar.Duration int duration) {
        // Snackbar.make searches upward from view for a parent to host the bar, so view only needs
        // to sit inside the layout that should show it.
        return new ThemableSnackbar(Snackbar.make(view, text, duration));
    }

    public ThemableSnackbar setBackgroundColor(@ColorInt int backgroundColor) {
        // Sets a flat color on the Snackbar's root view, which replaces that view's current
        // background drawable.
        mWrapped.getView().setBackgroundColor(backgroundColor);
        return this;
    }

    public ThemableSnackbar setAction(@StringRes int resId, View.OnClickListener listener) {
        mWrapped.setAction(resId, listener);
        return this;
    }

    public ThemableSnackbar setTextColor(@ColorInt int textColor) {
        // One color is used for both the message and the action text.
        mWrapped.setTextColor(textColor);
        mWrapped.setActionTextColor(textColor);
        return this;
    }

    public ThemableSnackbar setText(@NonNull CharSequence message) {
        mWrapped.setText(message);
        return this;
    }

    public ThemableSnackbar setText(@StringRes int messageId) {
        mWrapped.setText(messageId);
        return this;
    }

    public ThemableSnackbar setDuration(@BaseTransientBottomBar.Duration int duration) {
        mWrapped.setDuration(duration);
        return this;
    }

    public ThemableSnackbar setCallback(Snackbar.Callback callback) {
        mWrapped.setCallback(callback);
        return this;
    }

    public boolean isShown() {
        return mWrapped.isShown();
    }

    public int getDuration() {
        return mWrapped.getDuration();
    }

    public View getView() {
        return mWrapped.getView();
    }

    /**
     * The wrapped Snackbar handles display and dismissal timing, using the duration given to make
     * or setDuration.
     */
    public void show() {
        mWrapped.show();
    }

    public void dismiss() {
        mWrapped.dismiss();
    }

    public Context getContext() {
        return mWrapped.getContext();
    }

}
