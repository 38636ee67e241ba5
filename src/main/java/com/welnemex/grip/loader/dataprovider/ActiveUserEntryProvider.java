/*
 * Serves a single user entry, fixed at construction, as loader data. It returns the same object on
 * every provideData call rather than looking it up again.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.grip.loader.DataProvidedLoader;

import javax.inject.Inject;

public class ActiveUserEntryProvider implements DataProvidedLoader.DataProvider<UserManager.UserEntry>
{
    @Inject
    public ActiveUserEntryProvider(final UserManager.UserEntry currentUser) {
        this.mCurrentUser = currentUser;
    }

    final UserManager.UserEntry mCurrentUser;

    @Override
    public UserManager.UserEntry provideData() {
        return mCurrentUser;
    }
}
