/*
 * Single shared state used at start and while each load or retry runs.
 */
package com.welnemex.conversations.image

object Loading : ImageDetailsViewState()
