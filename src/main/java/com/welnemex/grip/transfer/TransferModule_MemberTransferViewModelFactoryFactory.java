/*
 * Supplies a MemberTransferViewModel.Factory to the Dagger graph by delegating to TransferModule.
 * The object holds one Provider for each of the three use-case dependencies. get() pulls a value
 * from each Provider at call time and passes them, with the module, to the static
 * memberTransferViewModelFactory. That method calls the module's provider method and rejects a
 * null result. The static create method builds the same object from the same four arguments as the
 * constructor.
 */
package com.welnemex.grip.transfer;

import com.welnemex.android.membertransfer.usecase.CreateMemberTransferUseCase;
import com.welnemex.android.membertransfer.usecase.GetMemberTransferAccountsUseCase;
import com.welnemex.android.sync.usecase.SyncUtil;
import com.welnemex.grip.transfer.member.MemberTransferViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferModule_MemberTransferViewModelFactoryFactory implements Factory<MemberTransferViewModel.Factory> {
  /**
   * The module whose memberTransferViewModelFactory method builds the result; every get() on this
   * object calls the same module instance.
   */
  private final TransferModule module;

  private final Provider<GetMemberTransferAccountsUseCase> getMemberTransferAccountsUseCaseProvider;

  private final Provider<CreateMemberTransferUseCase> createMemberTransferUseCaseProvider;

  private final Provider<SyncUtil> syncUtilProvider;

  public TransferModule_MemberTransferViewModelFactoryFactory(TransferModule module,
      Provider<GetMemberTransferAccountsUseCase> getMemberTransferAccountsUseCaseProvider,
      Provider<CreateMemberTransferUseCase> createMemberTransferUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider) {
    this.module = module;
    this.getMemberTransferAccountsUseCaseProvider = getMemberTransferAccountsUseCaseProvider;
    this.createMemberTransferUseCaseProvider = createMemberTransferUseCaseProvider;
    this.syncUtilProvider = syncUtilProvider;
  }

  @Override
  public MemberTransferViewModel.Factory get() {
    // The Providers are resolved on each call rather than in the constructor, so whether a
    // dependency is shared or new is decided by its Provider, not here.
    return memberTransferViewModelFactory(module, getMemberTransferAccountsUseCaseProvider.get(), createMemberTransferUseCaseProvider.get(), syncUtilProvider.get());
  }

  public static TransferModule_MemberTransferViewModelFactoryFactory create(TransferModule module,
      Provider<GetMemberTransferAccountsUseCase> getMemberTransferAccountsUseCaseProvider,
      Provider<CreateMemberTransferUseCase> createMemberTransferUseCaseProvider,
      Provider<SyncUtil> syncUtilProvider) {
    return new TransferModule_MemberTransferViewModelFactoryFactory(module, getMemberTransferAccountsUseCaseProvider, createMemberTransferUseCaseProvider, syncUtilProvider);
  }

  public static MemberTransferViewModel.Factory memberTransferViewModelFactory(TransferModule instance,
      GetMemberTransferAccountsUseCase getMemberTransferAccountsUseCase,
      CreateMemberTransferUseCase createMemberTransferUseCase, SyncUtil syncUtil) {
    // checkNotNullFromProvides throws if the module method returns null, so neither get() nor this
    // static method hands out a null factory.
    return Preconditions.checkNotNullFromProvides(instance.memberTransferViewModelFactory(getMemberTransferAccountsUseCase, createMemberTransferUseCase, syncUtil));
  }
}
