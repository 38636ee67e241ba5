/*
 * Lists the three object states of the edit-tags sub-screen: Loading, EditTags and AddTag.
 */
package com.welnemex.android.transaction.presentation.tags

sealed class EditTagsSubScreenState {
    object Loading : EditTagsSubScreenState()
    object EditTags : EditTagsSubScreenState()
    object AddTag : EditTagsSubScreenState()
}
