/*
 * Builds the controls overlay: item chips with a menu toggle button in a layout node, a dashed
 * centre indicator canvas, a rounded text label and a background canvas box. Each composable
 * computes changed-input flags and skips its body when they allow it. Otherwise it emits its
 * content. At the end it stores an object built from its arguments on the scope returned by r().
 * Drawers and click handlers are cached in the composer and rebuilt only when their compared
 * inputs change.
 */
package ui.screen

import A0.v_2
import C.p_2
import android.graphics.DashPathEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import app.billing.LambdaDispatcher
import app.billing.StringResourceUpdate
import app.mivafen.AngleItem
import app.mivafen.CalibrationItem
import app.mivafen.MivaFenViewModel
import app.mivafen.PositionItem
import androidx.compose.foundation.Canvas
import androidx.compose.ui.res.stringResource
import ui.components.MenuToggleButton
import ui.theme.ColorConstants
import ui.theme.Fonts
import com.alreno.dalledor.R

/**
 * Four quarter-turn angles in degrees, in increasing order.
 */
val ROTATIONS = arrayOf(0.0f, 90.0f, 180.0f, 270.0f)

fun AnimatedIndicator(modifier: Modifier, color: Long, verticalLine: Boolean, horizontalLine: Boolean, composer: Composer, changed: Int) {
	var modifier = modifier
	var color = color
	composer.U(-558246760)
	// Bit values 256 or 128 record verticalLine and 2048 or 1024 record horizontalLine, picked by
	// h for each flag.
	val dirty = changed or 0x16 or (if (composer.h(verticalLine)) 256 else 128) or
		(if (composer.h(horizontalLine)) 2048 else 1024)
	if ((dirty and 0x493) == 1170 && composer.x()) {
		composer.N()
	} else {
		composer.P()
		// Unless bit 1 of changed is set while w() is false, the modifier and colour are replaced
		// by an empty modifier and the foreground colour at 0.8 alpha, and those replaced values
		// also go into the scope's update object.
		if ((changed and 1) != 0 && !composer.w()) {
			composer.N()
		} else {
			modifier = Modifier
			color = Color(ColorConstants.foreground).copy(0.8f).value
		}
		val defaultsDirty = dirty and 0x70.inv()
		composer.q()
		val canvasModifier = modifier.then(androidx.compose.foundation.layout.c_2.c)
		composer.S(1438945948)
		// The 0x380 mask holds the verticalLine bits and 0x1c00 the horizontalLine bits; a value
		// of 256 or 2048 there, or a true from f(color), forces a new DividerLinesDrawer so the
		// Canvas draws with the current colour and flags.
		val inputsChanged = ((defaultsDirty and 0x380) == 256) or composer.f(color) or ((defaultsDirty and 0x1c00) == 2048)
		var drawer = composer.H()
		if (inputsChanged || drawer === Composer.Empty) {
			drawer = DividerLinesDrawer(color, verticalLine, horizontalLine)
			composer.d0(drawer)
		}
		composer.p(false)
		Canvas(canvasModifier, drawer as (DrawScope) -> Unit)
	}
	val scope = composer.r()
	if (scope != null) {
		scope.d = AnimatedIndicatorUpdate(modifier, color, verticalLine, horizontalLine, changed)
	}
}

fun StringResourceText(stringId: Int, modifier: Modifier, composer: Composer, changed: Int) {
	composer.U(-910102876)
	if (((changed or (if (composer.e(stringId)) 4 else 2)) and 0x13) == 18 && composer.x()) {
		composer.N()
	} else {
		val string = stringResource(stringId)
		val textColor = ColorConstants.foreground
		val fontFamily = Fonts.family
		val fontWeight = FontWeight.Normal
		// The background is applied after the 12 percent rounded clip, so the rectangular fill
		// shows only inside the rounded corners; 16 and 8 go with that modifier into b_2.e.
		Text(
			string,
			androidx.compose.foundation.layout.b_2.e(
				modifier.clip(RoundedCornerShape(12)).background(Color(ColorConstants.background), RectangleShape),
				16f,
				8f
			),
			Color(textColor), fontWeight = fontWeight, fontFamily = fontFamily
		)
	}
	val scope = composer.r()
	if (scope != null) {
		scope.d = StringResourceUpdate(stringId, changed, modifier)
	}
}

fun ControlsMenu(viewModel: MivaFenViewModel, modifier: Modifier, composer: Composer, changed: Int) {
	composer.U(-763945918)
	// Bits 4 or 2 come from i(viewModel) unless the caller already set bits in 0x6, and bits 32 or
	// 16 from g(modifier) unless bits in 0x30 are set; the body is skipped only when the masked
	// result is 18 and x() is true.
	val dirty = if ((changed and 6) == 0) {
		changed or (if (composer.i(viewModel)) 4 else 2)
	} else {
		changed
	}
	val dirtyWithModifier = if ((changed and 0x30) == 0) {
		dirty or (if (composer.g(modifier)) 32 else 16)
	} else {
		dirty
	}
	if ((dirtyWithModifier and 0x13) != 18 || !composer.x()) {
		// The menu-open flag drives item visibility, the toggle icon and the button's state flag
		// below.
		val angleMode = viewModel.currentState().isControlsMenuOpened
		val measurePolicy = c0.r_2.a(c0.i_2.b, C0.b_2.k0, composer, 0)
		val compositeKeyHash = composer.P
		val localMap = composer.m()
		val materializedModifier = C0.o_2.c(modifier, composer)
		val nodeFactory = b1.j_2.b
		composer.W()
		if (composer.O) {
			composer.l(nodeFactory)
		} else {
			composer.g0()
		}
		q0.b_2.v(measurePolicy, composer, b1.j_2.e)
		q0.b_2.v(localMap, composer, b1.j_2.d)
		val setCompositeKeyHash = b1.j_2.f
		if (composer.O || composer.H() != compositeKeyHash) {
			v_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
		}
		q0.b_2.v(materializedModifier, composer, b1.j_2.c)
		val emptyModifier = Modifier
		p_2.j(c0.t_2.a(emptyModifier), composer)
		composer.S(1107764611)
		// While the menu is closed only active position items are shown; angle items are shown
		// only while it is open, and any other item type throws.
		for (entry in viewModel.items.value as List<*>) {
			val item = entry as CalibrationItem
			var visible = true
			// With the menu closed an inactive position item is hidden and an active one shown;
			// with it open every position item is shown.
			if (item is PositionItem) {
				if (!item.active && !angleMode) {
					visible = false
				}
			} else {
				if (item !is AngleItem) {
					throw NoWhenBranchMatchedException()
				}
				visible = angleMode
			}
			// The chip's highlight uses the item's active flag, separate from the visibility
			// chosen above, so an inactive angle item shown in the open menu still draws in the
			// inactive colours.
			val active = item.active
			androidx.compose.animation.b_2.b(
				visible, null, null, null, null,
				rememberComposableLambda(1735119247, true, AnimatedItemContent(item, active, viewModel), composer),
				composer, 1572870, 30
			)
		}
		composer.p(false)
		// The menu icon resource depends on whether the menu is open.
		val iconRes = if (angleMode) R.drawable.ic_close else R.drawable.ic_menu
		composer.S(1107797993)
		val viewModelChanged = composer.i(viewModel)
		var rememberedValue = composer.H()
		// The bound handleControlsMenu reference is stored once and rebuilt only when the view
		// model changes.
		if (viewModelChanged || rememberedValue === Composer.Empty) {
			val menuHandler = viewModel::handleControlsMenu
			composer.d0(menuHandler)
			rememberedValue = menuHandler
		}
		composer.p(false)
		val buttonColor = ColorConstants.iconTint
		val buttonModifier = androidx.compose.foundation.layout.b_2.g(emptyModifier, 0.0f, 8f, 0.0f, 0.0f, 13)
		MenuToggleButton(iconRes, rememberedValue as () -> Unit, buttonModifier, 0.0f, angleMode, buttonColor, 0L, composer, 384)
		composer.p(true)
	} else {
		composer.N()
	}
	val scope = composer.r()
	if (scope != null) {
		scope.d = ControlsMenuUpdate(viewModel, modifier, changed, 0)
	}
}

fun BorderedBox(center: Int, composer: Composer) {
	composer.U(12279208)
	// The body is skipped only when center is zero and x() is true.
	if (center == 0 && composer.x()) {
		composer.N()
	} else {
		val backgroundModifier = androidx.compose.foundation.layout.c_2.c.background(
			Color(ColorConstants.background), RectangleShape
		)
		composer.S(1692798246)
		var rememberedValue = composer.H()
		val empty = Composer.Empty
		// Each LambdaDispatcher is created on the first pass only, since no input is compared;
		// later passes reuse the stored instance.
		if (rememberedValue === empty) {
			rememberedValue = LambdaDispatcher(8)
			composer.d0(rememberedValue)
		}
		composer.p(false)
		val drawModifier = backgroundModifier.drawBehind(rememberedValue as (DrawScope) -> Unit)
		composer.S(1692800462)
		var rememberedValue2 = composer.H()
		if (rememberedValue2 === empty) {
			rememberedValue2 = LambdaDispatcher(9)
			composer.d0(rememberedValue2)
		}
		composer.p(false)
		Canvas(drawModifier, rememberedValue2 as (DrawScope) -> Unit)
	}
	val scope = composer.r()
	if (scope != null) {
		// StateCombiner takes its second argument as the selector, so 0 makes it call BorderedBox
		// again.
		scope.d = StateCombiner(center, 0)
	}
}

/**
 * The intervals are the u conversions of 5 and 4, which sum to the modulus 9; for a centre of 200,
 * 200 % 9 is 2 and the value fed to o0 is 0, while 205 gives 5. Kotlin's float remainder keeps the
 * sign of position, so negative positions give values below -2.
 */
fun createDashEffect(drawScope: DrawScope, position: Float): PathEffect {
	val intervals = floatArrayOf(drawScope.u(5f), drawScope.u(4f))
	val dashPhase = drawScope.u(drawScope.o0(position % 9 - 2))
	return DashPathEffect(intervals, dashPhase).asComposePathEffect()
}
