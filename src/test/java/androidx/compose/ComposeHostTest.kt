package androidx.compose

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.ui.features.TwoColumnFeatures
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.awaitCancellation
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComposeHostTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun host(): ComposeView {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
    }

    @Test
    fun firstCommitComposableShowsItsFeaturesTwoARow() {
        activity.setContent { TwoColumnFeatures(Modifier) }
        val rows = host().root!!.all().filter { it.kind == "Row" }.map { row -> row.children.mapNotNull { it.text } }.toList()
        assertEquals(listOf(listOf("Lock the level", "Laser lines"), listOf("Angle mode", "Save photos"), listOf("No ads")), rows)
        assertTrue(host().screen().contains("Canvas {circle"))
    }

    @Test
    fun rememberedStateSurvivesTheRecompositionItsClickCauses() {
        activity.setContent {
            val count = remember { mutableIntStateOf(0) }
            Column {
                Text("Count ${count.intValue}", Modifier.clickable { count.intValue++ })
            }
        }
        assertTrue(host().click("Count 0"))
        assertTrue(host().click("Count 1"))
        assertTrue(host().screen().contains("Text \"Count 2\" [clickable]"))
    }

    @Test
    fun anEffectIsCancelledWhenItsKeyChanges() {
        val events = ArrayList<String>()
        activity.setContent {
            val key = remember { mutableIntStateOf(0) }
            LaunchedEffect(key.intValue) {
                events.add("start ${key.intValue}")
                try {
                    awaitCancellation()
                } finally {
                    events.add("cancel ${key.intValue}")
                }
            }
            Text("Key ${key.intValue}", Modifier.clickable { key.intValue++ })
        }
        host().click("Key 0")
        host()
        assertEquals(listOf("start 0", "cancel 1", "start 1"), events)
    }
}
