/*
 * Singleton value with no fields, usable as a failure marker in Either results.
 */
package com.welnemex.conversations.attachment.usecase

object GetFileFailure
