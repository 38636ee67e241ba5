/*
 * Assembles a TaskManager by giving OperationModule.provideTaskManager three inputs: a listener
 * for cancelled tasks, a listener for completed tasks and a DispatcherProvider. The inputs are
 * held as providers and resolved only when get() runs, in the order cancelled listener, completed
 * listener, dispatcher, which matches the module method's parameters. The static
 * provideTaskManager wraps the module call in a null check.
 */
package com.welnemex.grip.module;

import com.welnemex.android.network.taskmanager.OnTasksCancelledListener;
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.utils.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OperationModule_ProvideTaskManagerFactory implements Factory<TaskManager> {
  private final OperationModule module;

  /**
   * Only the provider is kept, and the listener itself is obtained at each get().
   */
  private final Provider<OnTasksCancelledListener> onTasksCancelledListenerProvider;

  private final Provider<OnTasksCompletedListener> onTasksCompletedListenerProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public OperationModule_ProvideTaskManagerFactory(
      OperationModule module,
      Provider<OnTasksCancelledListener> onTasksCancelledListenerProvider,
      Provider<OnTasksCompletedListener> onTasksCompletedListenerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.module = module;
    this.onTasksCancelledListenerProvider = onTasksCancelledListenerProvider;
    this.onTasksCompletedListenerProvider = onTasksCompletedListenerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TaskManager get() {
    // The two listener types differ, so swapping them would not compile. Each call still takes
    // fresh listener and dispatcher values from the providers and makes a new module call.
    return provideTaskManager(module, onTasksCancelledListenerProvider.get(), onTasksCompletedListenerProvider.get(), dispatcherProvider.get());
  }

  public static OperationModule_ProvideTaskManagerFactory create(OperationModule module,
      Provider<OnTasksCancelledListener> onTasksCancelledListenerProvider,
      Provider<OnTasksCompletedListener> onTasksCompletedListenerProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OperationModule_ProvideTaskManagerFactory(module, onTasksCancelledListenerProvider, onTasksCompletedListenerProvider, dispatcherProvider);
  }

  public static TaskManager provideTaskManager(OperationModule instance,
      OnTasksCancelledListener onTasksCancelledListener,
      OnTasksCompletedListener onTasksCompletedListener, DispatcherProvider dispatcherProvider) {
    // A null TaskManager from the module raises NullPointerException at provision.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskManager(onTasksCancelledListener, onTasksCompletedListener, dispatcherProvider));
  }
}
