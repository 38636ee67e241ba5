/*
 * Lets a sync component be started and stopped.
 */
package com.welnemex.conversations.sync.processor

interface ChangeProcessor {
    fun start()
    fun stop()
}
