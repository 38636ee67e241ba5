package com.welnemex.android.document.persistence

import arrow.core.Option
import com.welnemex.android.document.model.DocumentDisclosure
import com.welnemex.android.document.network.UserDocumentDisclosureAcceptance
import io.reactivex.Flowable

/** Responsible for saving the current [DocumentDisclosure] version,
 * and if the user has accepted that version.
 */
interface DocumentDisclosureManager {

    /**
     * Option is None when no disclosure is stored.
     */
    fun getDocumentDisclosure(): Option<DocumentDisclosure>
    fun setDocumentDisclosure(documentDisclosure: DocumentDisclosure)
    /**
     * Flowable form of the getter, emitting the same Option values.
     */
    fun observeDocumentDisclosure(): Flowable<Option<DocumentDisclosure>>

    /**
     * Acceptance is stored apart from the disclosure itself, and clear() resets both to their
     * default state.
     */
    fun getUserDocumentDisclosureAcceptance(): Option<UserDocumentDisclosureAcceptance>
    fun setUserDocumentDisclosureAcceptance(userDocumentDisclosureAcceptance: UserDocumentDisclosureAcceptance)
    fun observeUserDocumentDisclosureAcceptance(): Flowable<Option<UserDocumentDisclosureAcceptance>>

    /**
     * Clears the cache used to hold [DocumentDisclosure] and [UserDocumentDisclosureAcceptance] to the default state.
     */
    fun clear()
}
