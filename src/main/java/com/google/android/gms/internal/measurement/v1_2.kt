package com.google.android.gms.internal.measurement

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.mivafen.AngleScaleState
import ui.overlay.AngleScale

/** Composables R8 merged under this name. */
object v1_2 {
    /** AngleScale. */
    @JvmStatic
    fun a(state: AngleScaleState, composer: Composer, changed: Int) = AngleScale(state)

    /** The filled button: [text] on a button running [onClick], a Function0 under either of its Kotlin names. */
    @JvmStatic
    fun b(text: String, onClick: Function<*>, modifier: Modifier, iconRes: Int?, cornerRadius: Float, composer: Composer, changed: Int, defaults: Int) =
        Button(onClick = { (onClick as () -> Any?)() }, modifier = modifier) { Text(text) }
}
