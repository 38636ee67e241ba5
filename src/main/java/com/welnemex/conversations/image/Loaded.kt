/*
 * State that holds the stored file once the use case returns Right.
 */
package com.welnemex.conversations.image

import com.welnemex.conversations.attachment.model.StoredFile

data class Loaded(val storedFile: StoredFile) : ImageDetailsViewState()
