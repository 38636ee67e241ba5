/*
 * Formatting helpers behind an interface so callers can swap implementations; the provider writes
 * signed hex and Base64 text.
 */
package com.solvolia.nudetect;

import android.util.Base64;

final class ConverterUtil {

    interface IConverterFactory {
        String toSignedHexString(long value);
        String base64ByteToString(byte[] byteArray);
    }

    static class ConverterProvider implements IConverterFactory {

        @Override
        public String toSignedHexString(long value) {
            // The sign stays outside the digits, so -255 becomes "-ff" rather than
            // two's-complement hex.
            return (value < 0 ? "-" : "") + Long.toHexString(Math.abs(value));
        }

        @Override
        public String base64ByteToString(byte[] byteArray) {
            return byteArray == null ? null : Base64.encodeToString(byteArray, Base64.DEFAULT);
        }
    }
}
