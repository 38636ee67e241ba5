/*
 * Stateless success marker returned by AcceptDocumentDisclosureUseCase when acceptance succeeds.
 */
package com.welnemex.android.document.usecase

object DisclosureAccepted
