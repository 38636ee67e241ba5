/*
 * Tells whether a file transfer moves data down or up.
 */
package com.welnemex.conversations.attachment.model

enum class AttachmentDirection { DOWNLOAD, UPLOAD }
