/*
 * Loads the list of accounts offered during deposit sign-up and hands it to a view through the
 * StandardViewLoader life cycle. The loader is backed by a new DepositSignUpAccountsProvider, and
 * its id is asked of the view's own id provider, so a view must be attached before either method
 * runs.
 */
package com.welnemex.grip.loader;

import androidx.loader.content.Loader;

import com.welnemex.android.utils.GripBus;
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider;
import com.welnemex.grip.vo.UserAccountResultVo;

import java.util.List;

import javax.inject.Inject;

public class DepositSignUpAccountsLoader extends StandardViewLoader<List<UserAccountResultVo>, DepositSignUpAccountsLoader.LoaderView> {

    public interface LoaderIdProvider {
        int provideDepositSignupAccountSelectionLoaderId();
    }

    public interface LoaderView extends StandardViewLoader.ViewCallbacks<List<UserAccountResultVo>> {
        LoaderIdProvider provideLoaderIdProvider();
    }

    @Inject
    public DepositSignUpAccountsLoader(GripBus bus) {
        super(bus);
    }

    @Override
    protected Loader<List<UserAccountResultVo>> getLoader() {
        // A new provider is made each time the loader manager asks for the loader to be created.
        return new DataProvidedLoader<>(getLoaderContext(), new DepositSignUpAccountsProvider());
    }

    @Override
    protected int getLoaderId() {
        return getLoaderView().provideLoaderIdProvider().provideDepositSignupAccountSelectionLoaderId();
    }
}
