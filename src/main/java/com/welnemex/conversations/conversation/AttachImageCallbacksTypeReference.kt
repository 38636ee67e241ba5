/*
 * Subclasses Kodein's TypeReference so the attach-image dialog callbacks type keeps its generic
 * argument.
 */
package com.welnemex.conversations.conversation

import com.welnemex.conversations.attach.AttachImageFragmentDialog

import org.kodein.di.TypeReference

private class AttachImageCallbacksTypeReference : TypeReference<AttachImageFragmentDialog.Callbacks>()
