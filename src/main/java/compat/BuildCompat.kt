package compat

import android.os.Build
import java.util.Locale
import android.os.ext.SdkExtensions

/**
 * Helpers for checking the platform release, including pre-release codenames.
 */
object BuildCompat {
  @JvmField val BASE_LEVEL: Int = 0

  /**
   * Returns true on a pre-release build whose codename is at least [codename].
   * Release builds ("REL") always return false.
   */
  @JvmStatic
  fun isCodenameAtLeast(codename: String): Boolean {
    val buildCodename: String = Build.VERSION.CODENAME
    // Release builds have CODENAME "REL" and fall through to false.
    if ("REL" != buildCodename) {
      val buildCodenameUpper: String = buildCodename.uppercase(Locale.ROOT)
      // Known codenames are compared by index, unknown ones by their text.
      val buildIndex: Int? = if (buildCodenameUpper == "BAKLAVA") 0 else null
      val codenameUpper: String = codename.uppercase(Locale.ROOT)
      val targetIndex: Int? = if (codenameUpper == "BAKLAVA") 0 else null
      if (buildIndex != null && targetIndex != null) {
        if (buildIndex < targetIndex) {
          return false
        }
      } else if (buildIndex == null && targetIndex == null) {
        // Text comparison, so for example a build codename of "T" counts as at least "S".
        if (buildCodename.uppercase(Locale.ROOT).compareTo(codename.uppercase(Locale.ROOT)) < 0) {
          return false
        }
      } else if (buildIndex == null) {
        // A known target is never reached by an unknown build codename.
        return false
      }
      return true
    }
    return false
  }

  @JvmStatic
  fun isAtLeastS(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
      // Below S, only an R-level pre-release whose codename is at least "S" qualifies.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isCodenameAtLeast("S")) {
        return true
      }
      return false
    }
    return true
  }
  init {
    val sdkInt = Build.VERSION.SDK_INT
    // All four calls need API 30; each passes a different argument to extensionVersion.
    if (sdkInt >= 30) {
      SdkExtensions.getExtensionVersion(30)
    }
    if (sdkInt >= 30) {
      SdkExtensions.getExtensionVersion(31)
    }
    if (sdkInt >= 30) {
      SdkExtensions.getExtensionVersion(33)
    }
    if (sdkInt >= 30) {
      SdkExtensions.getExtensionVersion(1000000)
    }
  }
}
