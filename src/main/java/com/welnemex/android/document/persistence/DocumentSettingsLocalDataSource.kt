package com.welnemex.android.document.persistence

import arrow.generic.coproduct2.Coproduct2
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import kotlinx.coroutines.flow.Flow

/**
 * Local data source for documents settings, per account, for all accounts, and for the institution.
 */
interface DocumentSettingsLocalDataSource {
    /**
     * Has the same either-or shape as in the DAO, but null stands for the DAO's None.
     */
    suspend fun getDocumentSettings(): Coproduct2<List<AccountDocumentsSettings>, DocumentsSettings>?
    suspend fun getDocumentSettingsForAccount(id: AccountId): DocumentsSettings?
    suspend fun getInstitutionDocumentSettings(): InstitutionDocumentsSettings?
    /**
     * Not suspend: a Flow does no work until it is collected.
     */
    fun observeDocumentSettings(): Flow<Coproduct2<List<AccountDocumentsSettings>, DocumentsSettings>?>
    /**
     * Nullable, like getDocumentSettingsForAccount, so observers can see an account with no
     * settings.
     */
    fun observeDocumentSettingsForAccount(id: AccountId): Flow<DocumentsSettings?>
    fun observeInstitutionDocumentSettings(): Flow<InstitutionDocumentsSettings?>
    suspend fun setAllAccountsDocumentSettings(settings: DocumentsSettings)
    suspend fun setInstitutionDocumentSettings(settings: InstitutionDocumentsSettings)
    suspend fun setPerAccountDocumentSettings(settings: List<AccountDocumentsSettings>)
    suspend fun updateAccountDocumentSettingsForAccount(settings: AccountDocumentsSettings)
}
