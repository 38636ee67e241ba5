/*
 * Keeps HTTP ETag values keyed by request path, stored as one JSON-encoded map string in the
 * current user's private preferences file. Writes pass a path filter (block rules first, then
 * allow rules), and each read or write decodes the whole map, changes it and encodes it again. The
 * constructor reads the already-computed version flag from the VersionModel it is given and wipes
 * every stored tag when the app version changed.
 */
package com.welnemex.android.sharedpreferences;

import android.content.Context;

import arrow.core.Option;
import arrow.core.OptionKt;

import com.welnemex.android.network.persistence.EtagRepository;
import com.welnemex.android.sharedpreferences.framework.SharedPreferenceEntry;
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SharedPreferencesEtagRepository extends UserScopedSharedPreferencesManager implements
    EtagRepository {

  /**
   * Captures the full generic type Map<String, String> so Gson can decode into it despite erasure;
   * the empty subclass at the bottom exists only to carry that type.
   */
  private static final Type sMapTypeToken = new EtagMapToken().getType();

  /**
   * A path qualifies if it contains any of these segments anywhere, for example
   * "/institutions/9/logo".
   */
  private static final List<String> ALLOWED_CONTAINS_REQUEST_TOKENS = Arrays.asList(
      "/institutions/");
  /**
   * A path qualifies if it ends with any of these, for example "/users/1/accounts";
   * "/users/1/accounts/7" does not match here.
   */
  private static final List<String> ALLOWED_ENDS_WITH_REQUEST_TOKENS = Arrays.asList(
      "/bills",
      "/sync",
      "/accounts",
      "/transactions",
      "/payments",
      "/deposits"
  );
  /**
   * These entries are regular expressions, checked before any allow rule, so
   * "/bills/5/transactions" is refused even though it ends with "/transactions".
   */
  private static final List<String> DISALLOWED_TOKEN_REGEX_SETS = Arrays.asList(
      "/bills.*/transactions", // disallow querying bill transactions since /transactions is allowed
      "/locations"
  );

  private Gson mGson = new GsonBuilder().create();
  private SharedPreferenceEntry<String> mEtags;

  public SharedPreferencesEtagRepository(Context context, UUID userId, VersionModel versionModel) {
    super(context, userId);

    // The default "{}" decodes to an empty map, so reads before any write find no tag instead of
    // failing.
    mEtags = createEntry("etagModel.etags", "{}");

    // Dropping every tag after an app version change means no tag saved under the earlier version
    // is returned afterwards.
    if (versionModel.wasVersionUpdated()) {
      clearStoredTags();
    }
  }

  @Override
  public void setEtagFor(String requestPath, String eTag) {
    // Paths that fail the filter are ignored silently; the caller gets no signal that nothing was
    // stored.
    if (tagIsAllowed(requestPath)) {
      Map<String, String> eTags = getEtags();
      eTags.put(requestPath, eTag);
      setEtags(eTags);
    }
  }

  /**
   * Returns false by default: a path such as "/profile" matches no allow rule and is not stored.
   */
  private boolean tagIsAllowed(String requestPath) {
    for (String requestTokenSet : DISALLOWED_TOKEN_REGEX_SETS) {
      // String.matches must cover the whole input, so each pattern is wrapped to allow any prefix
      // and suffix around it.
      if (requestPath.matches("^.*?(" + requestTokenSet + ").*$")) {
        return false;
      }
    }

    for (String requestToken : ALLOWED_CONTAINS_REQUEST_TOKENS) {
      if (requestPath.contains(requestToken)) {
        return true;
      }
    }

    for (String requestToken : ALLOWED_ENDS_WITH_REQUEST_TOKENS) {
      if (requestPath.endsWith(requestToken)) {
        return true;
      }
    }

    return false;
  }

  private Map<String, String> getEtags() {
    return mGson.fromJson(mEtags.get(), sMapTypeToken);
  }

  private void setEtags(Map<String, String> eTags) {
    String etagsAsJson = mGson.toJson(eTags, sMapTypeToken);
    mEtags.set(etagsAsJson);
  }

  @Override
  public String getEtagFor(String requestPath) {
    Map<String, String> eTags = getEtags();
    String nullableEtag = eTags.get(requestPath);

    return OptionKt.getOrElse(Option.Companion.fromNullable(nullableEtag), () -> "");
  }

  @Override
  public String getEtag(String requestPath) {
    Map<String, String> eTags = getEtags();
    String eTag = eTags.get(requestPath);

    if (eTag == null || eTag.isEmpty()) {
      return null;
    } else {
      return eTag;
    }
  }

  /**
   * Writes an empty map, which encodes to "{}", the same state as a fresh entry.
   */
  public void clearStoredTags() {
    setEtags(new HashMap<String, String>());
  }

  private static class EtagMapToken extends TypeToken<Map<String, String>> {

  }
}
