/*
 * Declares two callbacks that an implementer uses to switch its screen between full-screen and
 * non-full-screen display.
 */
package com.welnemex.grip.activity;

public interface ScreenCallbacks {
    void showFullScreen();
    void showNonFullScreen();
}
