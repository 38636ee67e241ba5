/*
 * Persistent java.net.CookieStore that keys cookies by domain: the cookie's own domain if it has
 * one, otherwise the root domain of the request host. Cookies live in a concurrent map and are
 * mirrored as encoded strings in a private SharedPreferences file, which is loaded at
 * construction. Lookups walk the host's parent domains and delete expired entries from both places
 * as they meet them; with fewer than two matches, the longest-lived match among re-keyed entries
 * is added. All public methods are synchronized.
 */
package com.solvolia.nudetect;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import j$.util.concurrent.ConcurrentHashMap;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class NuCookieStore implements CookieStore {

    private static final String TAG = "NuCookieStore";
    private static final String PREF_COOKIE_STORE = "ndsCookieStore";
    private static final String SP_KEY_DELIMITER = "|";
    private static final String SP_KEY_DELIMITER_REGEX = "\\|";

    private SharedPreferences cookieStoreSharedPref;
    /**
     * Keys are domain strings, or for entries loaded from preferences, whatever key was stored;
     * the concurrent map lets loops remove entries while iterating.
     */
    private Map<String, NuHttpCookie> allCookies;

    NuCookieStore(final Context context) {
        this(context, PREF_COOKIE_STORE);
    }

    NuCookieStore(Context context, String prefFileName) {
        allCookies = new ConcurrentHashMap<>();
        cookieStoreSharedPref = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        loadStoredCookies();
    }

    @Override
    public synchronized void add(URI uri, HttpCookie httpCookie) {

        if (httpCookie == null) {
            return;
        }
        // Null when the cookie has no domain and the uri is null; such cookies are not stored.
        String key = normalizeCookieKey(uri, httpCookie);
        if (key == null) {
            return;
        }
        NuHttpCookie nuHttpCookie = new NuHttpCookie(httpCookie);
        allCookies.put(key, nuHttpCookie);

        // Expired cookies stay in memory but are not written to preferences, and any stored
        // entry under the same key is deleted.
        saveStoredCookie(uri, nuHttpCookie);
        if (nuHttpCookie.hasExpired()) {
            removeStoredCookie(key);
        }
    }

    @Override
    public synchronized List<HttpCookie> get(URI uri) {

        Set<HttpCookie> validCookieSet = new HashSet<>();

        List<String> cookieKeys = queryCookies(uri, allCookies);
        for (String cookieKey : cookieKeys) {
            NuHttpCookie cookie = allCookies.get(cookieKey);
            if (cookie == null) {
                continue;
            }

            if (!cookie.hasExpired()) {
                validCookieSet.add(cookie.getHttpCookie());
            } else {
                removeCookie(cookieKey);
            }
        }

        // With zero or one match, addLatestLegacyCookie may add one more; the set drops it if it
        // equals one already found.
        if ( validCookieSet.size() < 2) {
            addLatestLegacyCookie(uri, validCookieSet);
        }
        return new ArrayList<>(validCookieSet);
    }

    /**
     * For host a.b.example.com this checks a.b.example.com, b.example.com and example.com, taking
     * the bare key over the dotted one, and stops at com because it has no dot. A null or dotless
     * host yields no keys.
     */
    private List<String> queryCookies(URI uri, Map<String, NuHttpCookie> cookies) {
        List<String> cookieKeys = new ArrayList<>();

        String host = uri.getHost();
        if (host != null) {
            while (host.contains(".")) {
                if (cookies.containsKey(host)) {
                    cookieKeys.add(host);
                } else if (cookies.containsKey("." + host)) {
                    cookieKeys.add("." + host);
                }

                // The remaining sub-domain, if any, starts with a '.'
                if (host.startsWith(".")) {
                    host = host.substring(1);
                }

                // Get remaining sub-domain and strip it off
                String[] parts = host.split("\\.", 2);
                if (parts.length > 1) {
                    host = parts[1];
                }
            }
        }

        return cookieKeys;
    }

    /**
     * Each key is split at its first '|' and the part before it parsed as a URI; entries whose URI
     * has a query are deleted, the rest are re-keyed by normalizeCookieKey into a temporary map,
     * and the matching entry with the largest max-age is added.
     */
    private void addLatestLegacyCookie(URI uri, final Set<HttpCookie> validCookieSet) {
        Map<String, NuHttpCookie> legacyCookies = new HashMap<>();
        for (Map.Entry<String, NuHttpCookie> entry : allCookies.entrySet()) {
            String sourceKey = entry.getKey();
            String[] parts=sourceKey.split(SP_KEY_DELIMITER_REGEX, 2);
            String uriString = parts[0];
            try {
                URI cookieUri = new URI(uriString);
                if ( cookieUri.getQuery() != null && !cookieUri.getQuery().isEmpty() ) {
                    removeCookie (sourceKey);
                    continue;
                }
                String targetKey = normalizeCookieKey(cookieUri, entry.getValue().getHttpCookie());
                if (targetKey != null) {
                    legacyCookies.put(targetKey, entry.getValue());
                }

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }

        NuHttpCookie searchCookie = null;
        List<String> cookieKeys = queryCookies ( uri, legacyCookies );
        for (String cookieKey : cookieKeys) {
            NuHttpCookie cookie = legacyCookies.get(cookieKey);
            // The first key seeds the pick; a later cookie replaces it only with a strictly larger
            // max-age, so ties keep the more specific domain found first.
            if (searchCookie == null
                    || cookie != null
                    && cookie.getHttpCookie().getMaxAge() > searchCookie.getHttpCookie().getMaxAge()) {
                searchCookie = cookie;
            }
        }

        if ( searchCookie != null ) {
            validCookieSet.add(searchCookie.getHttpCookie());
        }

    }

    @Override
    public synchronized List<HttpCookie> getCookies() {
        List<HttpCookie> cookies = new ArrayList<>();

        // Expired entries are removed while building the list, so this call also prunes storage.
        for (Map.Entry<String, NuHttpCookie> entry : allCookies.entrySet()) {
            HttpCookie httpCookie = entry.getValue().getHttpCookie();
            if (!entry.getValue().hasExpired()) {
                cookies.add(httpCookie);
            } else {
                removeCookie(entry.getKey());
            }
        }
        return cookies;

    }

    @Override
    public synchronized List<URI> getURIs() {
        List<URI> uris = new ArrayList<>();

        for (Map.Entry<String, NuHttpCookie> entry : allCookies.entrySet()) {
            try {
                URI uri = new URI(entry.getKey());
                uris.add(uri);
            } catch (URISyntaxException e) {
                Log.d(TAG, "URI not valid: " + entry.getKey(), e);
            }
        }
        return uris;
    }

    @Override
    public synchronized boolean remove(URI uri, HttpCookie ck) {
        boolean contained = false;
        if (uri != null && ck != null) {
            String key = normalizeCookieKey(uri, ck);
            // Removal is by key alone, so any cookie stored under that domain goes, and the result
            // reports whether the key was present.
            contained = allCookies.containsKey(key);
            removeCookie(key);
        }
        return contained;
    }

    @Override
    public synchronized boolean removeAll() {
        allCookies.clear();
        if (cookieStoreSharedPref != null) {
            SharedPreferences.Editor editor = cookieStoreSharedPref.edit();
            editor.clear();
            editor.apply();
        }
        return allCookies.size() == 0;
    }

    private String normalizeCookieKey(URI uri, HttpCookie cookie) {
        if (cookie == null) {
            return null;
        }

        return cookie.getDomain() != null ? cookie.getDomain() : uri != null ? normalizeKey(uri) : null;
    }

    private String normalizeKey(URI uri) {
        return uri != null ? Utils.getRootDomain(uri.getHost()) : null;
    }

    private void removeCookie(String key) {
        if (key != null) {
            allCookies.remove(key);
            removeStoredCookie(key);
        }
    }

    private void loadStoredCookies() {

        if (cookieStoreSharedPref != null) {
            for (Map.Entry<String, ?> pair : cookieStoreSharedPref.getAll().entrySet()) {
                String key = pair.getKey();
                // Entries that fail to decode or have expired are deleted from preferences instead
                // of being loaded.
                NuHttpCookie cookie = NuHttpCookie.decode((String) pair.getValue());
                if (cookie != null && !cookie.hasExpired()) {
                    allCookies.put(key, cookie);
                } else {
                    removeStoredCookie(pair.getKey());
                }
            }
        }
    }

    private void saveStoredCookie(URI uri, NuHttpCookie cookie) {
        // Only unexpired cookies are written; apply saves in the background, so the write may not
        // be finished when this returns.
        if (cookieStoreSharedPref != null && cookie != null && !cookie.hasExpired()) {
            String key = normalizeCookieKey(uri, cookie.getHttpCookie());
            String encodedCookie = cookie.encode();
            if (encodedCookie != null) {
                SharedPreferences.Editor editor = cookieStoreSharedPref.edit();
                editor.putString(key, encodedCookie);
                editor.apply();
            }
        }

    }

    private void removeStoredCookie(String key) {
        if (cookieStoreSharedPref != null && key != null) {
            if (cookieStoreSharedPref.contains(key)) {
                SharedPreferences.Editor editor = cookieStoreSharedPref.edit();
                editor.remove(key);
                editor.apply();
            }
        }
    }
}
