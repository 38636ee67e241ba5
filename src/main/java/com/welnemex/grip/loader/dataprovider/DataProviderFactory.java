/*
 * Contract for building a data provider from an input, with isValidInput letting callers check the
 * input before create.
 */
package com.welnemex.grip.loader.dataprovider;

import com.welnemex.grip.loader.DataProvidedLoader;

public interface DataProviderFactory<DATA, INPUT> {
    boolean isValidInput(INPUT input);
    DataProvidedLoader.DataProvider<DATA> create(INPUT input);
}
