package com.google.android.gms.internal.measurement

import android.view.View
import android.view.ViewParent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.about.AboutScreen
import app.material.Decoration

/** Composables and helpers R8 merged under this name. */
object D1_2 {
    /** stringResource(id). */
    @JvmStatic
    fun F(id: Int, composer: Composer): String = composer.consume(LocalContext).resources.getString(id)

    /** The parent of [view] in the view tree. */
    @JvmStatic
    fun u(view: View): ViewParent? = view.parent

    /** The about screen (app_info): [onBack] leaves, [onNavPaywall] opens the paywall. */
    @JvmStatic
    @Composable
    fun b(onBack: () -> Any?, onNavPaywall: () -> Any?) = AboutScreen(onBack, onNavPaywall)

    /** A text of [fontSize] and [lineHeight] (packed text units) in [style]. */
    @JvmStatic
    @Composable
    fun c(
        text: String,
        fontSize: Long,
        lineHeight: Long,
        style: TextStyle?,
        modifier: Modifier?,
        fontFamily: Decoration?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = Text(
        text,
        modifier ?: Modifier,
        fontSize = TextUnit(Float.fromBits(fontSize.toInt())),
        lineHeight = TextUnit(Float.fromBits(lineHeight.toInt())),
        style = style ?: TextStyle(),
    )
}
