/*
 * Emits a card from a composable lambda: a full-width, rounded, gradient-filled column that holds
 * the title, the subtitle when present, and a row of two buttons. The column and the row are
 * emitted by hand as layout nodes. Each one starts a node, creates it when inserting or reuses it
 * otherwise, and then sets its measure policy, composition locals, key hash and modifier. The
 * subtitle sits inside its own group between the title and the row. The two endGroup(true) calls
 * at the end close the row first and then the column.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.ui.features.PrimaryButton
import app.ui.features.SecondaryButton
import common.SharedOps
import graphics.ColorValues
import graphics.GradientBrush
import layout.Arrangements
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.RowPolicies
import layout.RowPolicy
import layout.RowWeights
import material.TextComposables
import support.UiHelpers
import text.WeightRef
import theme.AppColors
import theme.AppFonts
import ui.Alignments
import units.TextUnits

/**
 * Card body: a title, an optional subtitle and a row with a primary and a secondary action.
 */
class ActionCardContent(
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val actionLabel: String,
    @JvmField val onAction: () -> Any?,
    @JvmField val secondaryActionLabel: String,
    @JvmField val onSecondaryAction: () -> Any?
) : (Any?, Any?) -> Any? {
    /**
     * changedArg is the Compose change mask; when its low two bits equal 2 and the composer is
     * skipping, the whole body is skipped and the earlier output is kept.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val columnAlignment: Alignment.Horizontal = Alignment.Start
            val root: Modifier = Modifier
            val fullWidth: Modifier = root.fillMaxWidth(1.0f)
            // The value 24 serves as the corner radius in dp, as the value passed to b_2.d
            // together with the background modifier, and as the row's top padding.
            val cardSpacing = 24f
            val clipped: Modifier = fullWidth.clip(RoundedCornerShape(cardSpacing.dp))
            val gradient: List<*> = AppColors.cardGradient
            val cardModifier: Modifier = androidx.compose.foundation.layout.b_2.d(
                clipped.background(GradientBrush(gradient)),
                cardSpacing
            )
            val columnPolicy: ColumnPolicy = ColumnPolicies.create(Arrangements.columnDefault, columnAlignment, composer, 48)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals: CompositionLocalMap = composer.currentLocals()
            val columnModifier: Modifier = composer.materialize(cardModifier)
            val factory = ComposeUiNode.Constructor
            // A node is created only while inserting; on recomposition the existing node is
            // reused, and each Updater.set writes its value only when the node is new or the value
            // differs.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = ComposeUiNode.SetMeasurePolicy
            Updater.set(columnPolicy, composer, setPolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.set(columnLocals, composer, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when inserting or when the remembered hash differs from the
            // current one.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                SharedOps.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.set(columnModifier, composer, setModifier)

            val titleSize = TextUnits.sp(20)
            val fontFamily: FontFamily = AppFonts.mainFamily
            val titleLineHeight = TextUnits.sp(24)
            val titleWeight: WeightRef = WeightRef.titleWeight
            val titleColor = AppColors.titleText
            // The title is drawn at 20sp with a 24sp line height in the main font family and the
            // title color.
            TextComposables.text(
                title, null, titleColor, titleSize, titleWeight, fontFamily, 0L, null, titleLineHeight,
                0, false, 0, 0, null, composer, 1772544, 6, 129938
            )
            // The subtitle gets its own group with a fixed key, so drawing or omitting it does not
            // shift the slots of the row that follows.
            composer.startGroup(612587968)
            val subtitleText = subtitle
            // A null subtitle leaves the group empty; otherwise the subtitle is drawn at 16sp,
            // centered, below the title.
            if (subtitleText != null) {
                val subtitleSize = TextUnits.sp(16)
                val subtitleWeight: WeightRef = WeightRef.subtitleWeight
                val subtitleColor = AppColors.subtitleText
                TextComposables.text(
                    subtitleText, androidx.compose.foundation.layout.b_2.g(root, 0.0f, 12f, 0.0f, 0.0f, 13),
                    subtitleColor, subtitleSize, subtitleWeight, fontFamily, 0L, TextAlign.Center, 0L,
                    0, false, 0, 0, null, composer, 1772592, 0, 130448
                )
            }
            composer.endGroup(false)

            // The row is separated from the text above it by the same 24dp used for the card
            // corners.
            val rowModifier: Modifier = root.padding(top = cardSpacing.dp)
            val rowPolicy: RowPolicy = RowPolicies.create(Arrangements.rowDefault, Alignments.rowAlignment, composer, 0)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals: CompositionLocalMap = composer.currentLocals()
            val materializedRow: Modifier = composer.materialize(rowModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(rowPolicy, composer, setPolicy)
            Updater.set(rowLocals, composer, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                SharedOps.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            Updater.set(materializedRow, composer, setModifier)

            // Each button gets its own modifier from RowWeights.weighted, with a spacer built from
            // the value 16 between them.
            val primaryModifier: Modifier = RowWeights.weighted(root)
            val buttonSpacing = 16f
            val actionTint = ColorValues.actionTint
            // actionLabel and onAction go to SecondaryButton with the action tint, while
            // secondaryActionLabel and onSecondaryAction go to PrimaryButton; both buttons receive
            // 16, which PrimaryButton takes as cornerRadius.
            SecondaryButton(actionLabel, { onAction() }, primaryModifier, buttonSpacing, Color(actionTint))
            UiHelpers.spacer(androidx.compose.foundation.layout.c_2.g(root, buttonSpacing), composer)
            val secondaryModifier: Modifier = RowWeights.weighted(root)
            PrimaryButton(secondaryActionLabel, { onSecondaryAction() }, secondaryModifier, cornerRadius = buttonSpacing)
            // These two calls must pair with the two startNode calls above: the first closes the
            // row and the second closes the column.
            composer.endGroup(true)
            composer.endGroup(true)
        }
        return Unit
    }
}
