/*
 * Groups six modules into one Dagger module, so including this class pulls in all six.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.sync.SyncModule;

import dagger.Module;

@Module(includes = {
    GripLibMiscModule.class,
    LibraryModule.class,
    ManagerModule.class,
    SyncModule.class,
    SyncLayerModule.class,
    UseCaseModule.class
})
public class GripLibRootModule {
}
