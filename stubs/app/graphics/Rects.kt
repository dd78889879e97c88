/* Stand-in for Compose UI's Rect.toAndroidRect. */
package app.graphics

import androidx.compose.ui.geometry.Rect

fun Rect.toAndroidRect(): android.graphics.Rect = android.graphics.Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
