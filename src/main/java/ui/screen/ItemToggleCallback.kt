package ui.screen

import app.mivafen.CalibrationItem
import app.mivafen.MivaFenViewModel

/** A menu switch's tap: runs the item's action, then rebuilds the menu so that the switch shows its new state. */
class ItemToggleCallback(
    val viewModel: MivaFenViewModel,
    val item: CalibrationItem,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        item.onToggle()
        // buildItems runs after onToggle, so the rebuilt list reads the new state.
        viewModel.items.value = viewModel.buildItems()
    }
}
