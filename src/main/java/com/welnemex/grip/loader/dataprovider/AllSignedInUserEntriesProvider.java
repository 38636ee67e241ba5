/*
 * Supplies a list of all signed-in user entries, read from the application's user manager through
 * the injected context. The constructor fills the context field through the application component.
 */
package com.welnemex.grip.loader.dataprovider;

import android.content.Context;

import com.welnemex.android.user.persistence.UserManager;
import com.welnemex.grip.GripApplication;
import com.welnemex.grip.loader.DataProvidedLoader;
import com.welnemex.grip.module.ForApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AllSignedInUserEntriesProvider implements DataProvidedLoader.DataProvider<List<UserManager.UserEntry>>
{
    @Inject
    public AllSignedInUserEntriesProvider() {
        GripApplication.getInjectableComponent().inject(this);
    }

    @Inject
    @ForApplication
    Context mContext;

    @Override
    public List<UserManager.UserEntry> provideData() {
        // Copies the map's values into a new list, so callers can change the list without touching
        // the manager's map.
        return new ArrayList<>(gripApplication().userManager().getAllSignedInUsers().values());
    }

    private GripApplication gripApplication() {
        return (GripApplication) mContext.getApplicationContext();
    }
}
