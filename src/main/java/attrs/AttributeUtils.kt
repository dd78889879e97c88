package attrs

import org.xmlpull.v1.XmlPullParser

/**
 * Only the android namespace is searched, so an attribute of the same name without it is not
 * found.
 */
object AttributeUtils {
    private const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"

    /** Whether the current XML tag has the android: attribute [name]. */
    @JvmStatic
    fun hasAttribute(parser: XmlPullParser, name: String): Boolean = parser.getAttributeValue(ANDROID_NAMESPACE, name) != null
}
