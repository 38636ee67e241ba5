/*
 * Adapts a data provider source that takes no input to DataProviderFactory. The Void input is
 * always treated as valid, and create(input) is forwarded to the no-argument create. The static
 * create wraps a Supplier, so each call returns whatever the supplier yields.
 */
package com.welnemex.grip.loader;

import com.welnemex.android.utils.Supplier;
import com.welnemex.grip.loader.dataprovider.DataProviderFactory;

public abstract class StandardDataProviderFactory<DATA> implements DataProviderFactory<DATA, Void> {
    public static <DATA> StandardDataProviderFactory<DATA> create(final Supplier<DataProvidedLoader.DataProvider<DATA>> supplier) {
        return new StandardDataProviderFactory<DATA>() {
            @Override
            public DataProvidedLoader.DataProvider<DATA> create() {
                return supplier.get();
            }
        };
    }

    @Override
    public boolean isValidInput(final Void input) {
        return true;
    }

    @Override
    public DataProvidedLoader.DataProvider<DATA> create(final Void input) {
        return create();
    }

    public abstract DataProvidedLoader.DataProvider<DATA> create();
}
