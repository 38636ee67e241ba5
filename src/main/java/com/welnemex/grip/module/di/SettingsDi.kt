/*
 * Wires the settings screens into a Dagger graph. Network services feed use cases, use cases and
 * managers feed view-model factories, and those factories all go to one SettingsFragmentFactory.
 * None of the provider methods carries a scope annotation, so Dagger builds a new object for each
 * injection request instead of sharing one. The fragment factory gets every collaborator as a
 * lambda over a javax.inject.Provider, so no screen's objects are built until that lambda runs.
 * Those lambdas are positional and follow the fragment factory's constructor, not this method's
 * parameter list: the external-authenticator lambda comes before the phone-enrollment one.
 */
package com.welnemex.grip.module.di

import android.content.Context

import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.account.settings.usecase.GetAccountSettingsUseCase
import com.welnemex.android.account.settings.usecase.GetInstitutionAccountsSettingsUseCase
import com.welnemex.android.account.usecase.ObserveEnabledDisplayAccountsUseCase
import com.welnemex.android.account.usecase.UpdateAccountUseCase
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountUseCase
import com.welnemex.android.common.ui.BiometricUtil
import com.welnemex.android.common.ui.SmartLockUtil
import com.welnemex.android.common.ui.darkmode.DarkModeSettingManager
import com.welnemex.android.common.ui.darkmode.DarkModeSwitcher
import com.welnemex.android.common.ui.theme.AppThemeManager
import com.welnemex.android.common.ui.theme.InstitutionThemesProvider
import com.welnemex.android.device.network.DeviceApi
import com.welnemex.android.device.network.DeviceRetrofitApiService
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institution.usecase.InstitutionDeleteUseCase
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteEnrollmentUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorDeleteSymantecCredentialUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollEmailAuthUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollPhoneAuthUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentExternalAppUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecAddTokenUseCase
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorSymantecEnrollmentUseCase
import com.welnemex.android.multiauth.twofactor.usecase.UpdateDefaultEnrollmentUseCase
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.organization.usecase.GetOrganizationSummaryUseCase
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase
import com.welnemex.android.password.network.PasswordApi
import com.welnemex.android.password.network.PasswordNetworkService
import com.welnemex.android.password.network.RetrofitPasswordNetworkService
import com.welnemex.android.password.usecase.ChangePasswordUseCase
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase
import com.welnemex.android.password.usecase.ValidatePasswordUseCase
import com.welnemex.android.persistence.InAppBiometricAuthManager
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.settings.persistence.PushNotificationManager
import com.welnemex.android.settings.persistence.SecurityPreferencesManager
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyDeliveryMethodsViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorAuthyEnrollmentViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecEnrollmentViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorSymantecVerificationViewModel
import com.welnemex.android.settings.presentation.SettingsTwoFactorVerificationViewModel
import com.welnemex.android.settings.presentation.UserAgreementViewModel
import com.welnemex.android.settings.presentation.account.InstitutionAccountSettingsViewModelFactory
import com.welnemex.android.settings.presentation.address.EditAddressViewModelFactory
import com.welnemex.android.settings.presentation.agguserprofile.SettingsAggregationUserProfileViewModelFactory
import com.welnemex.android.settings.presentation.coreuserprofile.SettingsCoreUserProfileViewModelFactory
import com.welnemex.android.settings.presentation.cropprofilephoto.CropUserProfilePhotoViewModelFactory
import com.welnemex.android.settings.presentation.devices.DevicesViewModel
import com.welnemex.android.settings.presentation.email.EditEmailViewModelFactory
import com.welnemex.android.settings.presentation.passcode.ChangePasscodeViewModelFactory
import com.welnemex.android.settings.presentation.password.SettingsChangePasswordViewModelFactory
import com.welnemex.android.settings.presentation.phone.EditPhoneViewModelFactory
import com.welnemex.android.settings.presentation.security.SettingsSecurityViewModelFactory
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorEmailEnrollmentViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorExternalAuthenticatorViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorMethodsViewModel
import com.welnemex.android.settings.presentation.security.SettingsTwoFactorPhoneEnrollmentViewModel
import com.welnemex.android.settings.presentation.security.TwoFactorExternalAppNicknameViewModel
import com.welnemex.android.settings.presentation.settingslist.SettingsListViewModel
import com.welnemex.android.settings.presentation.useragreement.UserAgreementListViewModel
import com.welnemex.android.settings.presentation.username.SettingsChangeUsernameViewModelFactory
import com.welnemex.android.settings.presentation.versioninfo.AppVersion
import com.welnemex.android.settings.presentation.versioninfo.appVersion
import com.welnemex.android.settings.presentation.versioninfo.VersionInfoViewModel
import com.welnemex.android.settings.usecase.AddTransactionTestDataUseCase
import com.welnemex.android.settings.usecase.GetFeedbackUseCase
import com.welnemex.android.settings.usecase.UserAgreementViewStateUseCase
import com.welnemex.android.settings.usecase.account.GetInstitutionAccountManageAlertsStateUseCase
import com.welnemex.android.settings.usecase.devices.DeleteDeviceUseCase
import com.welnemex.android.settings.usecase.devices.DevicesViewStateUseCase
import com.welnemex.android.settings.usecase.security.ObserveSecurityListViewStateUseCase
import com.welnemex.android.settings.usecase.settingslist.ObserveSettingsListViewStateUseCase
import com.welnemex.android.settings.usecase.useragreement.ObserveUserAgreementListViewStateUseCase
import com.welnemex.android.settings.view.SettingsDualPaneViewModelFactory
import com.welnemex.android.settings.view.SettingsFragmentFactory
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.user.KtorUsernameNetworkService
import com.welnemex.android.user.UserProfileUtil
import com.welnemex.android.user.network.UsernameNetworkService
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.persistence.UserRepository
import com.welnemex.android.user.usecase.ChangePasscodeUseCase
import com.welnemex.android.user.usecase.ChangeUsernameUseCase
import com.welnemex.android.user.usecase.GetUserPhoneNumbersUseCase
import com.welnemex.android.user.usecase.GetUsernameRulesUseCase
import com.welnemex.android.user.usecase.ObserveUserUseCase
import com.welnemex.android.user.usecase.ReadUserUseCase
import com.welnemex.android.user.usecase.UpdateRunningBalanceEnabledUseCase
import com.welnemex.android.user.usecase.UpdateUserAddressUseCase
import com.welnemex.android.user.usecase.UpdateUserEmailUseCase
import com.welnemex.android.user.usecase.UpdateUserPhoneNumbersUseCase
import com.welnemex.android.user.usecase.UpdateUserProfilePhotoUseCase
import com.welnemex.android.user.usecase.UpdateUserProfileUseCase
import com.welnemex.android.user.usecase.ValidateUsernameUseCase
import com.welnemex.android.useragreement.persistence.EulaManager
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.conversations.conversation.usecase.CreateNewConversationUseCase
import com.welnemex.conversations.message.usecase.EnqueueMessageUseCase
import com.welnemex.grip.module.ForApplication

import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import java.util.UUID

import javax.inject.Named
import javax.inject.Provider

@Module
class SettingsDi {

	// MAIN SETTINGS LIST

	@Provides
	fun observeSettingsListViewStateUseCase(
		@Named("localUserId") localUserId: UUID,
		userRepository: UserRepository,
		institutionLocalDataSource: InstitutionLocalDataSource,
		documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
		observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
		documentDisclosureManager: DocumentDisclosureManager,
		darkModeSettingManager: DarkModeSettingManager,
		appThemeManager: AppThemeManager,
		userProfileUtil: UserProfileUtil,
		developerOptionsManager: DeveloperOptionsManager,
		userDao: UserDao,
	): ObserveSettingsListViewStateUseCase =
		ObserveSettingsListViewStateUseCase(
			localUserId = localUserId,
			userRepository = userRepository,
			institutionLocalDataSource = institutionLocalDataSource,
			documentSettingsLocalDataSource = documentSettingsLocalDataSource,
			observeEnabledDisplayAccountsUseCase = observeEnabledDisplayAccountsUseCase,
			documentDisclosureManager = documentDisclosureManager,
			darkModeSettingManager = darkModeSettingManager,
			appThemeManager = appThemeManager,
			userProfileUtil = userProfileUtil,
			developerOptionsManager = developerOptionsManager,
			darkModeSwitcher = DarkModeSwitcher,
			userDao = userDao,
		)

	/**
	 * Builds the factory for the main settings list. The use case is passed under the constructor
	 * name observingSettingsUseCase. Named arguments tie each value to its slot, so reordering the
	 * Factory's constructor does not silently swap two values. The use case provider is unscoped,
	 * so each call here gets a newly built ObserveSettingsListViewStateUseCase. That use case
	 * receives eleven injected collaborators plus the DarkModeSwitcher object.
	 */
	@Provides
	fun settingsListViewModelFactory(
		observeSettingsListViewStateUseCase: ObserveSettingsListViewStateUseCase,
		getFeedbackUseCase: GetFeedbackUseCase,
		darkModeSettingManager: DarkModeSettingManager,
		getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
		dispatchers: DispatcherProvider,
	): SettingsListViewModel.Factory =
		SettingsListViewModel.Factory(
			observingSettingsUseCase = observeSettingsListViewStateUseCase,
			getFeedbackUseCase = getFeedbackUseCase,
			darkModeSettingManager = darkModeSettingManager,
			getInstitutionLinkUrlUseCase = getInstitutionLinkUrlUseCase,
			dispatchers = dispatchers,
		)

	// USER AGREEMENT LIST

	@Provides
	fun observeUserAgreementListViewStateUseCase(
		documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
		documentDisclosureManager: DocumentDisclosureManager,
		observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
	): ObserveUserAgreementListViewStateUseCase =
		ObserveUserAgreementListViewStateUseCase(
			documentSettingsLocalDataSource = documentSettingsLocalDataSource,
			documentDisclosureManager = documentDisclosureManager,
			observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
		)

	/**
	 * Pairs the user-agreement list use case with the dispatcher provider. The use case comes from
	 * the provider just above, which combines document settings, the disclosure manager and the
	 * primary-institution observer. This factory receives only those two values, so any other
	 * input the list screen needs must come through that use case.
	 */
	@Provides
	fun userAgreementListViewModelFactory(
		useCase: ObserveUserAgreementListViewStateUseCase,
		dispatchers: DispatcherProvider,
	): UserAgreementListViewModel.Factory =
		UserAgreementListViewModel.Factory(
			observeUserAgreementListViewStateUseCase = useCase,
			dispatchers = dispatchers,
		)

	// USER AGREEMENT

	@Provides
	fun observeUserAgreementViewStateUseCase(
		dispatcherProvider: DispatcherProvider,
		eulaManager: EulaManager,
		documentDisclosureManager: DocumentDisclosureManager,
	): UserAgreementViewStateUseCase =
		UserAgreementViewStateUseCase(
			dispatcherProvider = dispatcherProvider,
			eulaManager = eulaManager,
			documentDisclosureManager = documentDisclosureManager,
		)

	/**
	 * The UserAgreementViewStateUseCase parameter is satisfied by the provider named
	 * observeUserAgreementViewStateUseCase, since Dagger keys on the type. That use case is built
	 * from the EULA manager, the disclosure manager and the dispatcher provider. The factory
	 * receives no dependency besides the use case.
	 */
	@Provides
	fun userAgreementViewModelFactory(
		userAgreementViewStateUseCase: UserAgreementViewStateUseCase,
	): UserAgreementViewModel.Factory =
		UserAgreementViewModel.Factory(
			userAgreementViewStateUseCase = userAgreementViewStateUseCase,
		)

	// DEVICES

	@Provides
	fun deviceRetrofitService(
		deviceApi: DeviceApi,
		defaultApiErrorHandler: DefaultApiErrorHandler,
	): DeviceRetrofitApiService =
		DeviceRetrofitApiService(
			api = deviceApi,
			defaultApiErrorHandler = defaultApiErrorHandler,
		)

	/**
	 * Arguments are passed by position, so they must follow DevicesViewStateUseCase's constructor
	 * order: dispatcher provider, user DAO, device API service, device provider. The
	 * DeviceRetrofitApiService comes from deviceRetrofitService, which wraps the DeviceApi
	 * together with a DefaultApiErrorHandler.
	 */
	@Provides
	fun devicesViewStateUseCase(
		dispatcherProvider: DispatcherProvider,
		userDao: UserDao,
		apiService: DeviceRetrofitApiService,
		deviceProvider: DeviceProvider,
	): DevicesViewStateUseCase =
		DevicesViewStateUseCase(
			dispatcherProvider,
			userDao,
			apiService,
			deviceProvider
		)

	/**
	 * This is a positional call whose order differs from this method's parameter list: the
	 * constructor takes the API service before the user DAO. Dagger does not care about parameter
	 * order here, but the call order must track DeleteDeviceUseCase's constructor.
	 * deviceRetrofitService is unscoped, so this use case and DevicesViewStateUseCase each get
	 * their own DeviceRetrofitApiService, even when both are built for one
	 * DevicesViewModel.Factory.
	 */
	@Provides
	fun deleteDeviceUseCase(
		dispatcherProvider: DispatcherProvider,
		userDao: UserDao,
		apiService: DeviceRetrofitApiService,
	): DeleteDeviceUseCase =
		DeleteDeviceUseCase(dispatcherProvider, apiService, userDao)

	/**
	 * Joins the read side (the view-state use case) and the delete side of the devices screen in
	 * one factory. The view-state use case is passed under the constructor name devicesViewState.
	 * Both use cases take the same UserDao and DispatcherProvider types.
	 */
	@Provides
	fun devicesViewModelFactory(
		useCase: DevicesViewStateUseCase,
		deleteDeviceUseCase: DeleteDeviceUseCase,
	): DevicesViewModel.Factory =
		DevicesViewModel.Factory(
			devicesViewState = useCase,
			deleteDeviceUseCase = deleteDeviceUseCase,
		)

	// VERSION INFO

	@Provides
	fun appVersion(@ForApplication context: Context): AppVersion =
		context.appVersion()

	@Provides
	fun versionInfoViewModelFactory(
		appVersion: AppVersion,
		developerOptionsManager: DeveloperOptionsManager,
		bus: GripBus,
	): VersionInfoViewModel.Factory =
		VersionInfoViewModel.Factory(
			appVersion = appVersion,
			developerOptionsManager = developerOptionsManager,
			bus = bus,
		)

	// PASSWORD

	@Provides
	fun getPasswordRulesUseCase(
		service: PasswordNetworkService,
		dispatcherProvider: DispatcherProvider,
	): GetPasswordRulesUseCase =
		GetPasswordRulesUseCase(service, dispatcherProvider)

	/**
	 * Built from a PasswordNetworkService and a dispatcher provider, passed by position in that
	 * order, the same shape as the rules and change use cases beside it. All three depend on the
	 * interface binding from passwordNetworkService, so changing the network implementation
	 * touches only that provider in this module.
	 */
	@Provides
	fun validatePasswordUseCase(
		service: PasswordNetworkService,
		dispatcherProvider: DispatcherProvider,
	): ValidatePasswordUseCase =
		ValidatePasswordUseCase(service, dispatcherProvider)

	/**
	 * Built like the two password use cases above, from the PasswordNetworkService interface
	 * rather than the Retrofit class. It can therefore use only what the interface declares.
	 */
	@Provides
	fun changePasswordUseCase(
		service: PasswordNetworkService,
		dispatcherProvider: DispatcherProvider,
	): ChangePasswordUseCase =
		ChangePasswordUseCase(service, dispatcherProvider)

	/**
	 * The return type is PasswordNetworkService, but the method constructs
	 * RetrofitPasswordNetworkService. Dagger therefore binds the interface to this implementation,
	 * and this method does not offer the concrete class to the graph. It is given a
	 * DefaultApiErrorHandler, the same type that deviceRetrofitService receives.
	 */
	@Provides
	fun passwordNetworkService(
		api: PasswordApi,
		defaultApiErrorHandler: DefaultApiErrorHandler,
	): PasswordNetworkService =
		RetrofitPasswordNetworkService(
			api = api,
			defaultApiErrorHandler = defaultApiErrorHandler,
		)

	/**
	 * Collects the three password use cases with the user manager, the SmartLock utility and the
	 * dispatcher provider. Every binding involved is unscoped, so one factory built here brings
	 * three new use cases. Each of those gets its own PasswordNetworkService, so one request
	 * yields three service objects.
	 */
	@Provides
	fun settingsChangePasswordViewModelFactory(
		getPasswordRulesUseCase: GetPasswordRulesUseCase,
		validatePasswordUseCase: ValidatePasswordUseCase,
		changePasswordUseCase: ChangePasswordUseCase,
		userManager: UserManager,
		smartLockUtil: SmartLockUtil,
		dispatcherProvider: DispatcherProvider,
	): SettingsChangePasswordViewModelFactory =
		SettingsChangePasswordViewModelFactory(
			getPasswordRulesUseCase = getPasswordRulesUseCase,
			validatePasswordUseCase = validatePasswordUseCase,
			changePasswordUseCase = changePasswordUseCase,
			userManager = userManager,
			smartLockUtil = smartLockUtil,
			dispatcherProvider = dispatcherProvider,
		)

	// PASSCODE

	@Provides
	fun changePasscodeViewModelFactory(
		verifyPasscodeUseCase: VerifyPasscodeUseCase,
		userAuthRepository: UserAuthRepository,
		changePasscodeUseCase: ChangePasscodeUseCase,
		dispatcherProvider: DispatcherProvider,
	): ChangePasscodeViewModelFactory =
		ChangePasscodeViewModelFactory(
			verifyPasscodeUseCase = verifyPasscodeUseCase,
			userAuthRepository = userAuthRepository,
			changePasscodeUseCase = changePasscodeUseCase,
			dispatchers = dispatcherProvider,
		)

	// USERNAME

	@Provides
	fun changeUsernameUseCase(
		service: UsernameNetworkService,
		dispatcherProvider: DispatcherProvider,
	): ChangeUsernameUseCase =
		ChangeUsernameUseCase(service, dispatcherProvider)

	/**
	 * Username validation is built like the change and rules use cases around it. The
	 * UsernameNetworkService interface comes first and the dispatcher provider second, passed by
	 * position.
	 */
	@Provides
	fun validateUsernameUseCase(
		service: UsernameNetworkService,
		dispatcherProvider: DispatcherProvider,
	): ValidateUsernameUseCase =
		ValidateUsernameUseCase(service, dispatcherProvider)

	/**
	 * Supplies username rules to the change-username factory. Like the other two username use
	 * cases, it depends on the interface binding from usernameNetworkService, not on the Ktor
	 * class directly.
	 */
	@Provides
	fun getUsernameRulesUseCase(
		service: UsernameNetworkService,
		dispatcherProvider: DispatcherProvider,
	): GetUsernameRulesUseCase =
		GetUsernameRulesUseCase(service, dispatcherProvider)

	/**
	 * Binds UsernameNetworkService to a Ktor HttpClient implementation, while the password and
	 * device services above wrap Retrofit-style API objects. Arguments are positional in the order
	 * user DAO, HttpClient, error handler, which must match KtorUsernameNetworkService's
	 * constructor. The return type is the interface, so the three username use cases see only
	 * that.
	 */
	@Provides
	fun usernameNetworkService(
		userDao: UserDao,
		client: HttpClient,
		defaultApiErrorHandler: DefaultApiErrorHandler,
	): UsernameNetworkService =
		KtorUsernameNetworkService(userDao, client, defaultApiErrorHandler)

	/**
	 * Builds the change-username screen factory from the three username use cases, the dispatcher
	 * provider and the user manager. The same UserManager type also goes to the change-password
	 * factory. With unscoped bindings, each factory built here gets a fresh UsernameNetworkService
	 * per use case, three in all.
	 */
	@Provides
	fun settingsChangeUsernameViewModelFactory(
		changeUsernameUseCase: ChangeUsernameUseCase,
		validateUsernameUseCase: ValidateUsernameUseCase,
		getUsernameRulesUseCase: GetUsernameRulesUseCase,
		dispatchers: DispatcherProvider,
		userManager: UserManager,
	): SettingsChangeUsernameViewModelFactory =
		SettingsChangeUsernameViewModelFactory(
			changeUsernameUseCase = changeUsernameUseCase,
			validateUsernameUseCase = validateUsernameUseCase,
			getUsernameRulesUseCase = getUsernameRulesUseCase,
			dispatchers = dispatchers,
			userManager = userManager,
		)

	// SETTINGS SECURITY

	@Provides
	fun observeSecurityListViewStateUseCase(
		observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
		securityPreferencesManager: SecurityPreferencesManager,
		schedulers: SchedulerProvider,
	): ObserveSecurityListViewStateUseCase =
		ObserveSecurityListViewStateUseCase(
			observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
			securityPreferencesManager = securityPreferencesManager,
			schedulers = schedulers,
		)

	/**
	 * The security list use case, built just above, takes a SchedulerProvider rather than the
	 * DispatcherProvider most use cases here take. SecurityPreferencesManager is injected into
	 * both that use case and this factory. Whether they share one instance depends on how that
	 * manager is bound, not on this module.
	 */
	@Provides
	fun settingsSecurityViewModelFactory(
		observeSecurityListViewStateUseCase: ObserveSecurityListViewStateUseCase,
		getEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase,
		securityPreferencesManager: SecurityPreferencesManager,
	): SettingsSecurityViewModelFactory =
		SettingsSecurityViewModelFactory(
			observeViewStateUseCase = observeSecurityListViewStateUseCase,
			getEnrollmentsUseCase = getEnrollmentsUseCase,
			securityPreferencesManager = securityPreferencesManager,
		)

	// TWO-FACTOR AUTHENTICATION METHODS LIST

	@Provides
	fun settingsTwoFactorMethodsViewModelFactory(
		enrollmentsRepository: TwoFactorEnrollmentsRepository,
		deleteEnrollmentsUseCase: TwoFactorDeleteEnrollmentUseCase,
		deleteSymantecCredentialUseCase: TwoFactorDeleteSymantecCredentialUseCase,
		updateDefaultEnrollmentUseCase: UpdateDefaultEnrollmentUseCase,
	): SettingsTwoFactorMethodsViewModel.Factory =
		SettingsTwoFactorMethodsViewModel.Factory(
			enrollmentsRepository = enrollmentsRepository,
			deleteEnrollmentUseCase = deleteEnrollmentsUseCase,
			deleteCredentialUseCase = deleteSymantecCredentialUseCase,
			updateDefaultEnrollmentUseCase = updateDefaultEnrollmentUseCase,
		)

	// INSTITUTION ACCOUNT SETTINGS

	@Provides
	fun getInstitutionAccountsSettingsUseCase(
		accountLocalDataSource: AccountLocalDataSource,
		getAccountSettingsUseCase: GetAccountSettingsUseCase,
		requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
	): GetInstitutionAccountsSettingsUseCase =
		GetInstitutionAccountsSettingsUseCase(
			accountLocalDataSource = accountLocalDataSource,
			getAccountSettingsUseCase = getAccountSettingsUseCase,
			requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase,
		)

	/**
	 * Uses the same AccountLocalDataSource and RequirePrimaryInstitutionUseCase types as the
	 * account-settings use case above, plus an alerts lookup for an account. Both use cases feed
	 * institutionAccountSettingsViewModelFactory, as accountSettingsUseCase and
	 * alertManagementUseCase.
	 */
	@Provides
	fun getInstitutionAccountManageAlertsStateUseCase(
		accountLocalDataSource: AccountLocalDataSource,
		requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
		getAllAlertsForAccountUseCase: GetAllAlertsForAccountUseCase,
	): GetInstitutionAccountManageAlertsStateUseCase =
		GetInstitutionAccountManageAlertsStateUseCase(
			accountLocalDataSource = accountLocalDataSource,
			requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase,
			getAllAlertsForAccountUseCase = getAllAlertsForAccountUseCase,
		)

	/**
	 * Returns an anonymous object that implements InstitutionThemesProvider without overriding
	 * anything. That compiles only while every member of the interface has a default body, so
	 * callers get those defaults. A new object is created for each injection because the provider
	 * is unscoped.
	 */
	@Provides
	fun institutionThemesProvider(): InstitutionThemesProvider =
		object : InstitutionThemesProvider {}

	/**
	 * The largest view-model factory in this module, with nine dependencies: the two
	 * institution-account use cases above, the running-balance update, institution deletion, two
	 * institution-link URL use cases, the account update, dispatchers and developer options. All
	 * are passed by name, so their order here can change freely.
	 */
	@Provides
	fun institutionAccountSettingsViewModelFactory(
		accountSettingsUseCase: GetInstitutionAccountsSettingsUseCase,
		alertManagementUseCase: GetInstitutionAccountManageAlertsStateUseCase,
		updateRunningBalanceEnabledUseCase: UpdateRunningBalanceEnabledUseCase,
		institutionDeleteUseCase: InstitutionDeleteUseCase,
		getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
		getInstitutionLinkForAccountUrlUseCase: GetInstitutionLinkForAccountUrlUseCase,
		updateAccountUseCase: UpdateAccountUseCase,
		dispatchers: DispatcherProvider,
		developerOptionsManager: DeveloperOptionsManager,
	): InstitutionAccountSettingsViewModelFactory =
		InstitutionAccountSettingsViewModelFactory(
			accountSettingsUseCase = accountSettingsUseCase,
			alertManagementUseCase = alertManagementUseCase,
			updateRunningBalanceEnabledUseCase = updateRunningBalanceEnabledUseCase,
			institutionDeleteUseCase = institutionDeleteUseCase,
			getInstitutionLinkUrlUseCase = getInstitutionLinkUrlUseCase,
			getInstitutionLinkForAccountUrlUseCase = getInstitutionLinkForAccountUrlUseCase,
			updateAccountUseCase = updateAccountUseCase,
			dispatchers = dispatchers,
			developerOptionsManager = developerOptionsManager,
		)

	// AGGREGATION USER PROFILE

	@Provides
	fun settingsAggregationUserProfileViewModelFactory(
		readUserUseCase: ReadUserUseCase,
		observeUserUseCase: ObserveUserUseCase,
		updateProfileUseCase: UpdateUserProfileUseCase,
	): SettingsAggregationUserProfileViewModelFactory =
		SettingsAggregationUserProfileViewModelFactory(
			readUserUseCase = readUserUseCase,
			observeUserUseCase = observeUserUseCase,
			updateProfileUseCase = updateProfileUseCase,
		)

	// CROP USER PROFILE PHOTO

	@Provides
	fun cropUserProfilePhotoViewModelFactory(
		updateUserProfilePhotoUseCase: UpdateUserProfilePhotoUseCase,
		userProfileUtil: UserProfileUtil,
	): CropUserProfilePhotoViewModelFactory =
		CropUserProfilePhotoViewModelFactory(
			updateUserProfilePhotoUseCase = updateUserProfilePhotoUseCase,
			userProfileUtil = userProfileUtil,
		)

	// EDIT EMAIL

	@Provides
	fun editEmailViewModelFactory(
		readUserUseCase: ReadUserUseCase,
		updateUserEmailUseCase: UpdateUserEmailUseCase,
	): EditEmailViewModelFactory =
		EditEmailViewModelFactory(
			readUserUseCase = readUserUseCase,
			updateUserEmailUseCase = updateUserEmailUseCase,
		)

	// EDIT ADDRESS

	@Provides
	fun editAddressViewModelFactory(
		observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
		readUserUseCase: ReadUserUseCase,
		createNewConversationUseCase: CreateNewConversationUseCase,
		enqueueMessageUseCase: EnqueueMessageUseCase,
		updateUserAddressUseCase: UpdateUserAddressUseCase,
		dispatchers: DispatcherProvider
	): EditAddressViewModelFactory =
		EditAddressViewModelFactory(
			observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
			readUserUseCase = readUserUseCase,
			createNewConversationUseCase = createNewConversationUseCase,
			enqueueMessageUseCase = enqueueMessageUseCase,
			updateUserAddressUseCase = updateUserAddressUseCase,
			dispatchers = dispatchers,
		)

	// EDIT PHONE

	@Provides
	fun editPhoneViewModelFactory(
		updateUserPhoneNumbersUseCase: UpdateUserPhoneNumbersUseCase,
	): EditPhoneViewModelFactory =
		EditPhoneViewModelFactory(
			updateUserPhoneNumbersUseCase = updateUserPhoneNumbersUseCase,
		)

	// ENROLL AUTHY

	@Provides
	fun settingsTwoFactorAuthyEnrollmentViewModelFactory(
		observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
		dispatchers: DispatcherProvider,
	): SettingsTwoFactorAuthyEnrollmentViewModel.Factory =
		SettingsTwoFactorAuthyEnrollmentViewModel.Factory(
			observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
			dispatchers = dispatchers,
		)

	// ENROLL AUTHY DELIVERY METHODS

	@Provides
	fun settingsTwoFactorAuthyDeliveryMethodsViewModelFactory(
		enrollAuthyUseCase: TwoFactorEnrollmentAuthyUseCase,
	): SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory =
		SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory(
			useCase = enrollAuthyUseCase,
		)

	// CORE USER PROFILE

	@Provides
	fun settingsCoreUserProfileViewModelFactory(
		observeUserUseCase: ObserveUserUseCase,
		observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
		getUserPhoneNumbersUseCase: GetUserPhoneNumbersUseCase,
		getOrganizationSummaryUseCase: GetOrganizationSummaryUseCase,
		dispatchers: DispatcherProvider,
	): SettingsCoreUserProfileViewModelFactory =
		SettingsCoreUserProfileViewModelFactory(
			observeUserUseCase = observeUserUseCase,
			observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
			getUserPhoneNumbersUseCase = getUserPhoneNumbersUseCase,
			getOrganizationSummaryUseCase = getOrganizationSummaryUseCase,
			dispatchers = dispatchers,
		)

	// ENROLL EMAIL

	@Provides
	fun settingsTwoFactorEmailEnrollmentViewModelFactory(
		observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
		enrollEmailUseCase: TwoFactorEnrollEmailAuthUseCase,
		dispatchers: DispatcherProvider,
	): SettingsTwoFactorEmailEnrollmentViewModel.Factory =
		SettingsTwoFactorEmailEnrollmentViewModel.Factory(
			observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
			enrollEmailUseCase = enrollEmailUseCase,
			dispatchers = dispatchers,
		)

	// SETTINGS DUAL PANE

	@Provides
	fun settingsDualPaneViewModelFactory(): SettingsDualPaneViewModelFactory =
		SettingsDualPaneViewModelFactory()

	// EXTERNAL APP NICKNAME

	@Provides
	fun twoFactorExternalAppNicknameViewModelFactory(
		externalAppUseCase: TwoFactorEnrollmentExternalAppUseCase,
	): TwoFactorExternalAppNicknameViewModel.Factory =
		TwoFactorExternalAppNicknameViewModel.Factory(
			externalAppUseCase = externalAppUseCase,
		)

	// EXTERNAL AUTHENTICATOR ENROLLMENT

	@Provides
	fun settingsTwoFactorExternalAuthenticatorViewModelFactory(
		verifyAuthUseCase: SettingsTwoFactorVerificationUseCase,
		enrollmentRepository: TwoFactorEnrollmentsRepository,
	): SettingsTwoFactorExternalAuthenticatorViewModel.Factory =
		SettingsTwoFactorExternalAuthenticatorViewModel.Factory(
			verifyAuthUseCase = verifyAuthUseCase,
			enrollmentsRepository = enrollmentRepository,
		)

	// ENROLL DEVICE PHONE

	@Provides
	fun settingsTwoFactorPhoneEnrollmentViewModelFactory(
		observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
		enrollPhoneUseCase: TwoFactorEnrollPhoneAuthUseCase,
		dispatchers: DispatcherProvider,
	): SettingsTwoFactorPhoneEnrollmentViewModel.Factory =
		SettingsTwoFactorPhoneEnrollmentViewModel.Factory(
			observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
			enrollPhoneUseCase = enrollPhoneUseCase,
			dispatchers = dispatchers,
		)

	// VERIFY DEVICE

	@Provides
	fun settingsTwoFactorVerificationViewModelFactory(
		sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
		verifyTwoFactorAuthUseCase: SettingsTwoFactorVerificationUseCase,
		enrollmentRepository: TwoFactorEnrollmentsRepository,
	): SettingsTwoFactorVerificationViewModel.Factory =
		SettingsTwoFactorVerificationViewModel.Factory(
			sendTwoFactorAuthMethodUseCase = sendTwoFactorAuthMethodUseCase,
			verifyTwoFactorAuthUseCase = verifyTwoFactorAuthUseCase,
			enrollmentRepository = enrollmentRepository,
		)

	// SYMANTEC

	@Provides
	fun settingsTwoFactorSymantecEnrollmentViewModelFactory(
		institutionUseCase: ObservePrimaryInstitutionUseCase,
		enrollSymantecUseCase: TwoFactorSymantecEnrollmentUseCase,
		addSymantecTokenUseCase: TwoFactorSymantecAddTokenUseCase,
		dispatchers: DispatcherProvider,
	): SettingsTwoFactorSymantecEnrollmentViewModel.Factory =
		SettingsTwoFactorSymantecEnrollmentViewModel.Factory(
			institutionUseCase = institutionUseCase,
			enrollSymantecUseCase = enrollSymantecUseCase,
			addSymantecTokenUseCase = addSymantecTokenUseCase,
			dispatchers = dispatchers,
		)

	// SYMANTEC VERIFICATION

	@Provides
	fun settingsTwoFactorSymantecVerificationViewModelFactory(
		institutionUseCase: ObservePrimaryInstitutionUseCase,
		verifyTwoFactorAuthUseCase: SettingsTwoFactorVerificationUseCase,
		enrollmentsRepository: TwoFactorEnrollmentsRepository,
		dispatchers: DispatcherProvider,
	): SettingsTwoFactorSymantecVerificationViewModel.Factory =
		SettingsTwoFactorSymantecVerificationViewModel.Factory(
			institutionUseCase = institutionUseCase,
			verifyTwoFactorAuthUseCase = verifyTwoFactorAuthUseCase,
			enrollmentsRepository = enrollmentsRepository,
			dispatchers = dispatchers,
		)

	// FRAGMENT FACTORY

	@Provides
	fun settingsFragmentFactory(
		pushNotificationManager: Provider<PushNotificationManager>,
		settingsListViewModelFactory: Provider<SettingsListViewModel.Factory>,
		userAgreementListViewModelFactory: Provider<UserAgreementListViewModel.Factory>,
		userAgreementViewModelFactory: Provider<UserAgreementViewModel.Factory>,
		devicesViewModelFactory: Provider<DevicesViewModel.Factory>,
		versionInfoViewModelFactory: Provider<VersionInfoViewModel.Factory>,
		settingsChangePasswordViewModelFactory: Provider<SettingsChangePasswordViewModelFactory>,
		settingsChangeUsernameViewModelFactory: Provider<SettingsChangeUsernameViewModelFactory>,
		changePasswordViewModelFactory: Provider<ChangePasscodeViewModelFactory>,
		settingsSecurityViewModelFactory: Provider<SettingsSecurityViewModelFactory>,
		institutionAccountSettingsViewModelFactory: Provider<InstitutionAccountSettingsViewModelFactory>,
		smartLockUtil: Provider<SmartLockUtil>,
		biometricUtil: Provider<BiometricUtil>,
		inAppBiometricAuthManager: Provider<InAppBiometricAuthManager>,
		userAuthRepository: Provider<UserAuthRepository>,
		settingsAggregationUserProfileViewModelFactory: Provider<SettingsAggregationUserProfileViewModelFactory>,
		userProfileUtil: Provider<UserProfileUtil>,
		cropUserProfilePhotoViewModelFactory: Provider<CropUserProfilePhotoViewModelFactory>,
		editEmailViewModelFactory: Provider<EditEmailViewModelFactory>,
		settingsTwoFactorMethodsViewModelFactory: Provider<SettingsTwoFactorMethodsViewModel.Factory>,
		editAddressViewModelFactory: Provider<EditAddressViewModelFactory>,
		editPhoneViewModelFactory: Provider<EditPhoneViewModelFactory>,
		settingsTwoFactorAuthyEnrollment: Provider<SettingsTwoFactorAuthyEnrollmentViewModel.Factory>,
		settingsTwoFactorAuthyDeliveryMethods: Provider<SettingsTwoFactorAuthyDeliveryMethodsViewModel.Factory>,
		settingsCoreUserProfileViewModelFactory: Provider<SettingsCoreUserProfileViewModelFactory>,
		settingsTwoFactorEmailEnrollmentViewModelFactory: Provider<SettingsTwoFactorEmailEnrollmentViewModel.Factory>,
		settingsDualPaneViewModelFactory: Provider<SettingsDualPaneViewModelFactory>,
		twoFactorExternalAppNicknameViewModelFactory: Provider<TwoFactorExternalAppNicknameViewModel.Factory>,
		settingsTwoFactorPhoneEnrollmentViewModelFactory: Provider<SettingsTwoFactorPhoneEnrollmentViewModel.Factory>,
		settingsTwoFactorExternalAuthenticatorViewModelFactory: Provider<SettingsTwoFactorExternalAuthenticatorViewModel.Factory>,
		settingsTwoFactorVerificationViewModelFactory: Provider<SettingsTwoFactorVerificationViewModel.Factory>,
		settingsTwoFactorSymantecEnrollmentViewModelFactory: Provider<SettingsTwoFactorSymantecEnrollmentViewModel.Factory>,
		settingsTwoFactorSymantecVerificationViewModelFactory: Provider<SettingsTwoFactorSymantecVerificationViewModel.Factory>,
	): SettingsFragmentFactory =
		// Each dependency is resolved lazily when a fragment needs it
		SettingsFragmentFactory(
			DefaultNotificationChannelProvider,
			{ pushNotificationManager.get() },
			{ settingsListViewModelFactory.get() },
			{ userAgreementListViewModelFactory.get() },
			{ userAgreementViewModelFactory.get() },
			{ devicesViewModelFactory.get() },
			{ versionInfoViewModelFactory.get() },
			{ settingsChangePasswordViewModelFactory.get() },
			{ settingsChangeUsernameViewModelFactory.get() },
			{ changePasswordViewModelFactory.get() },
			{ settingsSecurityViewModelFactory.get() },
			{ institutionAccountSettingsViewModelFactory.get() },
			{ smartLockUtil.get() },
			{ biometricUtil.get() },
			{ inAppBiometricAuthManager.get() },
			{ userAuthRepository.get() },
			{ settingsAggregationUserProfileViewModelFactory.get() },
			{ userProfileUtil.get() },
			{ cropUserProfilePhotoViewModelFactory.get() },
			{ editEmailViewModelFactory.get() },
			{ settingsTwoFactorMethodsViewModelFactory.get() },
			{ editAddressViewModelFactory.get() },
			{ editPhoneViewModelFactory.get() },
			{ settingsTwoFactorAuthyEnrollment.get() },
			{ settingsTwoFactorAuthyDeliveryMethods.get() },
			{ settingsCoreUserProfileViewModelFactory.get() },
			{ settingsTwoFactorEmailEnrollmentViewModelFactory.get() },
			{ settingsDualPaneViewModelFactory.get() },
			{ twoFactorExternalAppNicknameViewModelFactory.get() },
			{ settingsTwoFactorExternalAuthenticatorViewModelFactory.get() },
			{ settingsTwoFactorPhoneEnrollmentViewModelFactory.get() },
			{ settingsTwoFactorVerificationViewModelFactory.get() },
			{ settingsTwoFactorSymantecEnrollmentViewModelFactory.get() },
			{ settingsTwoFactorSymantecVerificationViewModelFactory.get() },
		)

	/**
	 * Builds AddTransactionTestDataUseCase from the account data source, the transaction DAO and
	 * the dispatcher provider, passed by position in that order. It is the only provider in this
	 * module that takes a TransactionDao.
	 */
	@Provides
	fun addTransactionTestDataUseCase(
		accountLocalDataSource: AccountLocalDataSource,
		transactionDao: TransactionDao,
		dispatchers: DispatcherProvider,
	): AddTransactionTestDataUseCase =
		AddTransactionTestDataUseCase(accountLocalDataSource, transactionDao, dispatchers)
}
