/*
 * Moves log-file writes onto a single background thread. addText and addThrowable wrap their
 * arguments in TextData or ThrowableData and post them as messages, and they can be called from
 * any thread. LogFileHandler then takes those messages one at a time, in the order they were
 * posted, and writes each to the file that LogFileUtil reports as current. The writes are
 * therefore serialized, and callers never wait on file I/O.
 */
package com.welnemex.grip.logging;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.io.IOException;

public class LogFileHandlerThread extends HandlerThread {
    private static final int TEXT = 1;
    private static final int THROWABLE = 2;

    private final Handler mHandler;

    public LogFileHandlerThread(LogFileUtil logFileUtil) {
        // The thread must be started before getLooper is called below, because HandlerThread only
        // creates its Looper once running; getLooper waits until that Looper exists.
        super(LogFileHandler.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
        start();

        mHandler = new LogFileHandler(getLooper(), logFileUtil);
    }

    /**
     * Message.obtain reuses a pooled Message. The what code tells the handler which payload class
     * to cast obj to.
     */
    public void addText(String tag, long timestamp, String text) {
        Message.obtain(mHandler, TEXT, new TextData(tag, timestamp, text)).sendToTarget();
    }

    public void addThrowable(String tag, long timestamp, Throwable throwable) {
        Message.obtain(mHandler, THROWABLE, new ThrowableData(tag, timestamp, throwable)).sendToTarget();
    }

    /**
     * Holds the fields shared by both payload kinds. Each message carries its own copy of the tag
     * and timestamp taken at call time.
     */
    private static class Data {
        public String tag;
        public long timestamp;

        public Data(String tag, long timestamp) {
            this.tag = tag;
            this.timestamp = timestamp;
        }
    }

    private static class TextData extends Data {
        public String text;

        public TextData(String tag, long timestamp, String text) {
            super(tag, timestamp);
            this.text = text;
        }
    }

    private static class ThrowableData extends Data {
        public Throwable throwable;

        public ThrowableData(String tag, long timestamp, Throwable throwable) {
            super(tag, timestamp);
            this.throwable = throwable;
        }
    }

    private static class LogFileHandler extends Handler {
        private LogFileUtil mLogFileUtil;

        public LogFileHandler(Looper looper, LogFileUtil logFileUtil) {
            super(looper);
            mLogFileUtil = logFileUtil;
        }

        @Override
        public void handleMessage(Message message) {
            // If there is no current log file, the message is dropped without writing. Message
            // codes other than TEXT and THROWABLE fall through the switch and are ignored.
            mLogFileUtil.getCurrentLogFile().fold(() -> null, currentLogFile -> {
                try {
                    switch (message.what) {
                        case TEXT:
                            TextData textData = (TextData) message.obj;
                            currentLogFile.addText(textData.tag, textData.timestamp, textData.text);
                            break;
                        case THROWABLE: {
                            ThrowableData throwableData = (ThrowableData) message.obj;
                            currentLogFile.addThrowable(throwableData.tag, throwableData.timestamp, throwableData.throwable);
                            break;
                        }
                    }
                } catch (IOException ioE) {
                    // write failures are ignored
                }
                return null;
            });
        }
    }
}
