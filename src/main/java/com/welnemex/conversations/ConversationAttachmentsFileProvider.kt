package com.welnemex.conversations

import androidx.core.content.FileProvider

/** A dedicated [FileProvider] for conversation attachments. */
internal class ConversationAttachmentsFileProvider : FileProvider()
