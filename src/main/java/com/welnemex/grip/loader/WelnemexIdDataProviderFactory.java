/*
 * A DataProviderFactory keyed by an id string. The static create wraps a Kotlin Function1, which
 * maps an id to a DataProvider, into a factory. isValidInput accepts an id only when
 * StringUtil.notNullOrEmpty passes it.
 */
package com.welnemex.grip.loader;

import com.welnemex.android.utils.StringUtil;
import com.welnemex.grip.loader.dataprovider.DataProviderFactory;

import kotlin.jvm.functions.Function1;

public abstract class WelnemexIdDataProviderFactory<DATA> implements DataProviderFactory<DATA, String> {
    public static <DATA> WelnemexIdDataProviderFactory<DATA> create(final Function1<String, DataProvidedLoader.DataProvider<DATA>> supplier) {
        return new WelnemexIdDataProviderFactory<DATA>() {
            @Override
            public DataProvidedLoader.DataProvider<DATA> create(String welnemexId) {
                // The function is called each time a provider is requested, so every call can
                // return a new provider.
                return supplier.invoke(welnemexId);
            }
        };
    }

    @Override
    public boolean isValidInput(String welnemexId) {
        // The check here decides which ids the factory's callers treat as valid input.
        return StringUtil.notNullOrEmpty(welnemexId);
    }

    @Override
    public abstract DataProvidedLoader.DataProvider<DATA> create(String welnemexId);
}
