/*
 * Image-details state after loading fails; the fragment then shows the retry view.
 */
package com.welnemex.conversations.image

object Failure : ImageDetailsViewState()
