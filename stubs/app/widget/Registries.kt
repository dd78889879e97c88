/* Stand-in for the registries whose entries Compose's disposable effects remove again (DisposeAction kinds 1-3). */
package app.widget

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class HorizontalItem

class AngleSelection

class SelectionEntry(@JvmField val selection: AngleSelection)

class ModeState {
    @JvmField
    val current: MutableState<SelectionEntry?> = mutableStateOf(null)
}

class SelectionRegistry {
    @JvmField
    val children: MutableList<SelectionRegistry> = ArrayList()

    @JvmField
    val selections: MutableList<AngleSelection> = ArrayList()
}

class ToggleItemOn {
    @JvmField
    val items: MutableList<HorizontalItem> = ArrayList()
}
