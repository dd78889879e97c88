/* Stand-in for Compose UI's conversion of a geometry Rect to an Android Rect. */
package app.graphics

import androidx.compose.ui.geometry.Rect

fun Rect.toAndroidRect(): android.graphics.Rect = android.graphics.Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
