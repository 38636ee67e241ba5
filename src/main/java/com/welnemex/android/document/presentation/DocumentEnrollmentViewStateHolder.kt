/*
 * Wraps an optional view state, empty until startup data is combined.
 */
package com.welnemex.android.document.presentation

import arrow.core.Option

data class DocumentEnrollmentViewStateHolder(
    val viewState: Option<DocumentEnrollmentViewState>
)
