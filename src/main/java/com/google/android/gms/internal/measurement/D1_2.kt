package com.google.android.gms.internal.measurement

import android.view.View
import android.view.ViewParent
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

/** Composables and helpers R8 merged under this name. */
object D1_2 {
    /** stringResource(id). */
    @JvmStatic
    fun F(id: Int, composer: Composer): String = composer.consume(LocalContext).resources.getString(id)

    /** The parent of [view] in the view tree. */
    @JvmStatic
    fun u(view: View): ViewParent? = view.parent
}
