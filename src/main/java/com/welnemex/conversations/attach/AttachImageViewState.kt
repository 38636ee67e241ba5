/*
 * Immutable picker state: the tiles, selected uri strings mapped to attachable ids, and the
 * rationale-dialog flag.
 */
package com.welnemex.conversations.attach

import com.welnemex.conversations.attachable.model.AttachableId

data class AttachImageViewState(
    val items: List<AttachImageItem> = emptyList(),
    val selectedItems: Map<String, AttachableId> = emptyMap(),
    val showRequiredPermissionRationale: Boolean = false,
)
