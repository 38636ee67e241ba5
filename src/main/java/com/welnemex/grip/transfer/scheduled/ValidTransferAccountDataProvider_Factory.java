/*
 * Dagger factory that builds a new ValidTransferAccountDataProvider on every get() call, passing
 * in a TransferAccountLocalDataSource and a GetAccountsUseCase taken from its two providers.
 * create wraps the two providers in a factory, and newInstance builds the provider directly from
 * ready-made values without going through any Provider.
 */
package com.welnemex.grip.transfer.scheduled;

import com.welnemex.android.account.usecase.GetAccountsUseCase;
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidTransferAccountDataProvider_Factory implements Factory<ValidTransferAccountDataProvider> {
	private final Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider;

	private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

	public ValidTransferAccountDataProvider_Factory(
			Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
			Provider<GetAccountsUseCase> getAccountsUseCaseProvider) {
		this.transferAccountLocalDataSourceProvider = transferAccountLocalDataSourceProvider;
		this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
	}

	@Override
	public ValidTransferAccountDataProvider get() {
		// Each call constructs a fresh object, and the data source is fetched before the use case;
		// whether those two dependencies are shared between calls depends on how their providers
		// are scoped.
		return newInstance(transferAccountLocalDataSourceProvider.get(), getAccountsUseCaseProvider.get());
	}

	public static ValidTransferAccountDataProvider_Factory create(
			Provider<TransferAccountLocalDataSource> transferAccountLocalDataSourceProvider,
			Provider<GetAccountsUseCase> getAccountsUseCaseProvider) {
		return new ValidTransferAccountDataProvider_Factory(transferAccountLocalDataSourceProvider, getAccountsUseCaseProvider);
	}

	public static ValidTransferAccountDataProvider newInstance(
			TransferAccountLocalDataSource transferAccountLocalDataSource,
			GetAccountsUseCase getAccountsUseCase) {
		return new ValidTransferAccountDataProvider(transferAccountLocalDataSource, getAccountsUseCase);
	}

}
