/*
 * Supplies TransferModel instances to Dagger from an event bus, a task manager and eight transfer
 * use cases. get() resolves the bus and task manager immediately. It wraps the initiate, delete
 * and edit use cases in Lazy, so each model builds them at most once and only on first use. It
 * passes the four select and confirm use-case providers through untouched, so the model can
 * request them as often as it wants. create() and the constructor only store providers, and
 * nothing is resolved until get().
 */
package com.welnemex.grip.model;

import com.welnemex.android.aggtransfer.usecase.ConfirmAccountToAccountTransferUseCase;
import com.welnemex.android.aggtransfer.usecase.InitiateAggregationTransferUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectFromTransferAccountUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectToTransferInformationUseCase;
import com.welnemex.android.aggtransfer.usecase.SelectTransferClassUseCase;
import com.welnemex.android.network.taskmanager.TaskManager;
import com.welnemex.android.transfer.legacy.usecase.DeleteScheduledTransferUseCase;
import com.welnemex.android.transfer.legacy.usecase.EditScheduledTransferUseCase;
import com.welnemex.android.transfer.legacy.usecase.InitiateScheduledTransferUseCase;
import com.welnemex.android.utils.GripBus;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferModel_Factory implements Factory<TransferModel> {
  private final Provider<GripBus> busProvider;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * The aggregation-transfer use case and the three scheduled-transfer ones below are the
   * dependencies get() defers behind Lazy.
   */
  private final Provider<InitiateAggregationTransferUseCase> initiateAggTransferUseCaseProvider;

  private final Provider<InitiateScheduledTransferUseCase> initiateScheduledTransferUseCaseProvider;

  private final Provider<DeleteScheduledTransferUseCase> deleteScheduledTransferUseCaseProvider;

  private final Provider<EditScheduledTransferUseCase> editScheduledTransferUseCaseProvider;

  /**
   * This and the three providers after it reach the model as plain Providers. Whether repeated
   * calls return one shared object or a new one each time therefore rests on how each use case is
   * bound, not on this factory.
   */
  private final Provider<SelectTransferClassUseCase> selectTransferClassUseCaseProvider;

  private final Provider<SelectFromTransferAccountUseCase> selectFromTransferAccountUseCaseProvider;

  private final Provider<SelectToTransferInformationUseCase> selectToTransferInformationUseCaseProvider;

  private final Provider<ConfirmAccountToAccountTransferUseCase> confirmAccountToAccountTransferUseCaseProvider;

  public TransferModel_Factory(Provider<GripBus> busProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<InitiateAggregationTransferUseCase> initiateAggTransferUseCaseProvider,
      Provider<InitiateScheduledTransferUseCase> initiateScheduledTransferUseCaseProvider,
      Provider<DeleteScheduledTransferUseCase> deleteScheduledTransferUseCaseProvider,
      Provider<EditScheduledTransferUseCase> editScheduledTransferUseCaseProvider,
      Provider<SelectTransferClassUseCase> selectTransferClassUseCaseProvider,
      Provider<SelectFromTransferAccountUseCase> selectFromTransferAccountUseCaseProvider,
      Provider<SelectToTransferInformationUseCase> selectToTransferInformationUseCaseProvider,
      Provider<ConfirmAccountToAccountTransferUseCase> confirmAccountToAccountTransferUseCaseProvider) {
    this.busProvider = busProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.initiateAggTransferUseCaseProvider = initiateAggTransferUseCaseProvider;
    this.initiateScheduledTransferUseCaseProvider = initiateScheduledTransferUseCaseProvider;
    this.deleteScheduledTransferUseCaseProvider = deleteScheduledTransferUseCaseProvider;
    this.editScheduledTransferUseCaseProvider = editScheduledTransferUseCaseProvider;
    this.selectTransferClassUseCaseProvider = selectTransferClassUseCaseProvider;
    this.selectFromTransferAccountUseCaseProvider = selectFromTransferAccountUseCaseProvider;
    this.selectToTransferInformationUseCaseProvider = selectToTransferInformationUseCaseProvider;
    this.confirmAccountToAccountTransferUseCaseProvider = confirmAccountToAccountTransferUseCaseProvider;
  }

  @Override
  public TransferModel get() {
    // Tracing one call: two objects are fetched now, four Lazy wrappers are created without
    // calling their providers, and four providers are forwarded as they are, so constructing a
    // TransferModel builds no use case at all. Each call also makes fresh wrappers, so no memoized
    // use case is shared between two models through this factory.
    return newInstance(busProvider.get(), taskManagerProvider.get(), DoubleCheck.lazy(initiateAggTransferUseCaseProvider), DoubleCheck.lazy(initiateScheduledTransferUseCaseProvider), DoubleCheck.lazy(deleteScheduledTransferUseCaseProvider), DoubleCheck.lazy(editScheduledTransferUseCaseProvider), selectTransferClassUseCaseProvider, selectFromTransferAccountUseCaseProvider, selectToTransferInformationUseCaseProvider, confirmAccountToAccountTransferUseCaseProvider);
  }

  /**
   * Static entry that only stores the ten providers, the same as calling the constructor, and
   * resolves nothing.
   */
  public static TransferModel_Factory create(Provider<GripBus> busProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<InitiateAggregationTransferUseCase> initiateAggTransferUseCaseProvider,
      Provider<InitiateScheduledTransferUseCase> initiateScheduledTransferUseCaseProvider,
      Provider<DeleteScheduledTransferUseCase> deleteScheduledTransferUseCaseProvider,
      Provider<EditScheduledTransferUseCase> editScheduledTransferUseCaseProvider,
      Provider<SelectTransferClassUseCase> selectTransferClassUseCaseProvider,
      Provider<SelectFromTransferAccountUseCase> selectFromTransferAccountUseCaseProvider,
      Provider<SelectToTransferInformationUseCase> selectToTransferInformationUseCaseProvider,
      Provider<ConfirmAccountToAccountTransferUseCase> confirmAccountToAccountTransferUseCaseProvider) {
    return new TransferModel_Factory(busProvider, taskManagerProvider, initiateAggTransferUseCaseProvider, initiateScheduledTransferUseCaseProvider, deleteScheduledTransferUseCaseProvider, editScheduledTransferUseCaseProvider, selectTransferClassUseCaseProvider, selectFromTransferAccountUseCaseProvider, selectToTransferInformationUseCaseProvider, confirmAccountToAccountTransferUseCaseProvider);
  }

  /**
   * Mixes Lazy and Provider parameters. The first four use cases are read through Lazy.get(),
   * which memoizes. The last four are read through Provider.get(), which makes no such promise.
   * Callers outside the graph must supply both kinds in this order.
   */
  public static TransferModel newInstance(GripBus bus, TaskManager taskManager,
      Lazy<InitiateAggregationTransferUseCase> initiateAggTransferUseCaseLazy,
      Lazy<InitiateScheduledTransferUseCase> initiateScheduledTransferUseCaseLazy,
      Lazy<DeleteScheduledTransferUseCase> deleteScheduledTransferUseCaseLazy,
      Lazy<EditScheduledTransferUseCase> editScheduledTransferUseCaseLazy,
      Provider<SelectTransferClassUseCase> selectTransferClassUseCaseProvider,
      Provider<SelectFromTransferAccountUseCase> selectFromTransferAccountUseCaseProvider,
      Provider<SelectToTransferInformationUseCase> selectToTransferInformationUseCaseProvider,
      Provider<ConfirmAccountToAccountTransferUseCase> confirmAccountToAccountTransferUseCaseProvider) {
    return new TransferModel(bus, taskManager, initiateAggTransferUseCaseLazy, initiateScheduledTransferUseCaseLazy, deleteScheduledTransferUseCaseLazy, editScheduledTransferUseCaseLazy, selectTransferClassUseCaseProvider, selectFromTransferAccountUseCaseProvider, selectToTransferInformationUseCaseProvider, confirmAccountToAccountTransferUseCaseProvider);
  }
}
