/*
 * Runs the "add a connection" screen. It watches the primary institution, builds the list of
 * connection options from its links and abilities, and publishes that list with progress and
 * error-dialog flags as one immutable view state. A user's choice does one of three things: it
 * emits a ConnectionProcess, it navigates, or it fetches a link URL in the background before
 * emitting. Every later change to viewState goes through performUpdate, which copies the current
 * state, so each change keeps the other fields. The nested Factory builds the model through a
 * fragment-scoped ViewModelProvider and fixes the override process and links-only mode at
 * creation.
 */
package com.welnemex.grip.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.externaltransferaccount.navigation.ExternalTransferAccountDestinations
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institution.model.InstitutionLinkType
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.institutionlink.usecase.InstitutionLinkService
import com.welnemex.android.institutionlink.usecase.InstitutionLinkUrlResult
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.Logs
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.grip.GripApplication
import com.welnemex.grip.R
import com.welnemex.grip.adapter.institutionconnection.InstitutionConnectionType
import com.welnemex.grip.adapter.institutionconnection.InstitutionConnectionType.AddAccount
import com.welnemex.grip.adapter.institutionconnection.InstitutionConnectionType.AddConnectionViaLink
import com.welnemex.grip.adapter.institutionconnection.InstitutionConnectionType.AddExternalTransferAccount
import com.welnemex.grip.adapter.institutionconnection.InstitutionConnectionType.AddUser
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The two constructor arguments that are not properties are only read during init. The flow
 * callback captures showOnlyInstitutionLinks and reuses it on every institution emission.
 */
class BaseAddConnectionViewModel(
    connectionProcessOverride: ConnectionProcess?,
    showOnlyInstitutionLinks: Boolean,
    val institutionLinkService: InstitutionLinkService,
    val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    val schedulers: SchedulerProvider,
    val dispatchers: DispatcherProvider,
    application: GripApplication
) : AndroidViewModel(application), AddConnectionViewModel {
    /**
     * Starts with the generic add-account title, an empty list, no progress and no dialog, so the
     * screen has a valid state before the first institution arrives.
     */
    override val viewState = NonNullMutableLiveData(
        AddConnectionViewState(
            toolbarTitle = StringProvider.stringProviderForResource(R.string.add_account),
            connections = listOf(),
            showProgressForRetrievingLink = false,
            dialogState = null
        )
    )
    /**
     * Receives the process to start. It is set from init, from updateState when exactly one
     * built-in option exists, and from the selection and link handlers.
     */
    override val connectionProcess = SingleLiveEvent<ConnectionProcess>()
    override val navigate = NavigationLiveEvent()

    /**
     * Holds the link-URL subscriptions so onCleared can dispose them. The institution flow is tied
     * to the view model through observeWithViewModel instead.
     */
    private val disposable = CompositeDisposable()

    init {
        // An override set here is published before any institution is observed. For example,
        // createForAddUser starts the add-user process straight away.
        connectionProcessOverride?.let { connectionProcess.value = it }
        // distinctUntilChanged skips repeated equal institutions, so the list is not rebuilt and a
        // lone option is not relaunched for identical values.
        observePrimaryInstitutionUseCase.observe()
            .distinctUntilChanged()
            .observeWithViewModel(this, dispatchers) { institution ->
                updateState(institution, showOnlyInstitutionLinks)
            }
    }

    private fun updateState(
        institution: PrimaryInstitution,
        showOnlyInstitutionLinks: Boolean
    ) {
        // In links-only mode the title becomes the institution's account-opening label. Otherwise
        // the initial add-account title stays.
        if (showOnlyInstitutionLinks) {
            performUpdate {
                it.copy(
                    toolbarTitle = institution.messages.accountOpeningLinksLabelText.asStringProvider()
                )
            }
        }
        // The list is built in this order: account-opening links, loan-opening links, power-loan
        // applications and power-share links, each group sorted by title, then the built-in
        // options. Links of any other type are left out.
        val connections = mutableListOf<InstitutionConnectionType>()
        institution.institutionLinks.filter {
            it.type == InstitutionLinkType.ACCOUNT_OPENING
        }.sortedWith(titleSorter())
            .mapTo(connections) {
                // Account-opening links show the launcher icon with no tint. The link groups below
                // use a document or split graphic tinted with the body text color attribute.
                AddConnectionViaLink(it, R.mipmap.ic_launcher, null)
            }

        institution.institutionLinks.filter {
            it.type == InstitutionLinkType.LOAN_ACCOUNT_OPENING
        }.sortedWith(titleSorter())
            .mapTo(connections) {
                AddConnectionViaLink(it, R.drawable.graphic_document, R.attr.body_text_theme_color)
            }

        institution.institutionLinks.filter {
            it.type == InstitutionLinkType.POWER_LOAN_APPLICATION
        }.sortedWith(titleSorter())
            .mapTo(connections) {
                AddConnectionViaLink(it, R.drawable.graphic_document, R.attr.body_text_theme_color)
            }

        institution.institutionLinks.filter {
            it.type == InstitutionLinkType.POWER_SHARE
        }.sortedWith(titleSorter())
            .mapTo(connections) {
                AddConnectionViaLink(it, R.drawable.graphic_split, R.attr.body_text_theme_color)
            }
        // Built-in options are added only outside links-only mode, so links-only mode can never
        // auto-launch AddAccount or AddUser.
        if (!showOnlyInstitutionLinks) {
            if (institution.abilities.externalAccountsEnabled) {
                connections.add(AddAccount)
            }
            // Either transfer direction is enough to offer the external transfer option.
            if (institution.abilities.externalTransferInbound || institution.abilities.externalTransferOutbound) {
                connections.add(AddExternalTransferAccount)
            }
            if (institution.abilities.switchUserEnabled) {
                connections.add(AddUser)
            }
        }
        // Example: an institution with no links and only switchUserEnabled yields [AddUser]. The
        // add-user process then starts with skipListDisplay = true, and the list state is left
        // unchanged. A lone link or a lone external-transfer option still falls through to the
        // list.
        if (connections.size == 1) {
            //Launch a single add-account or add-user option immediately
            val item = connections[0]
            if (item is AddAccount) {
                connectionProcess.value =
                    ConnectionProcess.AddAccount(skipListDisplay = true)
            } else if (item is AddUser) {
                connectionProcess.value =
                    ConnectionProcess.AddUser(
                        skipListDisplay = true
                    )
            } else {
                performUpdate {
                    it.copy(connections = connections)
                }
            }
        } else {
            performUpdate {
                it.copy(connections = connections)
            }
        }
    }

    /**
     * Orders links by the natural compareTo ordering of their titles. Links with equal titles keep
     * their original relative order, because sortedWith is stable.
     */
    private fun titleSorter() = Comparator<InstitutionLink> { o1, o2 -> o1.title.compareTo(o2.title) }

    /**
     * A manual choice passes skipListDisplay = false, unlike the automatic single-option launch in
     * updateState.
     */
    override fun onAddAccountSelected() {
        connectionProcess.value = ConnectionProcess.AddAccount(
            skipListDisplay = false
        )
    }

    override fun onAddUserSelected() {
        connectionProcess.value = ConnectionProcess.AddUser(
            skipListDisplay = false
        )
    }

    /**
     * Unlike the other options, this one navigates directly instead of emitting a
     * ConnectionProcess.
     */
    override fun onAddExternalTransferAccountSelected() {
        navigate.navigate(
            AccountDestinations.AccountProcessContainer.toExternalTransferAccountSetup,
            ExternalTransferAccountDestinations.CreateExternalTransferAccountProcess.Args
        )
    }

    override fun onInstitutionLinkSelected(link: InstitutionLink) {
        // The progress flag goes on before the request. The Success branch and the failure dialog
        // both turn it off.
        performUpdate {
            it.copy(showProgressForRetrievingLink = true)
        }
        // The lookup is subscribed on the io scheduler and its result is delivered on the ui
        // scheduler, where the LiveData updates below run.
        val single = institutionLinkService.getInstitutionLinkUrl(link.id)
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
        // Adding the subscription to disposable lets onCleared end a pending lookup.
        single.subscribeByDefault { result ->
            if (result is InstitutionLinkUrlResult.Success) {
                performUpdate {
                    it.copy(showProgressForRetrievingLink = false)
                }
                Logs.logMessage("sso", "Opening PowerOn link type: " + link.type)
                // Links that need the JavaScript bridge also carry their title for the web view;
                // other links pass only the URL.
                if (link.requiresJavascriptBridge()) {
                    connectionProcess.value = ConnectionProcess.VisitJavascriptBridgeWebViewLink(
                        linkUrl = result.url,
                        title = link.title
                    )
                } else {
                    connectionProcess.value = ConnectionProcess.VisitLink(
                        linkUrl = result.url
                    )
                }
            } else if (result is InstitutionLinkUrlResult.Failure) {
                showInstitutionLinkRetrievalFailure()
            }
        }.addTo(disposable)
    }

    /**
     * Clears progress and sets the dialog in a single copy, so one state change hides the spinner
     * and shows the error.
     */
    private fun showInstitutionLinkRetrievalFailure() {
        performUpdate {
            it.copy(
                showProgressForRetrievingLink = false,
                dialogState = ConfirmationDialogViewState(
                    message = StringProvider.stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
                    positiveButtonText = StringProvider.stringProviderForResource(R.string.ok)
                )
            )
        }
    }

    /**
     * Any button, like a cancel, only clears the dialog. Nothing is retried.
     */
    override fun onDialogClicked(type: DialogButton) {
        dismissDialog()
    }

    override fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() {
        performUpdate { it.copy(dialogState = null) }
    }

    /**
     * Reads the current value and writes back the transformed copy. viewState is non-null, so
     * update always receives a state.
     */
    private fun performUpdate(update: (AddConnectionViewState) -> AddConnectionViewState){
        viewState.value = update(viewState.value)
    }

    /**
     * Disposing here stops pending link lookups, so their results cannot update state after the
     * view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    /**
     * Holds the dependencies and hands out view models in three modes: the plain list, add-user
     * started at once, and links only.
     */
    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val institutionLinkService: InstitutionLinkService,
        private val schedulers: SchedulerProvider,
        private val dispatchers: DispatcherProvider,
        private val application: GripApplication
    ) : AddConnectionViewModel.Factory {
        override fun create(fragment: Fragment): AddConnectionViewModel {
            return createViewModel(fragment, null, false)
        }

        override fun createForAddUser(fragment: Fragment): AddConnectionViewModel {
            return createViewModel(
                fragment,
                ConnectionProcess.AddUser(skipListDisplay = true),
                false
            )
        }

        override fun createForJustInstitutionLinks(fragment: Fragment): AddConnectionViewModel {
            return createViewModel(fragment, null, true)
        }

        private fun createViewModel(
            fragment: Fragment,
            connectionProcessOverride: ConnectionProcess?,
            showOnlyInstitutionLinks: Boolean
        ): AddConnectionViewModel {

            // ViewModelProvider calls this only when the fragment has no
            // BaseAddConnectionViewModel yet. Otherwise it returns the existing one, and the
            // override and mode passed here are ignored.
            val factory = object : ViewModelProvider.Factory {
                // The unchecked cast to T holds because get always requests
                // BaseAddConnectionViewModel.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return BaseAddConnectionViewModel(
                        connectionProcessOverride = connectionProcessOverride,
                        showOnlyInstitutionLinks = showOnlyInstitutionLinks,
                        application = application,
                        institutionLinkService = institutionLinkService,
                        observePrimaryInstitutionUseCase = observePrimaryInstitutionUseCase,
                        schedulers = schedulers,
                        dispatchers = dispatchers
                    ) as T
                }
            }
            return ViewModelProvider(fragment, factory)
                .get(BaseAddConnectionViewModel::class.java)
        }
    }
}
