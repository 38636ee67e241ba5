/*
 * Wraps one SharedPreferences instance and hands out typed entry objects, each bound to a key and
 * a default value. The createEntry overload is picked by the static type of the default, and each
 * private subclass passes the preferences, key and default to BaseSharedPreferenceEntry and
 * overrides one read hook and one write hook with the matching typed preferences call.
 */
package com.welnemex.android.sharedpreferences.framework;

import android.content.SharedPreferences;

import java.util.Set;

public class SharedPreferenceManager {

  private final SharedPreferences mPreferences;

  public SharedPreferenceManager(SharedPreferences preferences) {
    this.mPreferences = preferences;
  }

  public void clear() {
    // Removes every key in this preferences file; apply updates the in-memory copy at once and
    // writes to disk asynchronously.
    mPreferences.edit().clear().apply();
  }

  protected SharedPreferences getPreferences() {
    return mPreferences;
  }

  /**
   * Overloads differ only by the default's type, so a bare null default matches several of them
   * and the call does not compile unless the null is cast.
   */
  public SharedPreferenceEntry<Boolean> createEntry(String key, Boolean defaultVal) {
    return new BooleanEntry(mPreferences, key, defaultVal);
  }

  public SharedPreferenceEntry<Float> createEntry(String key, Float defaultVal) {
    return new FloatEntry(mPreferences, key, defaultVal);
  }

  public SharedPreferenceEntry<Integer> createEntry(String key, Integer defaultVal) {
    return new IntEntry(mPreferences, key, defaultVal);
  }

  public SharedPreferenceEntry<Long> createEntry(String key, Long defaultVal) {
    return new LongEntry(mPreferences, key, defaultVal);
  }

  public SharedPreferenceEntry<String> createEntry(String key, String defaultVal) {
    return new StringEntry(mPreferences, key, defaultVal);
  }

  public SharedPreferenceEntry<Set<String>> createEntry(String key, Set<String> defaultValue) {
    return new StringSetEntry(mPreferences, key, defaultValue);
  }

  private static class StringSetEntry extends BaseSharedPreferenceEntry<Set<String>> {

    public StringSetEntry(SharedPreferences sharedPrefs, String key, Set<String> defaultVal) {
      super(sharedPrefs, key, defaultVal);
    }

    @Override
    public Set<String> get(SharedPreferences prefs, String key, Set<String> defaultVal) {
      // Unlike the numeric and boolean entries, a null default is accepted here and can be
      // returned as is.
      return prefs.getStringSet(key, defaultVal);
    }

    @Override
    public void setValue(SharedPreferences.Editor edit, String key, Set<String> val) {
      edit.putStringSet(key, val);
    }

  }

  private static class StringEntry extends BaseSharedPreferenceEntry<String> {

    public StringEntry(SharedPreferences sharedPrefs, String key, String defaultVal) {
      super(sharedPrefs, key, defaultVal);
    }

    @Override
    public String get(SharedPreferences prefs, String key, String defaultVal) {
      // A null default is allowed and comes back when the key is absent.
      return prefs.getString(key, defaultVal);
    }

    @Override
    public void setValue(SharedPreferences.Editor edit, String key, String val) {
      edit.putString(key, val);
    }

  }

  private static class LongEntry extends BaseSharedPreferenceEntry<Long> {

    public LongEntry(SharedPreferences sharedPrefs, String key, Long defaultVal) {
      super(sharedPrefs, key, defaultVal);
    }

    @Override
    public Long get(SharedPreferences prefs, String key, Long defaultVal) {
      // The Long default is unboxed for getLong, so it must not be null; reading a key stored
      // under another type fails with a ClassCastException.
      return prefs.getLong(key, defaultVal);
    }

    @Override
    public void setValue(SharedPreferences.Editor edit, String key, Long val) {
      edit.putLong(key, val);
    }
  }

  private static class IntEntry extends BaseSharedPreferenceEntry<Integer> {

    public IntEntry(SharedPreferences sharedPrefs, String key, Integer defaultVal) {
      super(sharedPrefs, key, defaultVal);
    }

    @Override
    public Integer get(SharedPreferences prefs, String key, Integer defaultVal) {
      // The Integer default is unboxed for getInt, so it must not be null.
      return prefs.getInt(key, defaultVal);
    }

    @Override
    public void setValue(SharedPreferences.Editor edit, String key, Integer val) {
      edit.putInt(key, val);
    }
  }

  private static class FloatEntry extends BaseSharedPreferenceEntry<Float> {

    public FloatEntry(SharedPreferences sharedPrefs, String key, Float defaultVal) {
      super(sharedPrefs, key, defaultVal);
    }

    @Override
    public Float get(SharedPreferences prefs, String key, Float defaultVal) {
      // The Float default is unboxed for getFloat, so it must not be null.
      return prefs.getFloat(key, defaultVal);
    }

    @Override
    public void setValue(SharedPreferences.Editor edit, String key, Float val) {
      edit.putFloat(key, val);
    }
  }

  private static class BooleanEntry extends BaseSharedPreferenceEntry<Boolean> {

    public BooleanEntry(SharedPreferences sharedPrefs, String key, Boolean defaultVal) {
      super(sharedPrefs, key, defaultVal);
    }

    @Override
    public Boolean get(SharedPreferences prefs, String key, Boolean defaultVal) {
      // The Boolean default is unboxed for getBoolean, so it must not be null.
      return prefs.getBoolean(key, defaultVal);
    }

    @Override
    public void setValue(SharedPreferences.Editor edit, String key, Boolean val) {
      edit.putBoolean(key, val);
    }
  }
}
