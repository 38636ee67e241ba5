/*
 * Exposes a UserSessionComponent to callers through a single getter.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.di.UserSessionComponent;

public interface ComponentProvider {
    UserSessionComponent getComponent();
}
