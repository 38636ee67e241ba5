/*
 * Appends timestamped text lines and throwable stack traces to a file, creating the file at
 * construction when it is missing. addThrowable formats the throwable and hands the result to
 * addText. addText adds the time and optional tag, then opens the file in append mode for each
 * single write.
 */
package com.welnemex.grip.logging

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class LogFile
@Throws(IOException::class)
constructor(
  dir: File,
  fileName: String,
) : File(dir, fileName) {

  @Throws(IOException::class)
  fun addText(tag: String?, timestamp: Long, line: String) {
    // For tag "Net" and line "ok" this builds "<time> Net: ok\n". A null tag drops the "tag: "
    // part.
    val prefix =
      getFormattedTimestamp(timestamp) +
        " " +
        (if (tag != null) "$tag: " else "") +
        line +
        "\n"
    writeLine(prefix)
  }

  @Throws(IOException::class)
  fun addThrowable(tag: String?, timestamp: Long, throwable: Throwable) {
    val sb = StringBuilder()
    sb.append(throwable.toString())

    try {
      val stackTrace = throwable.stackTrace
      if (stackTrace != null) {
        for (traceElement in stackTrace) {
          sb.append("\n    $traceElement")
        }
      }
    } finally {
      // Placed in finally so the text built so far is still written even if reading the stack
      // trace throws.
      addText(tag, timestamp, sb.toString())
    }
  }

  @Throws(IOException::class)
  private fun writeLine(str: String) {
    BufferedWriter(FileWriter(this, true)).use { out -> out.write(str) }
  }

  private fun getFormattedTimestamp(timestamp: Long): String =
    format.format(timestamp)

  // Created on first use and then reused. The kk pattern prints hours from 1 to 24.
  private val format: DateFormat by
    lazy {
      SimpleDateFormat("MM-dd-yy kk:mm:ss:SSS zzz", Locale.US)
    }

  init {
    if (!exists()) {
      createNewFile()
    }
  }

  companion object {
    private const val serialVersionUID = -7382756054539443822L
  }
}
