/*
 * Checked exception whose message is a fixed status description, optionally followed by the
 * wrapped exception.
 */
package com.solvolia.nudetect;

final class NuDetectException extends Exception {

    @SuppressWarnings("unused")
    private static final long serialVersionUID = 1L;

    private final String description;
    private final Exception innerException;

    NuDetectException(NuDetectStatus status, Exception e) {
        this.description = status.getDescription();
        this.innerException = e;
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public String getMessage() {
        // ACK_FAILED wrapping e gives the description, a newline, then "-> " and e.toString();
        // with a null e only the description.
        return innerException != null ? description + "\n" + "-> " + innerException.toString() : description;
    }

    /**
     * Closed set of statuses: the constructor is private, so only the three constants exist.
     */
    static class NuDetectStatus {
        static final NuDetectStatus ACK_TIMEOUT = new NuDetectStatus("NuDetect ACK Request has timeout");
        static final NuDetectStatus ACK_FAILED = new NuDetectStatus("NuDetect ACK Request has failed");
        static final NuDetectStatus MISSING_ID = new NuDetectStatus("NuDetect Session Id is missing");

        private final String description;

        private NuDetectStatus(String description) {
            this.description = description;
        }

        String getDescription() {
            return description;
        }
    }
}
