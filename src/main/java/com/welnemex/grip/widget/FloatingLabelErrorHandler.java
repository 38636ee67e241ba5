/*
 * Error display contract for floating-label fields, with a plain or tinted icon.
 */
package com.welnemex.grip.widget;

public interface FloatingLabelErrorHandler {
    void setError(CharSequence error);
    void setError(CharSequence error, int iconColor);
}
