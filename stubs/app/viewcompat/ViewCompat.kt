/* Stand-in for the core ViewCompat setters that Compose's window-insets holder clears. */
package app.viewcompat

import android.view.View
import android.view.WindowInsetsAnimation
import java.lang.reflect.Field

object ViewFields {
    @JvmField
    val field: Field? = null

    /** ViewCompat.setOnApplyWindowInsetsListener. */
    @JvmStatic
    fun set(view: View, listener: Any?) {
        view.setOnApplyWindowInsetsListener(listener as View.OnApplyWindowInsetsListener?)
    }
}

object ViewHelper {
    /** ViewCompat.setWindowInsetsAnimationCallback. */
    @JvmStatic
    fun set(view: View, callback: Any?) {
        // Needs API 30, unlike ViewCompat.
        view.setWindowInsetsAnimationCallback(callback as WindowInsetsAnimation.Callback?)
    }
}
