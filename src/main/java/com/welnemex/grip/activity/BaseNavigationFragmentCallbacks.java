/*
 * Callback contract for hosts of navigation fragments. It combines the background-image, drawer
 * and toolbar callbacks, and adds going back one screen and setting a screen description.
 */
package com.welnemex.grip.activity;

import com.welnemex.android.common.ui.BackgroundImageCallbacks;
import com.welnemex.android.common.ui.NavigationDrawerCallbacks;
import com.welnemex.android.common.ui.ToolbarCallbacks;

/**
 * Combines several callback interfaces defined in other packages.
 */
public interface BaseNavigationFragmentCallbacks extends BackgroundImageCallbacks, NavigationDrawerCallbacks, ToolbarCallbacks {
    void navigateToPreviousScreen();
    void setScreenDescription(CharSequence description);
}
