/*
 * Wraps the current-disclosure response, where disclosure may be null.
 */
package com.welnemex.android.document.network

import com.welnemex.android.document.model.DocumentDisclosure

data class DocumentDisclosureResult(
    val disclosure: DocumentDisclosure?
)
