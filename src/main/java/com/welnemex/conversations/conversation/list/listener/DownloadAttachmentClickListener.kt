/*
 * Function type that takes an element id, a URL and a filename that may be null.
 */
package com.welnemex.conversations.conversation.list.listener

import com.welnemex.conversations.conversation.model.ElementId

typealias DownloadAttachmentClickListener = (
    elementId: ElementId,
    url: String,
    filename: String?,
) -> Unit
