package com.welnemex.grip.logging

import android.content.Context
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.computations.option
import arrow.core.nonFatalOrThrow
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource
import com.welnemex.conversations.common.util.OptionSideEffects
import java.io.File
import java.io.FileOutputStream
import kotlin.io.copyTo

class LogFileUtil(
  private val context: Context,
  internal val logDataProvider: LogDataProvider,
) : OptionSideEffects, DiagnosticLocalDataSource {

  private val logFileName: String = context.packageName + ".log"

  private val rotatedFileName: String = context.packageName + ".log.1"

  private val diagnosticFileName = context.packageName + ".log.txt"

  fun getCurrentLogFile(): Option<LogFile> {
    synchronized(LOCK) {
      val logFile = getLogFile()
      return when (logFile) {
        is Some -> {
          val logf = logFile.value
          // Rotation happens above 2,097,152 bytes. After the rename, getLogFile() creates a new
          // empty file, so at most the current file and one rotated file are kept.
          if (logf.length() > MAX_LOG_FILE_SIZE) {
            rotateLogFile(logf)
            getLogFile()
          } else {
            Some(logf)
          }
        }
        None -> {
          logFile
        }
      }
    }
  }

  // Prepends log data provided by LogDataProvider to file content, retrieves the current and
  // rotated log files and appends file content to diagnostic file
  override suspend fun getDiagnosticLogFile(): File? {
    synchronized(LOCK) {
      // create temp sub-directory in context.cacheDir
      val directory = File(context.cacheDir, DIAGNOSTICS_DIRECTORY).apply { mkdirs() }

      // create log file in new temp directory
      val logFile = File(directory, diagnosticFileName)

      // bind() returns early if either file cannot be created, and the function then returns null.
      // Creating a LogFile makes the file on disk, so both sources exist before they are appended.
      return option.eager<File> {
          val currentLogFile = getLogFile().bind()
          val rotatedLogFile = getRotatedLogFile().bind()

          // write log data to top of the diagnostic log file (new line required at end
          // for spacing)
          logFile.writeText(logDataProvider.getLogData() + "\n\n")

          // append rotated log file contents into diagnostic log file
          rotatedLogFile.appendTo(logFile)

          // append current log file contents into diagnostic log file
          currentLogFile.appendTo(logFile)

          logFile
        }
        .orNull()
    }
  }

  override suspend fun getDiagnosticData(): String {
    return logDataProvider.getLogData()
  }

  fun getLogFile(): Option<LogFile> =
    try {
      Some(LogFile(context.cacheDir, logFileName))
    } catch (e: Throwable) {
      // Fatal errors are rethrown. Any other failure becomes None.
      e.nonFatalOrThrow()
      None
    }

  fun getRotatedLogFile(): Option<LogFile> =
    try {
      Some(LogFile(context.cacheDir, rotatedFileName))
    } catch (e: Throwable) {
      e.nonFatalOrThrow()
      None
    }

  fun deleteAllLogFiles() {
    synchronized(LOCK) {
      File(context.cacheDir, logFileName).delete()
      File(context.cacheDir, rotatedFileName).delete()
      File(File(context.cacheDir, DIAGNOSTICS_DIRECTORY), diagnosticFileName).delete()
    }
  }

  private fun rotateLogFile(logFile: LogFile) {
    logFile.renameTo(File(context.cacheDir, rotatedFileName))
  }

  private fun File.appendTo(target: File, bufferSize: Int = DEFAULT_BUFFER_SIZE) {
    if (!this.exists())
      throw kotlin.io.NoSuchFileException(
        file = this,
        reason = "The source file doesn't exist."
      )
    this.inputStream().use { input ->
      FileOutputStream(target, true).use { output -> input.copyTo(output, bufferSize) }
    }
  }

  companion object {
    private const val DIAGNOSTICS_DIRECTORY = "temp-diagnostics"

    /**
     * Mutable and read on every getCurrentLogFile call, so changing it takes effect immediately.
     */
    var MAX_LOG_FILE_SIZE: Long = 2 * 1024 * 1024 // 2 MB

    /**
     * Kept in the companion so that rotation, export and deletion are serialized across all
     * instances.
     */
    private val LOCK = Any()
  }
}
