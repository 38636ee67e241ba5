package com.welnemex.android.document.model

/**
 * Server id of a statement or other document; equal when the id strings match.
 */
data class DocumentId(val id: String)
