/*
 * Read-only view of the list rows and whether there are none.
 */
package com.welnemex.android.externaltransferaccount.ui.viewmodel

public interface ExternalTransferAccountListViewState {
    public val renderableListItems: List<RenderableExternalTransferAccountListItem>
    public val isEmpty: Boolean
}
