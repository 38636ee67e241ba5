/*
 * Function type that takes an element id and a Uri, and returns Unit.
 */
package com.welnemex.conversations.conversation.list.listener

import android.net.Uri
import com.welnemex.conversations.conversation.model.ElementId

typealias RetryAttachmentUploadClickListener = (
    elementId: ElementId,
    uri: Uri,
) -> Unit
