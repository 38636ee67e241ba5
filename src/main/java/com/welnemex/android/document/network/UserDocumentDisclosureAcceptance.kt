/*
 * Holds one accepted disclosure: its id and its acceptance time as a Long.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentDisclosureId

data class UserDocumentDisclosureAcceptance(val id: DocumentDisclosureId, val acceptedDateTime: Long)
