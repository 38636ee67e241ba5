/*
 * Wires the two-factor authentication screens into Dagger. A Ktor-backed TwoFactorNetworkService
 * feeds the enrollment, verification and deletion use cases. Those use cases feed the per-screen
 * view model factories, which reach TwoFactorFragmentFactory as lazy suppliers.
 * TwoFactorEnrollmentsRepository is the only scoped binding, so every binding that takes it shares
 * one instance within a Singleton component, while every other object is rebuilt on each
 * injection. Dagger derives the construction order from parameter types, so the order of methods
 * in this class has no effect.
 */
package com.welnemex.grip.module.di

import com.welnemex.android.auth.twofactor.TwoFactorFragmentFactory
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyDeliveryMethodsViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorAuthyEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEmailEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorEnrolledAuthMethodSelectionViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorExternalAuthenticatorViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorIntroViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorPhoneEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSetupMethodsViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorSymantecEnrollmentViewModel
import com.welnemex.android.auth.twofactor.presentation.TwoFactorVerificationViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.TwoFactorNetworkService
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.multiauth.twofactor.usecase.GetTwoFactorEnrollmentsUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SettingsTwoFactorVerificationUseCase
import com.welnemex.android.multiauth.twofactor.usecase.SignInTwoFactorCodeVerificationUseCase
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
import com.welnemex.android.signin.usecase.SignInSuccessProcessor
import com.welnemex.android.twofactor.network.KtorTwoFactorNetworkService
import com.welnemex.android.utils.DispatcherProvider
import dagger.Module
import dagger.Provides
import io.ktor.client.HttpClient
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The class has no fields, so Dagger can create it through the implicit no-argument constructor,
 * and the methods share no state with each other.
 */
@Module
class TwoFactorDi {

    /**
     * Each view model factory arrives as a javax.inject.Provider rather than as the factory
     * itself, so building the fragment factory constructs none of them yet.
     */
    @Provides
    fun twoFactorFragmentFactory(
        emailEnrollmentViewModelFactory: Provider<TwoFactorEmailEnrollmentViewModel.Factory>,
        phoneEnrollmentViewModelFactory: Provider<TwoFactorPhoneEnrollmentViewModel.Factory>,
        introViewModelFactory: Provider<TwoFactorIntroViewModel.Factory>,
        authyEnrollmentViewModelFactory: Provider<TwoFactorAuthyEnrollmentViewModel.Factory>,
        authyDeliveryMethodsViewModelFactory: Provider<TwoFactorAuthyDeliveryMethodsViewModel.Factory>,
        externalAuthViewModelFactory: Provider<TwoFactorExternalAuthenticatorViewModel.Factory>,
        setupMethodsViewModelFactory: Provider<TwoFactorSetupMethodsViewModel.Factory>,
        verificationViewModelFactory: Provider<TwoFactorVerificationViewModel.Factory>,
        enrolledAuthMethodsModelFactory: Provider<TwoFactorEnrolledAuthMethodSelectionViewModel.Factory>,
        symantecEnrollmentModelFactory: Provider<TwoFactorSymantecEnrollmentViewModel.Factory>,
    ): TwoFactorFragmentFactory {
        // Passing Provider::get as a function reference defers the lookup until the fragment
        // factory calls it. None of these factory bindings is scoped, so each call builds a new
        // factory with fresh use cases. Several constructor names differ from the parameter names,
        // for example authyMethodsViewModelFactory and setUpMethodsViewModelFactory, and named
        // arguments keep each reference in its intended slot.
        return TwoFactorFragmentFactory(
            emailEnrollmentViewModelFactory = emailEnrollmentViewModelFactory::get,
            phoneEnrollmentViewModelFactory = phoneEnrollmentViewModelFactory::get,
            introViewModelFactory = introViewModelFactory::get,
            authyEnrollmentViewModelFactory = authyEnrollmentViewModelFactory::get,
            authyMethodsViewModelFactory = authyDeliveryMethodsViewModelFactory::get,
            externalAuthViewModelFactory = externalAuthViewModelFactory::get,
            setUpMethodsViewModelFactory = setupMethodsViewModelFactory::get,
            verificationViewModelFactory = verificationViewModelFactory::get,
            enrolledAuthMethodsModelFactory = enrolledAuthMethodsModelFactory::get,
            symantecEnrollmentViewModelFactory = symantecEnrollmentModelFactory::get,
        )
    }

    /**
     * Unscoped, so each Provider.get() from the fragment factory reaches this method and creates a
     * new Symantec enrollment factory.
     */
    @Provides
    fun twoFactorSymantecEnrollmentModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        twoFactorSymantecEnrollmentUseCase: TwoFactorSymantecEnrollmentUseCase,
        dispatchers: DispatcherProvider
    ): TwoFactorSymantecEnrollmentViewModel.Factory {
        // The constructor names its use case enrollSymantecUseCase, so the named argument must
        // follow that name if either side is renamed.
        return TwoFactorSymantecEnrollmentViewModel.Factory(
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            enrollSymantecUseCase = twoFactorSymantecEnrollmentUseCase,
            dispatchers = dispatchers
        )
    }

    /**
     * Built from the shared network service binding plus the dispatcher provider, with nothing
     * cached between injections.
     */
    @Provides
    fun twoFactorSymantecEnrollmentUseCase(
        twoFactorNetworkService: TwoFactorNetworkService,
        dispatcherProvider: DispatcherProvider
    ): TwoFactorSymantecEnrollmentUseCase {
        // Named arguments here tie each value to its constructor parameter, so the constructor can
        // reorder its parameters without this call changing.
        return TwoFactorSymantecEnrollmentUseCase(
            twoFactorNetworkService = twoFactorNetworkService,
            dispatcherProvider = dispatcherProvider
        )
    }

    /**
     * Has the same inputs as the Symantec enrollment use case but is a separate type. Dagger
     * matches bindings by type, so the two cannot be swapped by accident.
     */
    @Provides
    fun twoFactorSymantecAddTokenUseCase(
        twoFactorNetworkService: TwoFactorNetworkService,
        dispatcherProvider: DispatcherProvider
    ): TwoFactorSymantecAddTokenUseCase {
        // Each injection point gets its own instance, because this binding carries no scope.
        return TwoFactorSymantecAddTokenUseCase(
            twoFactorNetworkService = twoFactorNetworkService,
            dispatcherProvider = dispatcherProvider
        )
    }

    @Singleton
    @Provides
    fun twoFactorRepository(): TwoFactorEnrollmentsRepository = TwoFactorEnrollmentsRepository()

    /**
     * Takes the repository but not the network service, and it receives the same repository
     * instance as the enrollment-loading and deletion use cases.
     */
    @Provides
    fun enrolledAuthMethodsModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        twoFactorEnrollmentsRepository: TwoFactorEnrollmentsRepository,
        dispatchers: DispatcherProvider
    ): TwoFactorEnrolledAuthMethodSelectionViewModel.Factory =
        TwoFactorEnrolledAuthMethodSelectionViewModel.Factory(
            repository = twoFactorEnrollmentsRepository,
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            dispatchers = dispatchers
        )

    /**
     * The setup-methods screen receives only the external-app enrollment use case, with no
     * institution observer and no dispatcher provider.
     */
    @Provides
    fun setupMethodsViewModelFactory(
        externalAppEnrollmentUseCase: TwoFactorEnrollmentExternalAppUseCase
    ): TwoFactorSetupMethodsViewModel.Factory = TwoFactorSetupMethodsViewModel.Factory(
        externalAppEnrollmentUseCase = externalAppEnrollmentUseCase
    )

    /**
     * The constructor call is positional, so the network service must stay first and the
     * dispatcher provider second to match the constructor's order.
     */
    @Provides
    fun enrollmentExternalAppUseCase(
        twoFactorNetworkService: TwoFactorNetworkService,
        dispatcherProvider: DispatcherProvider
    ): TwoFactorEnrollmentExternalAppUseCase =
        TwoFactorEnrollmentExternalAppUseCase(twoFactorNetworkService, dispatcherProvider)

    /**
     * Verification goes through the sign-in variant of the code verification use case, which
     * carries SignInSuccessProcessor, rather than SettingsTwoFactorVerificationUseCase.
     */
    @Provides
    fun externalAuthEnrollmentViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        verifyUseCase: SignInTwoFactorCodeVerificationUseCase,
        enrollmentRepository: TwoFactorEnrollmentsRepository,
        dispatchers: DispatcherProvider
    ): TwoFactorExternalAuthenticatorViewModel.Factory =
        TwoFactorExternalAuthenticatorViewModel.Factory(
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            verifyAuthUseCase = verifyUseCase,
            enrollmentRepository = enrollmentRepository,
            dispatchers = dispatchers
        )

    /**
     * The constructor calls this use case enrollmentUseCase, and the named argument keeps that
     * mapping explicit.
     */
    @Provides
    fun authyDeliveryMethodsViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        enrollUseCase: TwoFactorEnrollmentAuthyUseCase,
        dispatchers: DispatcherProvider
    ): TwoFactorAuthyDeliveryMethodsViewModel.Factory =
        TwoFactorAuthyDeliveryMethodsViewModel.Factory(
            observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
            enrollmentUseCase = enrollUseCase,
            dispatchers = dispatchers
        )

    /**
     * Only the institution observer and the dispatchers are passed here. No enrollment use case
     * reaches the Authy enrollment factory from this module.
     */
    @Provides
    fun enrollAuthyViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        dispatchers: DispatcherProvider
    ): TwoFactorAuthyEnrollmentViewModel.Factory = TwoFactorAuthyEnrollmentViewModel.Factory(
        observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
        dispatchers = dispatchers
    )

    /**
     * Follows the same pattern as the phone factory below, differing only in the use case passed
     * as enrollEmailUseCase.
     */
    @Provides
    fun enrollEmailViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        enrollEmailAuthUseCase: TwoFactorEnrollEmailAuthUseCase,
        dispatchers: DispatcherProvider
    ): TwoFactorEmailEnrollmentViewModel.Factory = TwoFactorEmailEnrollmentViewModel.Factory(
        observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
        enrollEmailUseCase = enrollEmailAuthUseCase,
        dispatchers = dispatchers
    )

    /**
     * A new phone enrollment use case is built each time this method runs, because neither binding
     * is scoped.
     */
    @Provides
    fun enrollPhoneViewModelFactory(
        observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        enrollPhoneUseCase: TwoFactorEnrollPhoneAuthUseCase,
        dispatchers: DispatcherProvider
    ): TwoFactorPhoneEnrollmentViewModel.Factory = TwoFactorPhoneEnrollmentViewModel.Factory(
        observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
        enrollPhoneUseCase = enrollPhoneUseCase,
        dispatchers = dispatchers
    )

    /**
     * Its only dependency is GetTwoFactorEnrollmentsUseCase, which carries the shared repository,
     * so the intro screen reaches enrollment data through that use case.
     */
    @Provides
    fun introViewModelFactory(
        getEnrollmentsUseCase: GetTwoFactorEnrollmentsUseCase
    ): TwoFactorIntroViewModel.Factory =
        TwoFactorIntroViewModel.Factory(getEnrollmentsUseCase)

    /**
     * Unlike most factories here, this one receives no dispatcher provider and no institution
     * observer. It combines sending a code, verifying a code and the shared repository.
     */
    @Provides
    fun twoFactorVerificationViewModelFactory(
        sendTwoFactorAuthMethodUseCase: SendTwoFactorAuthMethodUseCase,
        verifyTwoFactorAuthUseCase: SignInTwoFactorCodeVerificationUseCase,
        enrollmentRepository: TwoFactorEnrollmentsRepository
    ): TwoFactorVerificationViewModel.Factory = TwoFactorVerificationViewModel.Factory(
        sendTwoFactorAuthMethodUseCase = sendTwoFactorAuthMethodUseCase,
        verifyTwoFactorAuthUseCase = verifyTwoFactorAuthUseCase,
        enrollmentRepository = enrollmentRepository,
    )


    /**
     * Parameter order here is service, dispatchers, processor, but the positional constructor call
     * passes the processor second. Any change to the constructor's parameter order must be
     * mirrored in this call.
     */
    @Provides
    fun signInTwoFactorCodeVerificationUseCase(
        twoFactorNetworkService: TwoFactorNetworkService,
        dispatcherProvider: DispatcherProvider,
        signInSuccessProcessor: SignInSuccessProcessor
    ): SignInTwoFactorCodeVerificationUseCase =
        SignInTwoFactorCodeVerificationUseCase(
            twoFactorNetworkService,
            signInSuccessProcessor,
            dispatcherProvider
        )

    /**
     * The call is positional, with the network service first and the dispatcher provider second.
     */
    @Provides
    fun sendTwoFactorAuthMethodUseCase(
        twoFactorNetworkService: TwoFactorNetworkService,
        dispatcherProvider: DispatcherProvider
    ): SendTwoFactorAuthMethodUseCase =
        SendTwoFactorAuthMethodUseCase(twoFactorNetworkService, dispatcherProvider)

    /**
     * Takes the same three inputs as the sign-in verification use case but binds a different type.
     * Here the parameter order already matches the positional constructor order.
     */
    @Provides
    fun settingsTwoFactorVerificationUseCase(
        twoFactorNetworkService: TwoFactorNetworkService,
        signInSuccessProcessor: SignInSuccessProcessor,
        dispatcherProvider: DispatcherProvider
    ): SettingsTwoFactorVerificationUseCase =
        SettingsTwoFactorVerificationUseCase(
            twoFactorNetworkService,
            signInSuccessProcessor,
            dispatcherProvider
        )

    /**
     * Backs the Authy delivery-methods factory, and each injection creates a new instance.
     */
    @Provides
    fun enrollAuthyUseCase(
        twoFactorNetworkService: TwoFactorNetworkService,
        dispatcherProvider: DispatcherProvider
    ): TwoFactorEnrollmentAuthyUseCase =
        TwoFactorEnrollmentAuthyUseCase(twoFactorNetworkService, dispatcherProvider)

    /**
     * Receives the single scoped repository, so the enrollment state this use case works with is
     * visible to every other binding that takes that repository.
     */
    @Provides
    fun getEnrollmentsUseCase(
        twoFactorNetworkService: TwoFactorNetworkService,
        twoFactorEnrollmentsRepository: TwoFactorEnrollmentsRepository,
        dispatcherProvider: DispatcherProvider
    ): GetTwoFactorEnrollmentsUseCase =
        GetTwoFactorEnrollmentsUseCase(
            twoFactorService = twoFactorNetworkService,
            repository = twoFactorEnrollmentsRepository,
            dispatcherProvider = dispatcherProvider
        )

    /**
     * Shares the same network service binding and the same repository instance as the
     * get-enrollments use case.
     */
    @Provides
    fun updateDefaultEnrollmentUseCase(
        twoFactorNetworkService: TwoFactorNetworkService,
        twoFactorEnrollmentsRepository: TwoFactorEnrollmentsRepository,
        dispatcherProvider: DispatcherProvider
    ): UpdateDefaultEnrollmentUseCase =
        UpdateDefaultEnrollmentUseCase(
            twoFactorNetworkService = twoFactorNetworkService,
            twoFactorEnrollmentsRepository = twoFactorEnrollmentsRepository,
            dispatcherProvider = dispatcherProvider
        )

    /**
     * Positional arguments follow the same service-then-dispatcher order as the other enrollment
     * use cases.
     */
    @Provides
    fun enrollEmailAuthUseCase(
        networkService: TwoFactorNetworkService,
        dispatcherProvider: DispatcherProvider
    ): TwoFactorEnrollEmailAuthUseCase =
        TwoFactorEnrollEmailAuthUseCase(networkService, dispatcherProvider)

    /**
     * Mirrors the email binding above for the phone enrollment use case.
     */
    @Provides
    fun enrollPhoneAuthUseCase(
        networkService: TwoFactorNetworkService,
        dispatcherProvider: DispatcherProvider
    ): TwoFactorEnrollPhoneAuthUseCase =
        TwoFactorEnrollPhoneAuthUseCase(networkService, dispatcherProvider)

    /**
     * Positional order is service, repository, dispatchers, and any change to the constructor's
     * parameter order must be mirrored here.
     */
    @Provides
    fun twoFactorDeleteEnrollmentUseCase(
        networkService: TwoFactorNetworkService,
        enrollmentsRepository: TwoFactorEnrollmentsRepository,
        dispatcherProvider: DispatcherProvider
    ): TwoFactorDeleteEnrollmentUseCase =
        TwoFactorDeleteEnrollmentUseCase(
            networkService,
            enrollmentsRepository,
            dispatcherProvider
        )

    /**
     * Takes the same three inputs in the same positional order as the general delete use case, and
     * also shares the scoped repository.
     */
    @Provides
    fun twoFactorDeleteSymantecCredentialUseCase(
        networkService: TwoFactorNetworkService,
        enrollmentsRepository: TwoFactorEnrollmentsRepository,
        dispatcherProvider: DispatcherProvider
    ): TwoFactorDeleteSymantecCredentialUseCase =
        TwoFactorDeleteSymantecCredentialUseCase(
            networkService,
            enrollmentsRepository,
            dispatcherProvider
        )


    /**
     * The only binding of the TwoFactorNetworkService interface in this module, so every use case
     * above receives the Ktor implementation built here. Dagger fails at compile time unless the
     * component also provides HttpClient and DefaultApiErrorHandler. Because this binding is
     * unscoped, each use case gets its own service instance wrapping the same client binding.
     */
    @Provides
    fun twoFactorNetworkService(
        client: HttpClient,
        defaultApiErrorHandler: DefaultApiErrorHandler
    ): TwoFactorNetworkService = KtorTwoFactorNetworkService(
        client = client,
        defaultApiErrorHandler = defaultApiErrorHandler
    )
}
