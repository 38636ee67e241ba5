/*
 * Declares a deprecated RxJava store for three kinds of document settings. Each kind has a
 * one-shot getter returning Option, a Flowable of Option, and setters.
 * DocumentSettingsLocalDataSource mirrors these with suspend functions, Flow and nulls, but leaves
 * out changeProcessor.
 */
package com.welnemex.android.document.persistence

import arrow.core.Option
import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import io.reactivex.Flowable

/**
 * Local cache of document settings, per account, for all accounts, and for the institution.
 */
@Deprecated(
    "This DAO will be replaced with Room, do not use DocumentSettingsDao directly in the use cases, instead use " +
        "the abstraction DocumentSettingsLocalDataSource",
    ReplaceWith("DocumentSettingsLocalDataSource")
)
interface DocumentSettingsDao {
    /**
     * Emits only Unit, so subscribers learn that something changed but not what.
     */
    fun changeProcessor(): Flowable<Unit>
    /**
     * The Coproduct2 holds either the per-account list or the single all-accounts value, never
     * both, so readers must handle each branch.
     */
    fun getDocumentSettings(): Option<Coproduct2<List<AccountDocumentsSettings>, DocumentsSettings>>
    fun getDocumentSettingsForAccount(id: AccountId): Option<DocumentsSettings>
    fun getInstitutionDocumentSettings(): Option<InstitutionDocumentsSettings>
    fun observeDocumentSettings(): Flowable<Option<Coproduct2<List<AccountDocumentsSettings>, DocumentsSettings>>>
    fun observeDocumentSettingsForAccount(id: AccountId): Flowable<Option<DocumentsSettings>>
    fun observeInstitutionDocumentSettings(): Flowable<Option<InstitutionDocumentsSettings>>
    fun setAllAccountsDocumentSettings(settings: DocumentsSettings)
    fun setInstitutionDocumentSettings(settings: InstitutionDocumentsSettings)
    fun setPerAccountDocumentSettings(settings: List<AccountDocumentsSettings>)
    fun updateAccountDocumentSettingsForAccount(settings: AccountDocumentsSettings)
}
