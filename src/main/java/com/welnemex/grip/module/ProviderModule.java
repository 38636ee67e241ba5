/*
 * An empty Dagger module: it declares no provider methods and so adds no bindings.
 */
package com.welnemex.grip.module;

import dagger.Module;

@Module
public class ProviderModule {
}
