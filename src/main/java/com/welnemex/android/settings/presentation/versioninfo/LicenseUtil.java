/*
 * A fixed list of third-party project names, each paired with a web address, built once when the
 * class loads and shared by every caller. Each entry is a small holder read through its two
 * getters, and the entries keep the order in which they are written here.
 */
package com.welnemex.android.settings.presentation.versioninfo;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class LicenseUtil {

  /**
   * Built through the Kotlin collections helper from its varargs, so this one list instance serves
   * all readers and no code here adds to it or replaces it.
   */
  public static final List<License> LICENSES = CollectionsKt.listOf(
      new License("Android Architecture Components", "https://developer.android.com/topic/libraries/architecture/index.html"),
      new License("Android Support Library", "https://developer.android.com/tools/extras/support-library.html"),
      new License("Arrow", "https://github.com/arrow-kt/arrow"),
      new License("CameraKit", "https://github.com/CameraKit/camerakit-android"),
      new License("Coil", "https://github.com/coil-kt/coil"),
      new License("Dagger", "http://square.github.io/dagger"),
      new License("Epoxy", "https://github.com/airbnb/epoxy"),
      new License("Glide", "https://github.com/bumptech/glide"),
      new License("Google Gson", "https://github.com/google/gson"),
      new License("Joda-Time", "https://www.joda.org/joda-time"),
      new License("Joda-Time-Android", "https://github.com/dlew/joda-time-android"),
      new License("JpegKit", "https://github.com/CameraKit/jpegkit-android"),
      new License("Kodein", "https://github.com/Kodein-Framework/Kodein-DI"),
      new License("Kotlin Language", "https://github.com/JetBrains/kotlin"),
      new License("K-Permissions", "https://github.com/fondesa/kpermissions"),
      new License("Ktor", "https://github.com/ktorio/ktor"),
      new License("Metadata-Extractor", "https://github.com/drewnoakes/metadata-extractor"),
      new License("OkHttp", "http://square.github.io/okhttp"),
      new License("Otto", "http://square.github.io/otto"),
      new License("PhotoView", "https://github.com/chrisbanes/PhotoView"),
      new License("ReactiveNetwork", "https://github.com/pwittchen/ReactiveNetwork"),
      new License("Retrofit", "http://square.github.io/retrofit"),
      new License("Rx Android", "https://github.com/ReactiveX/RxAndroid"),
      new License("Rx Java", "https://github.com/ReactiveX/RxJava"),
      new License("Rx Kotlin", "https://github.com/ReactiveX/RxKotlin"),
      new License("Sentry-Android", "https://github.com/joshdholtz/Sentry-Android"),
      new License("SQLCipher for Android", "https://www.zetetic.net/sqlcipher/sqlcipher-for-android"),
      new License("Turbine", "https://github.com/cashapp/turbine"),
      new License("uCrop", "https://github.com/Yalantis/uCrop/"));

  /**
   * Holds one name and one address; both are set only in the constructor and no setters exist, so
   * an instance does not change after construction.
   */
  public static class License {

    private String mProjectName;
    private String mUrlPath;

    /**
     * No null or format checks are made, so whatever strings are passed are returned unchanged by
     * the getters.
     */
    public License(String projectName, String urlPath) {
      this.mProjectName = projectName;
      this.mUrlPath = urlPath;
    }

    public String getProjectName() {
      return mProjectName;
    }

    public String getUrlPath() {
      return mUrlPath;
    }

  }

}
