/*
 * Sealed states published by ImageDetailsViewModel, so a when on them can cover each case.
 */
package com.welnemex.conversations.image

sealed class ImageDetailsViewState
