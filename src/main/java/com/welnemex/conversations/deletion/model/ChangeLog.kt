/*
 * Pairs an author with the timestamp of their change.
 */
package com.welnemex.conversations.deletion.model

import com.welnemex.conversations.author.model.Author

import java.util.Date

data class ChangeLog(val author: Author, val timestamp: Date)
