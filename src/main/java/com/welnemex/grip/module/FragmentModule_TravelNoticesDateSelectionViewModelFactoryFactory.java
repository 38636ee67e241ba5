/*
 * Supplies TravelNoticesDateSelectionViewModelFactory by calling
 * FragmentModule.travelNoticesDateSelectionViewModelFactory, which constructs a new instance on
 * every call, so no instance is shared between get() calls.
 */
package com.welnemex.grip.module;

import com.welnemex.grip.travelnotice.presentation.TravelNoticesDateSelectionViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory implements Factory<TravelNoticesDateSelectionViewModelFactory> {
  private final FragmentModule module;

  public FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public TravelNoticesDateSelectionViewModelFactory get() {
    return travelNoticesDateSelectionViewModelFactory(module);
  }

  public static FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory create(
      FragmentModule module) {
    return new FragmentModule_TravelNoticesDateSelectionViewModelFactoryFactory(module);
  }

  /**
   * Static entry point for callers that hold a FragmentModule directly; checkNotNullFromProvides
   * would reject a null from the module with a NullPointerException.
   */
  public static TravelNoticesDateSelectionViewModelFactory travelNoticesDateSelectionViewModelFactory(
      FragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.travelNoticesDateSelectionViewModelFactory());
  }
}
