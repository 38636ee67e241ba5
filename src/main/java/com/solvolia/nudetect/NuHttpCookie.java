/*
 * Wraps an HttpCookie together with the time the wrapper was created, so expiry can be measured
 * from that moment. Equality and hashing treat cookies as the same when they share a name and root
 * domain (both case-insensitive) and an exact path. encode serialises the cookie and its creation
 * time to a JSON string, and decode rebuilds the wrapper from such a string. Both return null
 * instead of throwing when JSON handling fails.
 */
package com.solvolia.nudetect;

import android.os.Build;
import android.util.Log;

import java.net.HttpCookie;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper object for stored HttpCookie objects.
 */

final class NuHttpCookie {
    private static final String TAG = "NuHttpCookie";
    private final HttpCookie cookie;
    /**
     * Set from the time factory at construction; decodeCookieString then overwrites it with the
     * stored value or 0.
     */
    private long whenCreated;
    private TimeUtil.ITimeFactory timeFactory;

    NuHttpCookie(HttpCookie cookie) {
        this(cookie, new TimeUtil.TimeProvider());
    }

    private NuHttpCookie(HttpCookie cookie, TimeUtil.ITimeFactory timeFactory) {
        this.cookie = cookie;
        this.timeFactory = timeFactory;
        this.whenCreated = timeFactory.currentTimeMillis();
    }

    /**
     * A max-age of -1 never expires. Otherwise, elapsed whole seconds must exceed max-age. With
     * maxAge 60: after 60,999 ms elapsed, the value truncates to 60 and the cookie is still valid;
     * at 61,000 ms the value is 61 and it has expired.
     */
    boolean hasExpired() {
        long maxAge = cookie.getMaxAge();
        if (maxAge == -1L) {
            return false;
        }
        else {
            long now = timeFactory.currentTimeMillis();
            long elapsedSeconds = (now - whenCreated)/1000L;
            return elapsedSeconds > maxAge;
        }
    }

    HttpCookie getHttpCookie() {
        return cookie;
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object obj) {
        // The name and root domain compare case-insensitively and the path compares exactly. This
        // matches hashCode, which lowercases the name and root domain and hashes the raw path, so
        // equal wrappers hash alike.
        if (obj instanceof NuHttpCookie) {
            boolean paths;
            HttpCookie other = ((NuHttpCookie)obj).cookie;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // java.util.Objects exists only from API 19, so the null-safe comparison is
                // written out for older releases.
                paths = Objects.equals(cookie.getPath(), other.getPath());
            }
            else {
                String thisPath = cookie.getPath();
                paths = (thisPath == null) ? other.getPath() == null : thisPath.equals(other.getPath());
            }
            String thisDomain = cookie.getDomain();
            String otherDomain = other.getDomain();

            return equalsIgnoreCase(cookie.getName(), other.getName())
                    && equalsIgnoreCase(Utils.getRootDomain(thisDomain), Utils.getRootDomain(otherDomain))
                    && paths;
        }
        return false;
    }

    private static boolean equalsIgnoreCase(String a, String b) {
        return (a == null) ? b == null : a.equalsIgnoreCase(b);
    }

    @Override
    public int hashCode() {
        int hash1 = cookie.getName().toLowerCase(Locale.ENGLISH).hashCode();
        int hash2;
        if (cookie.getDomain() != null) {
            hash2 = Utils.getRootDomain(cookie.getDomain()).toLowerCase(Locale.ENGLISH).hashCode();
        }
        else {
            hash2 = 0;
        }
        int hash3;
        if (cookie.getPath() != null) {
            hash3 = cookie.getPath().hashCode();
        }
        else {
            hash3 = 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Both branches give the same value, because Objects.hash delegates to Arrays.hashCode
            // and an Integer hashes to its own int.
            return Objects.hash(hash1, hash2, hash3);
        }
        else {
            return Arrays.hashCode(new int[] {hash1, hash2, hash3});
        }
    }

    /**
     * Returns null if building the JSON fails.
     */
    String encode() {
        String result = null;
        try {
            result = writeObject();
        }
        catch (JSONException jsonException) {
            Log.d(TAG, "JSONException in encode", jsonException);
        }
        return result;
    }

    /**
     * Returns null for malformed JSON, for JSON missing a name or value, or when a
     * NullPointerException is raised during decoding.
     */
    static NuHttpCookie decode(String data) {
        NuHttpCookie result = null;
        try {
            result = decodeCookieString(data);
        }
        catch (JSONException | NullPointerException ex) {
            Log.d(TAG, "JSONException in decode", ex);
        }
        return result;
    }

    private String writeObject() throws JSONException {
        JSONObject outObject = new JSONObject();

        outObject.put("name", cookie.getName());
        outObject.put("value", cookie.getValue());
        // Android's JSONObject.put drops the key when the value is null, so absent attributes such
        // as comment or domain do not appear in the output.
        outObject.put("comment", cookie.getComment());
        outObject.put("commentURL", cookie.getCommentURL());
        outObject.put("domain", cookie.getDomain());
        outObject.put("maxAge", cookie.getMaxAge());
        outObject.put("path", cookie.getPath());
        outObject.put("portList", cookie.getPortlist());
        outObject.put("version", cookie.getVersion());
        outObject.put("secure", cookie.getSecure());
        outObject.put("discard", cookie.getDiscard());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // httpOnly is written and read only on API 24 and later.
            outObject.put("httpOnly", cookie.isHttpOnly());
        }

        // Stored so that the expiry clock survives an encode and decode round trip.
        outObject.put("mWhenCreated", whenCreated);

        return outObject.toString();
    }

    private static NuHttpCookie decodeCookieString(String data) throws JSONException, NullPointerException {
        JSONObject inObject = new JSONObject(data);

        HttpCookie httpCookie = decodeHttpCookieString(inObject);
        NuHttpCookie result = null;

        if (httpCookie != null) {
            result = new NuHttpCookie(httpCookie);
            if (inObject.has("mWhenCreated")) {
                result.whenCreated = inObject.getLong("mWhenCreated");
            }
            else {
                // Cookies stored without mWhenCreated get a creation time of 0.
                result.whenCreated = 0L;
            }
        }

        return result;
    }

    private static HttpCookie decodeHttpCookieString(JSONObject inObject) throws JSONException, NullPointerException {
        HttpCookie cookie = null;
        // Both name and value are required; without either, null is returned and
        // decodeCookieString yields null.
        if (inObject.has("name") && inObject.has("value")) {
            String cookieName = inObject.getString("name");
            String cookieValue = inObject.getString("value");
            cookie = new HttpCookie(cookieName, cookieValue);

            Iterator<String> iter = inObject.keys();
            while(iter.hasNext()) {
                String key = iter.next();
                // Keys arrive in no fixed order. mWhenCreated and any unknown key match no case
                // and are skipped here.
                switch(key) {
                    case "name":
                        break;
                    case "value":
                        break;
                    case "comment":
                        cookie.setComment(inObject.optString("comment"));
                        break;
                    case "commentURL":
                        cookie.setCommentURL(inObject.optString("commentURL"));
                        break;
                    case "domain":
                        cookie.setDomain(inObject.getString("domain"));
                        break;
                    case "maxAge":
                        cookie.setMaxAge(inObject.getLong("maxAge"));
                        break;
                    case "path":
                        cookie.setPath(inObject.getString("path"));
                        break;
                    case "portList":
                        cookie.setPortlist(inObject.optString("portList"));
                        break;
                    case "discard":
                        cookie.setDiscard(inObject.getBoolean("discard"));
                        break;
                    case "version":
                        cookie.setVersion(inObject.getInt("version"));
                        break;
                    case "secure":
                        cookie.setSecure(inObject.getBoolean("secure"));
                        break;
                    case "httpOnly":
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            cookie.setHttpOnly(inObject.getBoolean("httpOnly"));
                        }
                        break;
                }
            }
        }

        return cookie;
    }
}
