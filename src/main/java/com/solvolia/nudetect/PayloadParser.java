package com.solvolia.nudetect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payload parser for shuffle seed.
 */
@SuppressWarnings("WeakerAccess")
class PayloadParser {
    /**
     * Extracts the shuffle seed using text parsing.
     */
    JSONObject parseShuffleSeed(JSONObject payload) {
        // The nested value under this key is itself a JSON string holding an "html" field.
        final String INPUT_KEY_NAME = "ndpd-captcha-html";
        final String MARKER_START = "\"shuffleSeed";
        JSONObject payloadCopy = null;

        try {
            if (payload != null && payload.has(INPUT_KEY_NAME)) {
                JSONObject nestedPayload = new JSONObject(payload.getString(INPUT_KEY_NAME));
                String html;
                if (nestedPayload.has("html")) {
                    html = nestedPayload.getString("html");

                    // The last occurrence of the marker in the html is used. The marker starts
                    // with the opening quote so that the result below is valid JSON text.
                    int markerStart = html.lastIndexOf(MARKER_START);
                    if (markerStart > -1) {
                        // Take the text up to the next comma (or the closing brace when it is the last field) as the
                        // shuffle seed field; this relies upon no JSON sub-fields.
                        // The payload is copied so that the original instance stays unchanged.

                        payloadCopy = new JSONObject(payload.toString());
                        String nextSegment = html.substring(markerStart);
                        int seedEnd = nextSegment.indexOf(",");
                        if (seedEnd < 0) {
                            seedEnd = nextSegment.indexOf("}");
                        }
                        if (seedEnd < 0) {
                            seedEnd = nextSegment.length();
                        }
                        String shuffleSeed = nextSegment.substring(0, seedEnd);
                        // For example, html containing "shuffleSeed":123,"x":1 gives
                        // {"shuffleSeed":123}.
                        String shuffleSet = "{" + shuffleSeed + "}";
                        payloadCopy.put(INPUT_KEY_NAME, shuffleSet);
                    }
                }
            }
        } catch (JSONException exc) {
            Utils.debug(exc);
        }

        // The original payload is returned unchanged when the key, the html or the marker is
        // missing, or on a JSON error.
        return (payloadCopy == null) ? payload : payloadCopy;

    }
}
