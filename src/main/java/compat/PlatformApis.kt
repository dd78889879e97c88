package compat

import android.app.Activity
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import camera.DynamicRangeValue
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import java.util.ArrayList
import rangemaps.DynamicRangeTable
import result.ParcelableResult

/** Class containing some methods for accessing APIs on the various platforms. */
object PlatformApis {
  /**
   * Returns the OnBackInvokedDispatcher from the given Activity.
   *
   * @param activity The hosting Activity.
   */
  @JvmStatic fun getOnBackInvokedDispatcher(activity: Activity): OnBackInvokedDispatcher {
    return activity.getOnBackInvokedDispatcher()
  }

  /**
   * Return the value associated with the given key, or null if no mapping of the desired type
   * exists for the given key or a null value is explicitly associated with the key.
   *
   * @param bundle The bundle containing the desired value.
   * @param name The name of the desired value.
   * @return an Parcelable object, or null
   */
  @JvmStatic fun getParcelableExtra(bundle: Bundle, name: String): Any? {
    // Bundle.getParcelable with a class argument needs API 33.
    return bundle.getParcelable(name, ParcelableResult::class.java)
  }

  /**
   * Return a list value associated with the given key, or null if no mapping of the desired type
   * exists for the given key or a null value is explicitly associated with the key.
   *
   * @param bundle The bundle containing the desired value.
   * @param name The name of the desired value.
   * @return an ArrayList of Parcelable objects, or null
   */
  @JvmStatic fun getParcelableArrayList(bundle: Bundle, name: String, clazz: Class<*>): ArrayList<*>? {
    return bundle.getParcelableArrayList(name, clazz)
  }

  /**
   * Returns the recommended 10-bit dynamic range profile from the camera characteristics.
   *
   * @param characteristics the characteristics of the camera
   * @return the recommended 10-bit dynamic range profile, {@code null} if undefined
   */
  @JvmStatic
  fun getTenBitDynamicRangeProfile(characteristics: CameraCharacteristicsCompat): DynamicRangeValue? {
    val profile = CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE
    // Absent when the camera reports no recommended profile, which yields null below.
    val rawProfile: Long? = characteristics.get(profile) as Long?
    return if (rawProfile != null) {
      // A profile with no entry in the table also yields null.
      DynamicRangeTable.byProfile.get(rawProfile) as DynamicRangeValue?
    } else {
      null
    }
  }

  /** @return the [AccessibilityNodeInfo.getUniqueId] of the node. */
  @JvmStatic
  fun getUniqueId(node: AccessibilityNodeInfo): String? {
    return node.getUniqueId()
  }

  /** Check if the node's text is selectable */
  @JvmStatic
  fun isTextSelectable(node: AccessibilityNodeInfo): Boolean {
    return node.isTextSelectable()
  }

  /**
   * Registers an [OnBackInvokedCallback] with the default priority on the
   * [android.window.OnBackInvokedDispatcher].
   *
   * @param dispatcher The [android.window.OnBackInvokedDispatcher] on which to register the
   * callback.
   * @param onBackInvokedCallback The callback to register.
   */
  @JvmStatic
  fun registerBackCallback(dispatcher: Any, onBackInvokedCallback: Any) {
    (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
      OnBackInvokedDispatcher.PRIORITY_DEFAULT,
      onBackInvokedCallback as OnBackInvokedCallback
    )
  }

  /**
   * Unregisters a previously registered [OnBackInvokedCallback].
   *
   * @param dispatcher The [android.window.OnBackInvokedDispatcher] on which the callback was
   * registered.
   * @param onBackInvokedCallback The callback to unregister.
   */
  @JvmStatic
  fun unregisterBackCallback(dispatcher: Any, onBackInvokedCallback: Any) {
    (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(
      onBackInvokedCallback as OnBackInvokedCallback
    )
  }
}
