/*
 * Function type that takes an Android Uri and returns Unit.
 */
package com.welnemex.conversations.conversation.list.listener

import android.net.Uri

typealias OpenAttachmentClickListener = (uri: Uri) -> Unit
