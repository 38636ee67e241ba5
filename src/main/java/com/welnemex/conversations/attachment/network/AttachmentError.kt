/*
 * Carries no detail: any failed upload or download is this one object.
 */
package com.welnemex.conversations.attachment.network

object AttachmentError
