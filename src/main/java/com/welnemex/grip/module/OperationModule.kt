/*
 * Wires the app's networking layer into Dagger. The constructor's base URL, certificate-pinning
 * flag and verbose-logging flag feed every client and Retrofit API built here. Interceptors for
 * authentication, time-based passcodes, ETags and Chucker, plus one shared cookie jar, are
 * assembled into both an OkHttp builder and a Ktor HttpClient. The singleton OkHttpClient built
 * from that builder goes to the private retrofitApi helper, which makes a Retrofit service per API
 * type using that type's own JSON converters or an empty set. The module also provides the task
 * manager, task executor and dispatcher provider used by the task layer.
 */
package com.welnemex.grip.module

import android.content.Context

import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.ach.network.AchApi
import com.welnemex.android.aggtransfer.network.AggTransferApi
import com.welnemex.android.alert.network.AlertApi
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.alertconfig.api.AlertConfigApi
import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.deposit.network.DepositApi
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.depositaccount.network.DepositAccountApi
import com.welnemex.android.device.network.DeviceApi
import com.welnemex.android.document.network.DocumentApi
import com.welnemex.android.enrollment.network.UserEnrollmentApi
import com.welnemex.android.ensenta.api.EnsentaApi
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.highrisk.network.HighRiskApi
import com.welnemex.android.institution.network.InstitutionApi
import com.welnemex.android.institution.persistence.DeveloperOptionsManager
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.institutionlink.network.InstitutionLinkApi
import com.welnemex.android.membertransfer.network.MemberTransferApi
import com.welnemex.android.message.network.MessageApi
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.EtagInterceptor
import com.welnemex.android.network.authSetupConfig
import com.welnemex.android.network.gsonBuilder
import com.welnemex.android.network.httpClient
import com.welnemex.android.network.InMemoryCookieJar
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.retrofit
import com.welnemex.android.network.TaskExecutor
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.interceptor.AuthenticationInterceptor
import com.welnemex.android.network.interceptor.TimeBasedPasscodeInterceptor
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.network.taskmanager.OnTasksCancelledListener
import com.welnemex.android.network.taskmanager.OnTasksCompletedListener
import com.welnemex.android.network.taskmanager.TaskManager
import com.welnemex.android.network.totp.TimeBasedPasscodeGenerator
import com.welnemex.android.password.network.PasswordApi
import com.welnemex.android.payee.PayeeApi
import com.welnemex.android.payment.network.PaymentApi
import com.welnemex.android.payment.persistence.PaymentDao
import com.welnemex.android.paymentcard.network.PaymentCardApi
import com.welnemex.android.recovery.network.UserRecoveryApi
import com.welnemex.android.sharedpreferences.SharedPreferencesEtagRepository
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.android.sync.usecase.SyncRunner
import com.welnemex.android.task.network.TaskApi
import com.welnemex.android.task.usecase.TaskExecutorFactory
import com.welnemex.android.transaction.network.TransactionApi
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.transfer.legacy.network.TransferApi
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.transferaccount.persistence.TransferAccountLocalDataSource
import com.welnemex.android.travelnotice.network.TravelNoticesApi
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.useragreement.network.UserAgreementApi
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.GripBus
import com.welnemex.android.verification.network.VerificationApi
import com.welnemex.android.wire.network.WireApi
import com.welnemex.grip.util.AppDispatcherProvider
import com.chuckerteam.chucker.api.ChuckerInterceptor

import dagger.Lazy
import dagger.Module
import dagger.Provides

import io.ktor.client.HttpClient

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.CookieJar
import okhttp3.OkHttpClient

import retrofit2.Retrofit

/**
 * The class is open, and so are the providers for the Ktor client, the OkHttpClient and the
 * dispatcher provider, so a subclass can swap those bindings. The three constructor values are
 * fixed per module instance and many providers below read them.
 */
@Module
open class OperationModule(
	private val baseUrl: String,
	private val pinCertificates: Boolean,
	private val verboseHttpLogger: Boolean,
) {

  /**
   * Exposes the constructor's base URL under the name baseUrl, so other classes can inject the
   * same string that these Retrofit APIs are built on.
   */
  @Provides
  @Named("baseUrl")
  fun provideBaseUrl(): String {
    return baseUrl
  }

  /**
   * Unscoped, so each injection point gets a freshly built Ktor client. The ETag interceptor,
   * Chucker interceptor and cookie jar it receives are singletons from this module. The two auth
   * interceptors are unscoped, so each client gets new instances of them.
   */
  @Provides
  open fun provideHttpClient(
    authenticationInterceptor: AuthenticationInterceptor,
    timeBasedPasscodeInterceptor: TimeBasedPasscodeInterceptor,
    etagInterceptor: EtagInterceptor,
    cookieJar: CookieJar,
    chuckerInterceptor: ChuckerInterceptor,
  ): HttpClient {
    // Both parameters are non-null types, so this array always holds the ETag interceptor followed
    // by the Chucker interceptor, in that order, spread into the vararg below.
    val interceptors = listOfNotNull(etagInterceptor, chuckerInterceptor).toTypedArray()
    // Receives the same auth interceptors, cookie jar, pinning flag, logging flag and extra
    // interceptors as the OkHttp builder below, in the same argument order.
    return httpClient(
      authenticationInterceptor,
      timeBasedPasscodeInterceptor,
      cookieJar,
      pinCertificates,
      verboseHttpLogger,
      *interceptors,
    )
  }

  /**
   * Unscoped: each request for a builder gets a new one. Within this module only the singleton
   * provideOkHttpClient consumes it, so here it is built into a client once per component.
   */
  @Provides
  fun provideOkHttpClientBuilder(
    authenticationInterceptor: AuthenticationInterceptor,
    timeBasedPasscodeInterceptor: TimeBasedPasscodeInterceptor,
    etagInterceptor: EtagInterceptor,
    cookieJar: CookieJar,
    chuckerInterceptor: ChuckerInterceptor,
  ): OkHttpClient.Builder {
    val interceptors = listOfNotNull(etagInterceptor, chuckerInterceptor).toTypedArray()
    // authSetupConfig runs as an extension inside apply and configures this builder in place;
    // apply then returns the configured builder itself.
    return OkHttpClient.Builder().apply {
      authSetupConfig(
       authenticationInterceptor,
        timeBasedPasscodeInterceptor,
       cookieJar,
       pinCertificates,
       verboseHttpLogger,
       *interceptors,
      )
    }
  }

  /**
   * Singleton, so the builder becomes one OkHttpClient per component. Every Retrofit API below
   * shares its connection pool and interceptors. Later changes made to some other injected builder
   * never reach this client.
   */
  @Provides
  @Singleton
  open fun provideOkHttpClient(clientBuilder: OkHttpClient.Builder): OkHttpClient {
    return clientBuilder.build()
  }

  @Provides
  @Singleton
  fun provideChuckerInterceptor(@ForApplication context: Context): ChuckerInterceptor {
    return ChuckerInterceptor(context)
  }

  @Provides
  @Singleton
  fun provideEtagInterceptor(etagRepository: EtagRepository): EtagInterceptor {
    return EtagInterceptor(etagRepository)
  }

  /**
   * Unscoped: each passcode interceptor that Dagger builds receives its own generator instance.
   */
  @Provides
  fun provideTimeBasedPasscodeGenerator(): TimeBasedPasscodeGenerator {
    return TimeBasedPasscodeGenerator()
  }

  /**
   * Both arguments are Dagger Lazy handles, so TokenLocalDataSource and the time provider are
   * created only when the interceptor first invokes the wrapping lambda, not when the interceptor
   * is built. Each Lazy then returns the same instance on later calls.
   */
  @Provides
  fun provideAuthenticationInterceptor(
    tokenLocalDataSource: Lazy<TokenLocalDataSource>,
    timeProvider: Lazy<DateUtil.CurrentTimeProvider>,
  ): AuthenticationInterceptor {
    // The user agent lambda reads ApiServiceVariables.userAgent on every call, so a value assigned
    // after this interceptor is built is still picked up. The client id and secret lambdas return
    // fixed literals.
    return AuthenticationInterceptor(
      tokenLocalDataSource = { tokenLocalDataSource.get() },
      timeProvider = { timeProvider.get() },
      userAgentProvider = { ApiServiceVariables.userAgent },
      clientIdProvider = { "CLIENT_ID_PLACEHOLDER" },
      clientSecretProvider = { "CLIENT_SECRET_PLACEHOLDER" },
    )
  }

  /**
   * Token storage uses the same Lazy wrapping as in the authentication interceptor, which defers
   * its creation to first use. The generator is passed directly because it is cheap and unscoped.
   */
  @Provides
  fun provideTimeBasedPasscodeInterceptor(
    tokenLocalDataSource: Lazy<TokenLocalDataSource>,
    timeBasedPasscodeGenerator: TimeBasedPasscodeGenerator,
  ): TimeBasedPasscodeInterceptor {
    return TimeBasedPasscodeInterceptor(
      tokenLocalDataSource = { tokenLocalDataSource.get() },
      timeBasedPasscodeGenerator = timeBasedPasscodeGenerator,
    )
  }

  /**
   * Singleton, so the OkHttp builder and the Ktor client are handed the same jar instance and
   * therefore the same stored cookies.
   */
  @Provides
  @Singleton
  fun provideCookieJar(): CookieJar {
    return InMemoryCookieJar()
  }

  /**
   * Open and unscoped: each injection gets a new AppDispatcherProvider, and a subclass can
   * override this method to supply other dispatchers.
   */
  @Provides
  open fun provideDispatcherProvider(): DispatcherProvider = AppDispatcherProvider()

  /**
   * Binds the EtagRepository interface to the SharedPreferences-backed implementation that Dagger
   * constructs. The Singleton scope keeps it to one instance.
   */
  @Provides
  @Singleton
  fun provideEtagRepository(
    sharedPreferencesEtagRepository: SharedPreferencesEtagRepository,
  ): EtagRepository = sharedPreferencesEtagRepository

  /**
   * Singleton, so every caller shares one TaskManager with its cancelled and completed listeners.
   * It captures whichever dispatcher provider was injected when it was first created.
   */
  @Singleton
  @Provides
  fun provideTaskManager(
    onTasksCancelledListener: OnTasksCancelledListener,
    onTasksCompletedListener: OnTasksCompletedListener,
    dispatcherProvider: DispatcherProvider,
  ) = TaskManager(
    cancelledListener = onTasksCancelledListener,
    completedListener = onTasksCompletedListener,
    dispatcherProvider = dispatcherProvider,
  )

  /**
   * Unscoped, so each injection builds a new TaskExecutorFactory over the same data sources, DAOs
   * and sync helpers, exposed only as TaskExecutor. SyncRunner is passed as a lambda over a Dagger
   * Lazy, so it is constructed only when the factory first calls that lambda, and the same
   * instance is reused after that.
   */
  @Provides
  fun taskExecutor(
    api: TaskApi,
    bus: GripBus,
    alertLocalDataSource: AlertLocalDataSource,
    accountLocalDataSource: AccountLocalDataSource,
    depositLocalDataSource: DepositLocalDataSource,
    institutionLocalDataSource: InstitutionLocalDataSource,
    paymentDao: PaymentDao,
    syncStatusModel: SyncStatusModel,
    syncTimingCoordinator: SyncTimingCoordinator,
    syncRunner: Lazy<SyncRunner>,
    transactionDao: TransactionDao,
    transferAccountLocalDataSource: TransferAccountLocalDataSource,
    transferLocalDataSource: TransferLocalDataSource,
    userDao: UserDao,
    developerOptionsManager: DeveloperOptionsManager,
    defaultApiErrorHandler: DefaultApiErrorHandler,
  ): TaskExecutor = TaskExecutorFactory(
    api = api,
    bus = bus,
    alertLocalDataSource = alertLocalDataSource,
    accountLocalDataSource = accountLocalDataSource,
    depositLocalDataSource = depositLocalDataSource,
    institutionLocalDataSource = institutionLocalDataSource,
    paymentDao = paymentDao,
    syncStatusModel = syncStatusModel,
    syncTimingCoordinator = syncTimingCoordinator,
    syncRunner = { syncRunner.get() },
    transactionDao = transactionDao,
    transferAccountLocalDataSource = transferAccountLocalDataSource,
    transferLocalDataSource = transferLocalDataSource,
    userDao = userDao,
    developerOptionsManager = developerOptionsManager,
    defaultApiErrorHandler = defaultApiErrorHandler,
  )

  /**
   * Calling retrofitApi on TaskApi uses TaskApi's companion object as the
   * NetworkConversionProvider, so this API's Gson gets TaskApi's own serializers and
   * deserializers. The declared return type fixes which interface is created.
   */
  @Provides
  fun provideTaskApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): TaskApi {
    return TaskApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  /**
   * EmptyConversionProvider contributes no custom serializers or deserializers. U is inferred as
   * AchApi from the declared return type.
   */
  @Provides
  fun provideAchApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): AchApi {
    return EmptyConversionProvider.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideDeviceApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): DeviceApi {
    return EmptyConversionProvider.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  /**
   * Like every provider in this block, it is unscoped: each injection builds a new Gson and a new
   * Retrofit instance over the shared singleton OkHttpClient.
   */
  @Provides
  fun provideExternalTransferAccountsApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): ExternalTransferAccountsApi {
    return ExternalTransferAccountsApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideUserApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): UserApi {
    return UserApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideInstitutionApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): InstitutionApi {
    return InstitutionApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideInstitutionLinkApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): InstitutionLinkApi {
    return InstitutionLinkApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideMessageApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): MessageApi {
    return MessageApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideAccountApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): AccountApi {
    return AccountApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  /**
   * AlertApi is built with no custom converters, through the same empty provider as AchApi and
   * DeviceApi.
   */
  @Provides
  fun provideAlertApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): AlertApi {
    return EmptyConversionProvider.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun providePaymentApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): PaymentApi {
    return EmptyConversionProvider.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  /**
   * PaymentCardApi supplies its converters from its own companion, unlike PaymentApi just above,
   * which uses the empty provider.
   */
  @Provides
  fun providePaymentCardApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): PaymentCardApi {
    return PaymentCardApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideWireApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): WireApi {
    return EmptyConversionProvider.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideDepositAccountApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): DepositAccountApi {
   return DepositAccountApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideDepositApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): DepositApi {
   return DepositApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideDocumentApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): DocumentApi {
   return DocumentApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideTransactionApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): TransactionApi {
   return TransactionApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideMemberTransferApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): MemberTransferApi {
   return MemberTransferApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun providePasswordApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): PasswordApi {
   return PasswordApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideEnrollmentApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): UserEnrollmentApi {
   return UserEnrollmentApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideRecoveryApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): UserRecoveryApi {
   return UserRecoveryApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideSignInApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): SignInApi {
   return SignInApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideAggTransferApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): AggTransferApi {
    return AggTransferApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideTransferApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): TransferApi {
    return TransferApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideTravelNoticesApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): TravelNoticesApi {
   return TravelNoticesApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideHighRiskApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): HighRiskApi {
   return HighRiskApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideVerificationApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): VerificationApi {
   return VerificationApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideUserAgreementApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): UserAgreementApi {
   return UserAgreementApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideSyncApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): SyncApi {
   return SyncApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  @Provides
  fun provideDashboardApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): DashboardApi {
   return DashboardApi.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  /**
   * Built straight on Retrofit.Builder instead of retrofitApi. No converter factory is added and
   * no dispatcher provider is passed, so only Retrofit's built-in conversions apply to this
   * interface's request and response types.
   */
  @Provides
  fun provideAlertConfigApi(okHttpClient: OkHttpClient): AlertConfigApi {
    return Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(okHttpClient)
      .build()
      .create(AlertConfigApi::class.java)
  }

  /**
   * Uses the same plain Retrofit setup as AlertConfigApi and still shares the singleton
   * OkHttpClient with its interceptors and cookie jar.
   */
  @Provides
  fun provideEnsentaApi(okHttpClient: OkHttpClient): EnsentaApi {
    return Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(okHttpClient)
      .build()
      .create(EnsentaApi::class.java)
  }

  /**
   * Like AchApi, DeviceApi, AlertApi, PaymentApi and WireApi, this API goes through
   * EmptyConversionProvider.
   */
  @Provides
  fun providePayeeApi(
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): PayeeApi {
    return EmptyConversionProvider.retrofitApi(baseUrl, okHttpClient, dispatcherProvider)
  }

  /**
   * U is reified, so the inline body can call U::class.java at each call site, and each caller's
   * return type chooses the service interface. The receiver T only supplies converter lists. The
   * baseUrl parameter shadows the module property, and every caller passes that property. For
   * example, provideTaskApi calls it on TaskApi's companion with U as TaskApi, so TaskApi's
   * converters go into Gson and create(TaskApi::class.java) returns the service.
   */
  private inline fun <T : NetworkConversionProvider, reified U> T.retrofitApi(
    baseUrl: String,
    okHttpClient: OkHttpClient,
    dispatcherProvider: DispatcherProvider,
  ): U {
    // A new Gson is created on each call from the receiver's serializer and deserializer lists.
    // The shared WelnemexJsonBuilder Json instance is passed unchanged to every API built here.
    return retrofit(
      baseUrl = baseUrl,
      gson = gsonBuilder(
        serializers = serializers,
        deserializers = deserializers,
      ).create(),
      json = WelnemexJsonBuilder.sharedJson,
      okHttpClient = okHttpClient,
      dispatchers = dispatcherProvider,
    ).create(U::class.java)
  }

  // Conversion provider for APIs that need no custom JSON (de)serializers
  private object EmptyConversionProvider : NetworkConversionProvider {
    /**
     * Both lists are empty and never change, so all six APIs built through this object get the
     * same converter setup.
     */
    override val serializers: List<JsonNodeSerializer<*>> = emptyList()
    override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
  }
}
