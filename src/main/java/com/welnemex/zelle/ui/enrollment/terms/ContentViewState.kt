/*
 * Terms content states: none yet, fetch in progress, or loaded text.
 */
package com.welnemex.zelle.ui.enrollment.terms

sealed class ContentViewState {
    object Idle: ContentViewState()
    object Loading: ContentViewState()
    data class Completed(val terms: String): ContentViewState()
}
