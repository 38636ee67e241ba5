/*
 * A checked exception that carries either a message or a wrapped cause.
 */
package com.solvolia.nudetect;

/**
 * Payload exception.
 */
final class NuDetectPayloadException extends Exception {
    NuDetectPayloadException(String message) {
        super(message);
    }

    NuDetectPayloadException(Throwable cause) {
        super(cause);
    }

}
