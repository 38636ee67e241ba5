/*
 * Drives a document list screen: it loads the institution's document settings and the user's
 * accounts, builds the filter choices, and keeps a year-grouped list of documents in a single
 * viewState. The init block must finish filling viewState before observeDocuments reads the
 * filters from it, and refreshDocuments then runs a network refresh. Filter changes restart the
 * observation through observeDocumentsJob, so only one collection feeds displayDocuments at a
 * time. Clicking a document shares its cached file, or downloads it first and shares it on
 * completion. Failures surface as a dialog whose type decides what onDialogClicked does.
 */
package com.welnemex.android.document.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.generic.coproduct2.select
import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.document.R
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.model.DocumentId
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentType
import com.welnemex.android.document.model.isEnrolled
import com.welnemex.android.document.network.DownloadDocumentProgressStatus
import com.welnemex.android.document.persistence.DocumentFileCache
import com.welnemex.android.document.usecase.DownloadDocumentUseCase
import com.welnemex.android.document.usecase.GetDocumentSettingsUseCase
import com.welnemex.android.document.usecase.GetInstitutionDocumentSettingsUseCase
import com.welnemex.android.document.usecase.ObserveDocumentsForAccountsByDateUseCase
import com.welnemex.android.document.usecase.RefreshDocumentsUseCase
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.io.File
import java.time.Year

/**
 * The accountId argument seeds the account selection; when it is null, an enrolled account may be
 * picked in init instead.
 */
@Suppress("UseKtx")
class DocumentListViewModel(
  private val getInstitutionDocumentSettingsUseCase: GetInstitutionDocumentSettingsUseCase,
  private val getDocumentSettingsUseCase: GetDocumentSettingsUseCase,
  private val observeDocumentsForAccountsByDateUseCase: ObserveDocumentsForAccountsByDateUseCase,
  private val refreshDocumentsUseCase: RefreshDocumentsUseCase,
  private val downloadDocumentUseCase: DownloadDocumentUseCase,
  private val documentFileCache: DocumentFileCache,
  private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
  private val getAccountsUseCase: GetAccountsUseCase,
  private val dispatchers: DispatcherProvider,
  accountId: AccountId?
) : ViewModel() {
  /**
   * Placeholder state shown until init loads settings; allYears holds only the current year and
   * selectedAccounts holds the given account or nothing.
   */
  val viewState = NonNullMutableLiveData(
    DocumentListViewState(
      documentsTitle = "",
      useMutuallyExclusiveAccountFiltering = false,
      allAccounts = emptyList(),
      allTypes = emptyList(),
      allYears = listOf(Year.now()),
      selectedAccounts = setOfNotNull(accountId),
      selectedTypes = emptySet(),
      selectedYears = emptySet(),
      showingProgress = false,
      dialog = null,
      displayDocuments = emptyMap()
    )
  )
  /**
   * One-shot event asking the view to open the filter dialog; it carries no data because the
   * dialog reads its choices from viewState.
   */
  val showFilterDialog = SingleLiveEvent<Unit>()
  /**
   * One-shot event carrying the cached file to share, set both for an already cached document and
   * after a completed download.
   */
  val shareDocument = SingleLiveEvent<File>()

  init {
    viewModelScope.launch {
      // Settings are loaded before the accounts, and both run on the io dispatcher.
      val settings = withContext(dispatchers.io) {
        getInstitutionDocumentSettingsUseCase.run()!!
      }
      val documentAccounts = withContext(dispatchers.io) {
        val primaryInstitution = requirePrimaryInstitutionUseCase.run()
        val accounts = getAccountsUseCase.run().sortedWith(AccountComparator(primaryInstitution.id))
        // With no per-account settings, every account of the primary institution is listed and
        // treated as enrolled. With settings, an account is kept only if exactly one setting
        // matches its id; singleOrNull drops accounts with zero or duplicate matches.
        val documentAccounts = when (val settings = getDocumentSettingsUseCase.run().flatMap { it.select<List<AccountDocumentsSettings>>() }) {
          is None -> accounts
            .filter { it.institution.id == primaryInstitution.id }
            .map { DocumentAccount(accountId = it.id, isEnrolled = true, accountLabel = "${it.name} (${AccountFormatting.maskAccountNumber(it.numbers)})") }
          is Some -> accounts.mapNotNull { account ->
            val setting = settings.value.singleOrNull { it.accountId == account.id }
            if (setting != null) {
              DocumentAccount(account.id, isEnrolled = setting.isEnrolled(), accountLabel = "${account.name} (${AccountFormatting.maskAccountNumber(account.numbers)})")
            } else {
              null
            }
          }
        }
        documentAccounts
      }
      // More listed accounts than the institution allows at once switches to single-account
      // filtering; for example, 5 accounts with a maximum of 3 gives true.
      val useMutuallyExclusiveAccountFiltering = documentAccounts.size > settings.maximumConcurrentAccounts
      // An explicit accountId always wins; otherwise exclusive mode preselects the first enrolled
      // account, and non-exclusive mode selects none, which means all accounts.
      val preselectedAccount = accountId ?: if (useMutuallyExclusiveAccountFiltering) {
        documentAccounts.firstOrNull { it.isEnrolled }?.accountId
      } else {
          null
      }
      viewState.applyUpdate {
        copy(
          documentsTitle = settings.documentsTitle,
          useMutuallyExclusiveAccountFiltering = useMutuallyExclusiveAccountFiltering,
          allAccounts = documentAccounts,
          allTypes = settings.documentTypes.sortedBy { it.sortOrder() },
          allYears = (Year.now().value.downTo(settings.documentStartLocalDate.year)).map(Year::of),
          selectedAccounts = setOfNotNull(preselectedAccount), // preselect the params account id, if provided
          selectedYears = emptySet()
        )
      }
      // Must follow the update above, since observeDocuments snapshots the filters and accounts
      // from viewState.
      observeDocuments()
      refreshDocuments()
    }
  }

  private var observeDocumentsJob: Job? = null

  /**
   * Cancels the previous collection and then captures the current filters, so a later filter
   * change needs a fresh call. An empty type or year set matches every document. A label is
   * attached only when a document has exactly one account id that matches exactly one listed
   * account. Documents already in the file cache start as Complete; all others start with no
   * status.
   */
  private fun observeDocuments() {
    observeDocumentsJob?.cancel()
    val allAccounts = viewState.value.allAccounts
    val selectedAccounts = viewState.value.selectedAccounts
    val selectedTypes = viewState.value.selectedTypes
    val selectedYears = viewState.value.selectedYears
    observeDocumentsJob = observeDocumentsForAccountsByDateUseCase
      .observe(selectedAccounts)
      .map { list: List<Document> ->
        list
          .filter { document ->
            selectedTypes.isEmptyOrContains(document.type) // filter by selected types
              && selectedYears.isEmptyOrContains(document.year) // filter by selected years
          }
          .map { document ->
            val associatedAccount = allAccounts.singleOrNull { it.accountId == document.accountIds.singleOrNull() }
            DisplayDocument(
              document = document,
              accountLabel = associatedAccount?.accountLabel,
              downloadStatus = documentFileCache.get(document)?.let{ DownloadDocumentProgressStatus.Complete }
            )
          } // add the account label and mark cached documents as complete
          .groupBy { it.document.year } // group by year
      }
      .flowOn(dispatchers.io)
      .onEach {
        // Replaces the whole displayDocuments map, which drops download progress set by
        // setDownloadStatus for documents still downloading.
        viewState.applyUpdate { copy(displayDocuments = it) }
      }.launchIn(viewModelScope)
  }

  /**
   * Treats an empty selection as "no filter", so clearing every choice shows everything.
   */
  private fun <T> Collection<T>.isEmptyOrContains(item: T) = isEmpty() || contains(item)

  /**
   * Shows progress and clears any dialog before the fetch. Only exclusive mode passes the selected
   * accounts to the refresh; otherwise it passes an empty set. A failed fetch replaces the spinner
   * with a retry dialog.
   */
  private fun refreshDocuments() {
    viewState.applyUpdate { copy(showingProgress = true, dialog = null) }
    viewModelScope.launch {
      val accountIds = if (viewState.value.useMutuallyExclusiveAccountFiltering) {
        viewState.value.selectedAccounts
      } else {
        emptySet()
      }
      val fetchSuccessful = withContext(dispatchers.io) { refreshDocumentsUseCase.run(accountIds) }
      if (fetchSuccessful) {
        viewState.applyUpdate { copy(showingProgress = false) }
      } else {
        viewState.applyUpdate {
          copy(
            showingProgress = false,
            dialog = DocumentListDialogType.POSITIVE_RETRY to ConfirmationDialogViewState(
              title = StringProvider.stringProviderForResource(R.string.connection_issues),
              message = StringProvider.stringProviderForResource(R.string.document_connection_issues_message),
              positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
              negativeButtonText = StringProvider.stringProviderForResource(R.string.close)
            )
          )
        }
      }
    }
  }

  private fun showFilterDialog() {
    showFilterDialog.call()
  }

  fun onRefresh() = refreshDocuments()

  fun onFilterButtonClicked() = showFilterDialog()

  fun onApplyFilters(
    selectedAccounts: Set<AccountId>,
    selectedTypes: Set<DocumentType>,
    selectedYears: Set<Year>
  ) {
    // Compares against the old selection before the update overwrites it.
    val refresh = selectedAccounts != viewState.value.selectedAccounts
    viewState.update {
      it.copy(
        selectedAccounts = selectedAccounts,
        selectedTypes = selectedTypes,
        selectedYears = selectedYears
      )
    }
    // Always re-observes, because type and year filters apply inside the observed flow.
    observeDocuments()
    // A fresh network refresh is needed only when the account set changed in exclusive mode, since
    // only that mode scopes the refresh to selected accounts.
    if (refresh && viewState.value.useMutuallyExclusiveAccountFiltering) {
      refreshDocuments()
    }
  }

  fun onDocumentClicked(
    document: Document
  ) {
    // A cached file is shared at once; otherwise the document is downloaded and shared when the
    // download completes.
    val fileForDocument = documentFileCache.get(document)
    if (fileForDocument == null) {
      downloadDocument(document)
    } else {
      shareDocument.value = fileForDocument
    }
  }

  private fun downloadDocument(document: Document) {
    // Each emission is handled as it arrives: Left shows the error, and Right writes the progress
    // status into the matching list entry. On Complete the cache is read again, and a missing file
    // is treated as a failed download.
    downloadDocumentUseCase.run(document)
      .flowOn(dispatchers.io)
      .onEach {
        when (it) {
          is Either.Left -> showDocumentDownloadError(document.id)
          is Either.Right -> {
            viewState.applyUpdate {
              val displayDocuments = setDownloadStatus(displayDocuments, document.id, it.value)
              copy(displayDocuments = displayDocuments)
            }
            // when we're done...
            if (it.value == DownloadDocumentProgressStatus.Complete) {
              // we should share it
              documentFileCache.get(document)
                ?.let { file ->
                  shareDocument.value = file
                }
                ?: showDocumentDownloadError(document.id) // or show an error if we didn't actually get it
            }
          }
        }
      }.launchIn(viewModelScope)
  }

  /**
   * Rebuilds every year's list, replacing the status only on entries whose document id matches. A
   * null status clears the progress indicator.
   */
  private fun setDownloadStatus(
    displayDocuments: Map<Year, List<DisplayDocument>>,
    documentId: DocumentId,
    downloadStatus: DownloadDocumentProgressStatus?
  ) = displayDocuments
    .mapValues { (_, documents) ->
      documents
        .map { document ->
          when (document.document.id) {
            documentId -> document.copy(downloadStatus = downloadStatus)
            else -> document
          }
        }
    }

  /**
   * Resets the document's status to null so it no longer shows progress, then shows a close-only
   * dialog.
   */
  private fun showDocumentDownloadError(documentId: DocumentId) {
    viewState.applyUpdate {
      val displayDocuments = setDownloadStatus(
        displayDocuments = displayDocuments,
        documentId = documentId,
        downloadStatus = null
      )
      copy(
        dialog = DocumentListDialogType.JUST_DISMISS to ConfirmationDialogViewState(
          title = StringProvider.stringProviderForResource(R.string.connection_issues),
          message = StringProvider.stringProviderForResource(R.string.document_connection_issues_message),
          positiveButtonText = StringProvider.stringProviderForResource(R.string.close)
        ),
        displayDocuments = displayDocuments
      )
    }
  }

  fun onDialogClicked(
    button: DialogButton
  ) {
    // The action depends on which dialog is open: retry re-runs the refresh on the positive button
    // and dismisses on any other button. With no dialog, a click does nothing.
    when (viewState.value.dialog?.first) {
      DocumentListDialogType.POSITIVE_RETRY -> {
        when (button) {
          DialogButton.POSITIVE -> refreshDocuments()
          else -> onDialogCancelled()
        }
      }
      DocumentListDialogType.JUST_DISMISS -> onDialogCancelled()
      else -> {}
    }
  }

  fun onDialogCancelled() {
    // Clearing the dialog is the only step needed to dismiss it; the document list is left
    // unchanged.
    viewState.applyUpdate { copy(dialog = null) }
  }

  /**
   * Holds the shared dependencies so that only the optional account id varies for each screen.
   */
  class Factory(
    private val getInstitutionDocumentSettingsUseCase: GetInstitutionDocumentSettingsUseCase,
    private val getDocumentSettingsUseCase: GetDocumentSettingsUseCase,
    private val observeDocumentsForAccountsByDateUseCase: ObserveDocumentsForAccountsByDateUseCase,
    private val refreshDocumentsUseCase: RefreshDocumentsUseCase,
    private val downloadDocumentUseCase: DownloadDocumentUseCase,
    private val documentFileCache: DocumentFileCache,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val getAccountsUseCase: GetAccountsUseCase,
    private val dispatchers: DispatcherProvider
  ) {
    /**
     * Each call returns a factory that builds a view model bound to the given account id, or to
     * none when it is null.
     */
    fun create(accountId: AccountId?): ViewModelProvider.Factory =
      viewModelFactory {
        DocumentListViewModel(
          getInstitutionDocumentSettingsUseCase = getInstitutionDocumentSettingsUseCase,
          getDocumentSettingsUseCase = getDocumentSettingsUseCase,
          observeDocumentsForAccountsByDateUseCase = observeDocumentsForAccountsByDateUseCase,
          refreshDocumentsUseCase = refreshDocumentsUseCase,
          downloadDocumentUseCase = downloadDocumentUseCase,
          documentFileCache = documentFileCache,
          requirePrimaryInstitutionUseCase = requirePrimaryInstitutionUseCase,
          getAccountsUseCase = getAccountsUseCase,
          dispatchers = dispatchers,
          accountId = accountId
        )
      }
  }
}
