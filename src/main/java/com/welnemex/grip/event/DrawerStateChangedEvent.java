/*
 * Immutable carrier of a NavigationDrawerLayout.DrawerState: set once in the constructor, read
 * through getDrawerState, with no setter afterward.
 */
package com.welnemex.grip.event;

import com.welnemex.grip.widget.NavigationDrawerLayout;

public class DrawerStateChangedEvent {
    private NavigationDrawerLayout.DrawerState mDrawerState;

    public DrawerStateChangedEvent(NavigationDrawerLayout.DrawerState drawerState) {
        mDrawerState = drawerState;
    }

    public NavigationDrawerLayout.DrawerState getDrawerState() {
        return mDrawerState;
    }
}
