/*
 * Holds one immutable snapshot of the tag-editing screen: the tag lists, the progress and error
 * flags, and the sub-screen state.
 */
package com.welnemex.android.transaction.presentation.tags

data class EditTagsViewState(
    val allTags: List<String>,
    val selectedTags: List<String>,
    val showingProgress: Boolean,
    val showingError: Boolean,
    val subScreenState: EditTagsSubScreenState
)
