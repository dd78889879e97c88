/*
 * Builds a sheet layout by driving the Composer directly and emitting layout nodes by hand. invoke
 * opens an outer box. Inside it, a gradient column holds a handle row, an optional title taken
 * from subtitle, an optional styled description taken from icon, and a row with a PrimaryButton
 * bound to label and onAction. After the column closes, a tinted close image is placed at the top
 * end of the box, and clicking it calls onClick through a remembered lambda. Each
 * startReusableNode is closed by end(true) in reverse order, and each replace group by end(false),
 * which keeps the composer's groups balanced.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.functions.Function3
import androidx.compose.ui.res.painterResource
import app.ui.features.PrimaryButton
import draw.ClipModifiers
import foundation.Arrangements
import foundation.Boxes
import foundation.Columns
import foundation.InsetsElement
import foundation.RowItemModifier
import foundation.Rows
import graphics.GradientBrush
import graphics.Shapes
import graphics.TintColorFilter
import image.Images
import material.Texts
import runtime.RememberSentinel
import runtime.Updaters
import shapes.RoundedShapes
import support.ComposerHelpers
import text.FontWeights
import textunit.TextUnitValues
import textunit.UnitChecks
import theme.SheetColors
import theme.SheetFonts
import ui.Alignments
import ui.BaseModifier
import ui.ModifierSupport
import units.TextUnits
import com.alreno.dalledor.R

/**
 * Holds the sheet's values as constructor fields and serves as a column-scoped composable lambda,
 * receiving the scope, the composer and change flags as its three arguments.
 */
class ActionSheetContent(
    private val onClick: () -> Unit,
    private val subtitle: String?,
    private val icon: AnnotatedString?,
    private val label: String,
    private val onAction: () -> Unit,
    // Accepted but not used by the sheet content.
    onDismiss: () -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * If the flags pass the check and the composer reports skipping, the whole group is skipped
     * and the nodes emitted earlier are kept; otherwise the full tree is emitted again.
     */
    override fun invoke(sheet: ColumnScope, composer: Composer, flags: Int) {
        if ((flags and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Every child modifier below starts from this same base modifier.
            val modifier = BaseModifier.INSTANCE

            // Outer box holding the content column and the close button
            val boxPolicy = Boxes.measurePolicy(Alignments.topStart, false)
            // Each node emission follows the same steps: read the compound key hash, the locals
            // and the materialized modifier first, create the node when inserting or reuse it
            // otherwise, then set its measure policy, locals, key hash and modifier.
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentLocals()
            val materializedBox = ModifierSupport.materialize(modifier, composer)
            // One node constructor is shared by every layout node emitted in this method.
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updaters.set(boxPolicy, composer, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updaters.set(boxLocals, composer, setLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on first insertion or when it differs from the
            // remembered value, so an unchanged hash is not set again on recomposition.
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                ComposerHelpers.updateCompositeKeyHash(boxHash, composer, boxHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updaters.set(materializedBox, composer, setModifier)
            // Kept so the close button can be aligned within the box after the column node has
            // been closed.
            val boxScope = BoxScopeInstance

            // Content column with the gradient background
            val fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val gradient = SheetColors.gradient
            // The gradient background is applied before InsetsElement(3, 1) is chained on, so it
            // sits earlier in the modifier chain.
            val backgroundModifier = ModifierSupport.then(
                fullWidth.background(GradientBrush(gradient)),
                InsetsElement(3, 1)
            )
            // Also passed when building the action row modifier, so changing it affects both the
            // column and that row.
            val horizontalPadding = 24f
            val columnModifier = androidx.compose.foundation.layout.b_2.f(backgroundModifier, horizontalPadding, 0.0f, 2)
            // Column children are stacked from the top and aligned to the start edge.
            val columnPolicy = Columns.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocals()
            val materializedColumn = ModifierSupport.materialize(columnModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(columnPolicy, composer, setMeasurePolicy)
            Updaters.set(columnLocals, composer, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                ComposerHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash)
            }
            Updaters.set(materializedColumn, composer, setModifier)

            // Row with the drag handle
            val handleRowModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val centered = Arrangements.center
            val centerVertically = Alignments.centerVertically
            // The handle row centers its single child both horizontally and vertically.
            val handleRowPolicy = Rows.measurePolicy(centered, centerVertically, composer, 6)
            val handleRowHash = composer.compoundKeyHash
            val handleRowLocals = composer.currentLocals()
            val materializedHandleRow = ModifierSupport.materialize(handleRowModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(handleRowPolicy, composer, setMeasurePolicy)
            Updaters.set(handleRowLocals, composer, setLocals)
            if (composer.inserting || composer.rememberedValue() != handleRowHash) {
                ComposerHelpers.updateCompositeKeyHash(handleRowHash, composer, handleRowHash, setCompositeKeyHash)
            }
            Updaters.set(materializedHandleRow, composer, setModifier)
            // Passed as the same argument position for both the handle and the description
            // modifiers, so one change moves both.
            val verticalSpacing = 12f
            val handleModifier = androidx.compose.foundation.layout.c_2.f(
                androidx.compose.foundation.layout.b_2.g(modifier, 0.0f, verticalSpacing, 0.0f, 0.0f, 13),
                14f,
                2
            )
            // Shared by the handle fill, the description text and the close icon tint.
            val contentColor = SheetColors.content
            // The handle is a single box filled with the content color in a rectangle shape.
            Boxes.box(handleModifier.background(Color(contentColor), Shapes.rectangle), composer, 0)
            // Closes the handle row node; the column stays open for the title, description and
            // action row.
            composer.end(true)

            // Title
            composer.startReplaceGroup(-501273841)
            // The subtitle field supplies the title text.
            val title = subtitle
            if (title != null) {
                val fontSize = TextUnits.sp(24)
                val weight = FontWeights.strong
                val titleColor = SheetColors.title
                val font = SheetFonts.primary
                val lineHeight = TextUnits.sp(32)
                Texts.text(
                    title,
                    androidx.compose.foundation.layout.b_2.g(modifier, 0.0f, 32f, 0.0f, 0.0f, 13),
                    titleColor,
                    fontSize,
                    weight,
                    font,
                    0L,
                    null,
                    lineHeight,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    1772592,
                    6,
                    129936
                )
            }
            composer.end(false)

            // Description
            composer.startReplaceGroup(-501259994)
            // The icon field is an AnnotatedString that supplies the description, so it is
            // rendered with styledText instead of text.
            val description = icon
            if (description != null) {
                val textModifier = androidx.compose.foundation.layout.b_2.g(
                    androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                    0.0f,
                    verticalSpacing,
                    0.0f,
                    0.0f,
                    13
                )
                val fontSize = TextUnits.sp(16)
                val weight = FontWeights.regular
                val baseLineHeight = TextUnits.sp(16)
                // Isolates the unit-type bits of the packed TextUnit; as the error message states,
                // zero means an unspecified unit, and scaling is refused in that case.
                val unitType = 0xff00000000L and baseLineHeight
                if (unitType == 0L) {
                    UnitChecks.fail("Cannot perform operation for Unspecified type.")
                }
                // Scales the value but keeps the unit: 16 sp times 1.4 gives a 22.4 sp line
                // height, packed back with the same unit bits.
                val lineHeight = TextUnits.pack((TextUnitValues.value(baseLineHeight) * 1.4).toFloat(), unitType)
                Texts.styledText(
                    description,
                    textModifier,
                    contentColor,
                    fontSize,
                    weight,
                    SheetFonts.primary,
                    0L,
                    null,
                    lineHeight,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    1772592,
                    0,
                    261008
                )
            }
            composer.end(false)

            // Row with the action button
            val actionRowModifier = androidx.compose.foundation.layout.b_2.g(modifier, 0.0f, horizontalPadding, 0.0f, 32f, 5)
            // Action row children start at the leading edge and are centered vertically.
            val actionRowPolicy = Rows.measurePolicy(Arrangements.start, centerVertically, composer, 0)
            val actionRowHash = composer.compoundKeyHash
            val actionRowLocals = composer.currentLocals()
            val materializedActionRow = ModifierSupport.materialize(actionRowModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(actionRowPolicy, composer, setMeasurePolicy)
            Updaters.set(actionRowLocals, composer, setLocals)
            if (composer.inserting || composer.rememberedValue() != actionRowHash) {
                ComposerHelpers.updateCompositeKeyHash(actionRowHash, composer, actionRowHash, setCompositeKeyHash)
            }
            Updaters.set(materializedActionRow, composer, setModifier)
            composer.startReplaceGroup(-828435840)
            composer.end(false)
            val buttonModifier = RowItemModifier.of(modifier)
            val buttonSpacing = 16f
            // buttonSpacing also serves as the button's corner radius, and the same value is used
            // again when building the close button modifier.
            PrimaryButton(label, onAction, buttonModifier, cornerRadius = buttonSpacing)
            // Closes the action row node; the next end closes the content column and returns to
            // the outer box.
            composer.end(true)
            composer.end(true)

            // Close button in the corner of the box
            val closeIcon = painterResource(R.drawable.ic_close)
            val tint = TintColorFilter(5, contentColor)
            val closeModifier = ClipModifiers.clip(
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.b_2.d(modifier, buttonSpacing),
                    20f
                ),
                RoundedShapes.rounded(8)
            )
            composer.startReplaceGroup(253055113)
            // The onClick field is the callback that the close button invokes.
            val dismiss = onClick
            val changed = composer.changed(dismiss)
            var remembered = composer.rememberedValue()
            // The lambda is rebuilt only when onClick differs from the value the composer last
            // recorded or the slot is still empty, so recompositions with the same callback give
            // clickable the same instance.
            if (changed || remembered === RememberSentinel.EMPTY) {
                remembered = { dismiss() }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onCloseClick = remembered as () -> Unit
            composer.end(false)
            // Emitted after the column, so it is the last child of the box, drawn above the
            // gradient content and aligned to the top end through the box scope.
            Images.image(
                closeIcon,
                boxScope.a(closeModifier.clickable(onClick = onCloseClick), Alignments.topEnd),
                null,
                null,
                0.0f,
                tint,
                composer,
                48,
                56
            )
            // Closes the outer box node, which matches the first startReusableNode.
            composer.end(true)
        }
    }
}
