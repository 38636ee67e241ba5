/*
 * Decides where the documents entry point should send the user. Seven streams are merged: primary
 * institution, account institution links, institution document settings, document settings data,
 * disclosure, disclosure acceptance and current user. On each combined emission the code picks one
 * destination: an institution web link in a custom tab, the document list, the disclosure screen,
 * an enrollment screen, or an error dialog. Navigation goes out as one-shot events, and dialogs go
 * into viewState. onDialogClicked reads the type of the dialog currently stored there to decide
 * what a button does.
 */
package com.welnemex.android.document.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple7
import arrow.core.toOption
import arrow.generic.coproduct2.Coproduct2
import arrow.generic.coproduct2.fold

import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.common.navigation.CommonDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.document.R
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.document.model.DocumentsNotificationMethod
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.model.isEnrolled
import com.welnemex.android.document.model.isEnrollmentEnabled
import com.welnemex.android.document.navigation.DocumentDestinations
import com.welnemex.android.document.network.UserDocumentDisclosureAcceptance
import com.welnemex.android.document.persistence.DocumentDisclosureManager
import com.welnemex.android.document.usecase.ObserveDocumentSettingsDataUseCase
import com.welnemex.android.document.usecase.ObserveInstitutionDocumentSettingsUseCase
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.navigation.InstitutionDestinations
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkForAccountUrlUseCaseResult
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCase
import com.welnemex.android.institutionlink.usecase.GetInstitutionLinkUrlUseCaseResult
import com.welnemex.android.institutionlink.usecase.ObserveAccountInstitutionLinksUseCase
import com.welnemex.android.institutionlink.usecase.Params
import com.welnemex.android.user.model.UserVo
import com.welnemex.android.user.persistence.UserDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.combine

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.withContext

/**
 * id is the account the screen was opened for, or null when no account was chosen.
 * startedForEnrollment forces the enrollment-settings route once disclosure checks pass.
 */
class DocumentRoutingViewModel(
    private val dispatchers: DispatcherProvider,
    private val getAccountsUseCase: GetAccountsUseCase,
    private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
    private val getInstitutionLinkForAccountUrlUseCase: GetInstitutionLinkForAccountUrlUseCase,
    observeAccountInstitutionLinksUseCase: ObserveAccountInstitutionLinksUseCase,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    observeDocumentSettingsDataUseCase: ObserveDocumentSettingsDataUseCase,
    observeInstitutionDocumentSettingsUseCase: ObserveInstitutionDocumentSettingsUseCase,
    documentDisclosureManager: DocumentDisclosureManager,
    userDao: UserDao,
    id: AccountId?,
    startedForEnrollment: Boolean
) : ViewModel() {
    /**
     * Begins with a placeholder title and no dialog. The title is replaced as soon as institution
     * document settings are present. The dialog is a pair whose first element tells
     * onDialogClicked how to react.
     */
    val viewState = NonNullMutableLiveData(
        DocumentRoutingViewState(documentsTitle = "".asStringProvider(), dialog = null)
    )
    /**
     * Carries one-shot navigation commands, so each routing decision is acted on once rather than
     * replayed from state.
     */
    val navigation = NavigationLiveEvent()

    private val disposable = CompositeDisposable()

    init {
        // The null filter on the primary institution means nothing is emitted until an institution
        // exists. The disclosure and acceptance Options are turned into nullables with orNull, so
        // an absent disclosure or acceptance arrives here as null.
        combine(
            observePrimaryInstitutionUseCase.observe().filterNotNull(),
            observeAccountInstitutionLinksUseCase.observe(),
            observeInstitutionDocumentSettingsUseCase.observe(),
            observeDocumentSettingsDataUseCase.observe(),
            documentDisclosureManager.observeDocumentDisclosure().asFlow(),
            documentDisclosureManager.observeUserDocumentDisclosureAcceptance().asFlow(),
            userDao.observeRequiredCurrentUser().asFlow()
        ) { a, b, c, d, e, f, g -> Tuple7(a, b, c, d, e.orNull(), f.orNull(), g) }
            .observeWithViewModel(this, dispatchers) {
                // a through g map in order to these seven names. The two Option-derived values may
                // be null.
                val (institution, linkMapEvent, settingsEvent, settingsDataEvent, disclosure, acceptance, currentUser) = it
                // Institution document settings only count when the institution's abilities allow
                // electronic documents. Otherwise they are treated as absent, which sends the user
                // to the institution's web link.
                val settingsData = if (institution.abilities.electronicDocumentsEnabled) {
                    settingsEvent
                } else {
                    null
                }
                // Routing falls into two paths. With no usable settings, the user goes to the
                // external link. With settings, the branches below are checked in order and the
                // first match wins.
                when (val settingsOption = settingsData.toOption()) {
                    is None -> {
                        navigateToDocumentsInstitutionLink(institution, linkMapEvent)
                    }
                    is Some -> {
                        // The title is set before any branch runs, so the error or notification
                        // dialogs also see the institution's documents title.
                        viewState.applyUpdate {
                            copy(documentsTitle = settingsOption.value.documentsTitle.asStringProvider())
                        }
                        // When enrollment is disabled, disclosure and enrollment checks are
                        // skipped entirely and the user goes straight to the documents list or SSO
                        // link.
                        if (!settingsOption.value.isEnrollmentEnabled()) {
                            navigateToDocumentsList(settingsOption.value, this, institution, linkMapEvent, id)
                        } else if (settingsDataEvent == null) {
                            // Enrollment is enabled but no per-account or institution settings
                            // data has arrived, so enrollment state cannot be judged.
                            showGenericError()
                        } else if (disclosureAcceptanceRequired(disclosure, acceptance)) {
                            navigation.navigate(
                                NavDslDirection(
                                    DocumentDestinations.Documents.Routing.toDisclosure,
                                    DocumentDestinations.Documents.Disclosure.Args
                                )
                            )
                        } else if (startedForEnrollment) {
                            // With startedForEnrollment, the enrollment-settings route is taken
                            // whether or not the user is already enrolled.
                            navigateToEnrollment(
                                this,
                                settingsOption.value,
                                currentUser,
                                id,
                                startedForEnrollment,
                                DocumentDestinations.Documents.Routing.toEnrollmentSettings
                            )
                        } else if (enrollmentRequired(id, settingsDataEvent)) {
                            navigateToEnrollment(
                                this,
                                settingsOption.value,
                                currentUser,
                                id,
                                startedForEnrollment,
                                DocumentDestinations.Documents.Routing.toEnrollment
                            )
                        } else {
                            // This is reached when enrollment is enabled, the disclosure is
                            // accepted or absent, and no enrollment is needed.
                            navigateToDocumentsList(settingsOption.value, this, institution, linkMapEvent, id)
                        }
                    }
                }
            }
    }

    /**
     * Acceptance is needed only when a disclosure exists and the stored acceptance is missing or
     * belongs to another disclosure. For example, disclosure id 5 with acceptance id 4 gives true.
     * No disclosure gives false whatever the acceptance.
     */
    private fun disclosureAcceptanceRequired(
        documentDisclosure: DocumentDisclosure?,
        userDocumentDisclosureAcceptance: UserDocumentDisclosureAcceptance?
    ): Boolean = documentDisclosure != null && (
            userDocumentDisclosureAcceptance == null ||
                    userDocumentDisclosureAcceptance.id != documentDisclosure.id
            )

    /**
     * The settings are either a per-account list or one user-wide settings object.
     */
    private fun enrollmentRequired(
        btapId: AccountId?,
        settingsEvent: Coproduct2<List<AccountDocumentsSettings>, DocumentsSettings>
    ): Boolean = settingsEvent.fold(
        { accountDocumentsSettings ->
            if (btapId == null) {
                // With no account chosen, enrollment is needed only if no account is enrolled. An
                // empty list also gives true.
                accountDocumentsSettings.none { it.isEnrolled() }
            } else {
                // With an account chosen, enrollment is needed only if that account appears in the
                // list unenrolled. If the account is missing from the list, the result is false
                // and the user goes to the document list.
                accountDocumentsSettings.any {
                    it.accountId == btapId && !it.isEnrolled()
                }
            }
        },
        { documentsSettings ->
            !documentsSettings.isEnrolled()
        }
    )

    /**
     * Checks whether the user can receive at least one of the notification methods the institution
     * supports.
     */
    private fun userHasValidNotificationMethod(
        supportedNotificationMethods: Set<DocumentsNotificationMethod>,
        currentUser: UserVo
    ): Boolean = if (supportedNotificationMethods.isEmpty()) {
        // An institution that lists no methods places no requirement on the user.
        true
    } else {
        // For example, supported {EMAIL, PHONE} with a blank email and a filled phone number gives
        // true. Supported {EMAIL} with a blank email gives false.
        supportedNotificationMethods.any {
            when (it) {
                DocumentsNotificationMethod.EMAIL -> !currentUser.email.isNullOrBlank()
                DocumentsNotificationMethod.PHONE -> !currentUser.phoneNumber.isNullOrBlank()
                // Opting out of notifications needs no contact detail, so its presence in the set
                // always satisfies the check.
                DocumentsNotificationMethod.NO_NOTIFY -> true
            }
        }
    }

    /**
     * Opens the institution's documents website in a custom tab. An institution-wide DOCUMENTS
     * link is preferred, with an account-specific DOCUMENTS_BY_ACCOUNT link as the fallback.
     */
    private fun navigateToDocumentsInstitutionLink(
        institution: PrimaryInstitution,
        accountLinkMap: Map<InstitutionLink, List<AccountId>>
    ) {
        // This can run again on every combined emission, so both link use cases are told to cancel
        // existing work before a new lookup begins.
        getInstitutionLinkUrlUseCase.cancelExistingWork()
        getInstitutionLinkForAccountUrlUseCase.cancelExistingWork()

        val documentLink = institution.institutionLinks
            .firstOrNull { it.type == InstitutionLinkType.DOCUMENTS }

        // A DOCUMENTS link without an id is handled like having no such link, and the
        // account-level fallback is tried.
        if (documentLink?.id != null) {
            // Only Success navigates and only Failure shows an error. Any other result type is
            // ignored.
            getInstitutionLinkUrlUseCase.execute(documentLink.id) { result ->
                if (result is GetInstitutionLinkUrlUseCaseResult.Success) {
                    navigation.navigate(
                        NavDslDirection(
                            DocumentDestinations.Documents.Routing.toCustomTab,
                            CommonDestinations.CustomTab.Args(result.url)
                        )
                    )
                } else if (result == GetInstitutionLinkUrlUseCaseResult.Failure) {
                    showGenericError()
                }
            }

        } else {
            // The first DOCUMENTS_BY_ACCOUNT entry in the map's iteration order is used. Its value
            // lists the accounts that link serves.
            val documentLinkByAccount = accountLinkMap.entries
                .firstOrNull { it.key.type == InstitutionLinkType.DOCUMENTS_BY_ACCOUNT }
            // Neither an institution link nor an account link exists, so there is nowhere to send
            // the user.
            if (documentLinkByAccount == null) {
                showGenericError()
            } else {
                // Launched in viewModelScope so the account lookup is cancelled with the view
                // model. The lookup runs on the IO dispatcher.
                viewModelScope.launch {
                    // First linked account in display order
                    val documentLinkAccountId = withContext(dispatchers.io) {
                        val accounts = getAccountsUseCase.run()
                        // Only fetched accounts whose ids appear in the link's account list are
                        // considered. They are ordered with the institution-aware
                        // AccountComparator, and the first one's id is taken.
                        accounts.filter { documentLinkByAccount.value.contains(it.id) }
                            .sortedWith(AccountComparator(institution.id))
                            .first()
                            .id
                    }

                    // The account-specific URL needs both the link id and the chosen account id.
                    getInstitutionLinkForAccountUrlUseCase.execute(
                        Params(
                            documentLinkByAccount.key.id,
                            documentLinkAccountId
                        )
                    ) { result ->
                        if (result is GetInstitutionLinkForAccountUrlUseCaseResult.Success) {
                            navigation.navigate(
                                NavDslDirection(
                                    DocumentDestinations.Documents.Routing.toCustomTab,
                                    CommonDestinations.CustomTab.Args(result.url)
                                )
                            )
                        } else if (result == GetInstitutionLinkForAccountUrlUseCaseResult.Failure) {
                            showGenericError()
                        }
                    }
                }
            }

        }
    }

    /**
     * The JUST_DISMISS type means every button on this dialog leads back out of routing.
     */
    private fun showGenericError() {
        viewState.applyUpdate {
            copy(
                dialog = DocumentRoutingDialogType.JUST_DISMISS to ConfirmationDialogViewState(
                    message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                )
            )
        }
    }

    /**
     * The POSITIVE_SHOW_SUPPORT type makes the positive "contact" button open support, while any
     * other button backs out.
     */
    private fun showNoValidNotificationMethods() {
        viewState.applyUpdate {
            copy(
                dialog = DocumentRoutingDialogType.POSITIVE_SHOW_SUPPORT to ConfirmationDialogViewState(
                    title = StringProvider.stringProviderForResource(R.string.no_way_to_notify),
                    message = StringProvider.stringProviderForResource(R.string.no_enrollment_methods_message),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.contact),
                    negativeButtonText = StringProvider.stringProviderForResource(R.string.close),
                )
            )
        }
    }

    /**
     * The reaction depends on which dialog is stored in viewState, not on the button alone. With
     * no dialog stored, clicks are ignored.
     */
    fun onDialogClicked(button: DialogButton) {
        when (viewState.value.dialog?.first) {
            // The positive button opens institution support. Every other button leaves the routing
            // screen.
            DocumentRoutingDialogType.POSITIVE_SHOW_SUPPORT -> when (button) {
                DialogButton.POSITIVE -> navigation.navigate(
                    NavDslDirection(
                        DocumentDestinations.Documents.Routing.toSupport,
                        InstitutionDestinations.Support.Args
                    )
                )
                else -> onDialogCancelled()
            }
            DocumentRoutingDialogType.JUST_DISMISS -> onDialogCancelled()
            null -> Unit
        }
    }

    /**
     * Routing has no content of its own, so dismissing a dialog leaves the screen.
     */
    fun onDialogCancelled() {
        navigation.navigateBack()
    }

    fun onNavigateBack() {
        navigation.navigateBack()
    }

    /**
     * Releases the disposable and clears both link use cases so their callbacks no longer reach
     * this view model.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
        getInstitutionLinkUrlUseCase.clear()
        getInstitutionLinkForAccountUrlUseCase.clear()
    }

    /**
     * Holds the shared dependencies so the per-screen arguments, the account id and the enrollment
     * flag, can be supplied later through create.
     */
    class Factory(
        private val dispatchers: DispatcherProvider,
        private val getAccountsUseCase: GetAccountsUseCase,
        private val getInstitutionLinkUrlUseCase: GetInstitutionLinkUrlUseCase,
        private val getInstitutionLinkForAccountUrlUseCase: GetInstitutionLinkForAccountUrlUseCase,
        private val observeAccountInstitutionLinksUseCase: ObserveAccountInstitutionLinksUseCase,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val observeDocumentSettingsDataUseCase: ObserveDocumentSettingsDataUseCase,
        private val observeInstitutionDocumentSettingsUseCase: ObserveInstitutionDocumentSettingsUseCase,
        private val documentDisclosureManager: DocumentDisclosureManager,
        private val userDao: UserDao
    ) {
        /**
         * Each call builds a provider factory for one account and enrollment-flag combination.
         */
        fun create(id: AccountId?, startedForEnrollment: Boolean): ViewModelProvider.Factory = viewModelFactory {
            DocumentRoutingViewModel(
                dispatchers,
                getAccountsUseCase,
                getInstitutionLinkUrlUseCase,
                getInstitutionLinkForAccountUrlUseCase,
                observeAccountInstitutionLinksUseCase,
                observePrimaryInstitutionUseCase,
                observeDocumentSettingsDataUseCase,
                observeInstitutionDocumentSettingsUseCase,
                documentDisclosureManager,
                userDao,
                id,
                startedForEnrollment
            )
        }
    }

    /**
     * With native enrollment SSO, the documents list is the institution's web link, not the in-app
     * list. Otherwise the in-app list opens with the raw account id, which is null when no account
     * was chosen.
     */
    private fun navigateToDocumentsList(
        it: InstitutionDocumentsSettings,
        viewModel: DocumentRoutingViewModel,
        institution: PrimaryInstitution,
        linkMapEvent: Map<InstitutionLink, List<AccountId>>,
        id: AccountId?
    ) {
        if (it.documentsNativeEnrollmentSSO) {
            viewModel.navigateToDocumentsInstitutionLink(institution, linkMapEvent)
        } else if (!it.documentsNativeEnrollmentSSO) {
            viewModel.navigation.navigate(
                NavDslDirection(
                    DocumentDestinations.Documents.Routing.toDocumentList,
                    DocumentDestinations.Documents.DocumentList.Args(id?.id)
                )
            )
        }
    }

    /**
     * routerId chooses between the enrollment and enrollment-settings destinations. Both routes
     * share the same notification-method gate and arguments.
     */
    private fun navigateToEnrollment(
        viewModel: DocumentRoutingViewModel,
        it: InstitutionDocumentsSettings,
        currentUser: UserVo,
        id: AccountId?,
        startedForEnrollment: Boolean,
        routerId: Int
    ) {
        // Enrollment is blocked when the user has no contact detail matching any supported
        // notification method.
        val hasValidNotificationMethods = viewModel.userHasValidNotificationMethod(
            it.supportedNotificationMethods,
            currentUser
        )
        if (!hasValidNotificationMethods) {
            // This shows the support dialog instead of navigating. Its buttons are then handled by
            // onDialogClicked.
            viewModel.showNoValidNotificationMethods()
        } else if (hasValidNotificationMethods) {
            // The account id and the enrollment flag are passed on so the enrollment flow knows
            // its scope and entry mode.
            viewModel.navigation.navigate(
                NavDslDirection(
                    routerId,
                    DocumentDestinations.Documents.EnrollmentProcess.Args(
                        id?.id,
                        startedForEnrollment = startedForEnrollment
                    )
                )
            )
        }
    }
}
