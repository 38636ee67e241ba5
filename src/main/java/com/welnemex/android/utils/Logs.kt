/*
 * Sends every log call to each registered Logger, and uses the tag "generic" when no tag is given.
 * Messages can also be held in a queue for each tag. flushQueue later writes them through the
 * loggers in the order they were pushed. The logger list and the queues are shared state for the
 * whole process.
 */
package com.welnemex.android.utils

object Logs {
    private var loggers = mutableListOf<Logger>()
    private val queues = mutableMapOf<String, MutableList<String>>()

    @JvmStatic
    fun addLogger(logger: Logger) {
        loggers.add(logger)
    }

    @JvmStatic
    fun setLoggers(vararg loggers: Logger) {
        // Replaces the whole list, so any logger added earlier through addLogger is dropped.
        this.loggers = loggers.toMutableList()
    }

    @JvmStatic
    fun pushMessageOnQueue(queueTag: String, message: String) {
        val list = queues[queueTag].createIfNecessary()
        list.add(message)
        queues[queueTag] = list
    }

    @JvmStatic
    fun flushQueue(queueTag: String) {
        queues[queueTag]?.let { messages ->
            for (item in messages) logMessage(queueTag, item)
            // The queue is reset rather than removed, so flushing it again logs only "Queue
            // flushed". A tag that was never pushed logs nothing at all.
            queues[queueTag] = mutableListOf()
            logMessage(queueTag, "Queue flushed")
        }
    }

    @JvmStatic
    fun logMessage(message: String) {
        loggers.forEach { it.logMessage("generic", message) }
    }

    @JvmStatic
    fun logMessage(tag: String, message: String) {
        loggers.forEach { it.logMessage(tag, message) }
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        loggers.forEach { it.logException("generic", throwable) }
    }

    @JvmStatic
    fun logException(tag: String, throwable: Throwable) {
        loggers.forEach { it.logException(tag, throwable) }
    }

    @JvmStatic
    fun reportException(throwable: Throwable) {
        loggers.forEach { it.reportException(throwable) }
    }
}
