/*
 * Runs one of many small one-argument routines, chosen by a fixed integer, behind a single `(Any?)
 * -> Any?` callable. The routines fall into groups: drawing routines on a Compose `DrawScope`,
 * settings on a `GraphicsLayerScope`, JSON descriptor setup and member formatting, `Context`
 * unwrapping, navigation ViewModel creation, fade transitions and navigation destination lookups.
 * Each call casts its argument to the type its branch expects and returns a result, `Unit`, or
 * null. No state is shared between calls apart from `kind`, which is set once at construction.
 */
package app.billing

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.lifecycle.createSavedStateHandle
import androidx.navigation.NavDestination.Companion.hierarchy
import app.nav.HandleViewModel
import kotlin.random.Random
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import app.ui.platform.PlatformLocalFactory
import X6.a
import theme.ColorConstants
import ui.screen.ROTATIONS

/**
 * The constructor fixes `kind`, and every `invoke` uses it to pick a branch. Passing an argument
 * of a type other than the one that branch casts to throws `ClassCastException`. The drawing and
 * layer branches return `Unit`; the others return a value or null.
 */
class LambdaDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        // Any `kind` outside 0..28, including negative values, falls through to the `else` branch,
        // which expects a `NavDestination`.
        return when (kind) {
            0 -> {
                val scope = p as DrawScope
                // The `Long` from `c()` is read the way kind 13 reads it as a `Size`: the high 32
                // bits hold the raw bits of the first float (width) and the low 32 bits hold the
                // second (height). `Float.fromBits` turns each half back into a float.
                val width = (scope.c() shr 32).toInt()
                val toneWidth = Float.fromBits(width) * 0.75f
                val centerWidth = Float.fromBits((scope.c() shr 32).toInt()) / 2.0f
                val height = Float.fromBits((scope.c() and 0xFFFFFFFFL).toInt())
                // This packs two floats back into one `Long` in the same layout. The low half is
                // masked with `0xFFFFFFFF` so that a negative int bit pattern cannot sign-extend
                // over the high half. With a 400x800 size this gives the point (200, 800), and the
                // radius argument is 300.
                val gradientCenter = (java.lang.Float.floatToRawIntBits(centerWidth).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL)
                // Kinds 0, 8 and 12 compute the same geometry and differ only in the first
                // argument given to `J0.r_2.b`: 0.08 here, 0.13 in kind 8 and 0.08 in kind 12.
                val s0 = J0.r_2.b(0.08f, ColorConstants.haloColor)
                val s1 = J0.r_2.f
                val halo = listOf(J0.r_2(s0), J0.r_2(s1))
                val haloBrush = J0.H_2(halo, gradientCenter, toneWidth)
                scope.l0(haloBrush, toneWidth, gradientCenter)
                Unit
            }
            1 -> {
                // `nextInt(2147418112)` yields a value in 0 until 2147418112. Adding 65536 shifts
                // the range to 65536..2147483647, so the sum tops out at `Int.MAX_VALUE` without
                // overflowing.
                val randomInt = Random.nextInt(2147418112)
                randomInt + 65536
            }
            2 -> p == null
            // Four kinds share this one body, so they behave the same.
            3, 4, 5, 6 -> {
                val scope = p as GraphicsLayerScope
                scope.g(1)
                Unit
            }
            7 -> {
                // Only performs the cast and returns `Unit`; nothing is drawn.
                val scope = p as DrawScope
                Unit
            }
            8 -> {
                val scope = p as DrawScope
                // Kind 8 repeats the kind 0 geometry: the point is half the width across and the
                // full height down, and the radius is 0.75 of the width.
                val scaledWidth = java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt()) * 0.75f
                val centerWidth = java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt()) / 2.0f
                val heightValue = java.lang.Float.intBitsToFloat((scope.c() and 0xFFFFFFFFL).toInt())
                val pivotValue = ((java.lang.Float.floatToRawIntBits(centerWidth).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(heightValue).toLong() and 0xFFFFFFFFL))
                val halo0 = J0.r_2.b(0.13f, ColorConstants.haloColor)
                val halo1 = J0.r_2.f
                val goldHalo = listOf(J0.r_2(halo0), J0.r_2(halo1))
                val goldHaloBrush = J0.H_2(goldHalo, pivotValue, scaledWidth)
                scope.l0(goldHaloBrush, scaledWidth, pivotValue)
                Unit
            }
            9 -> {
                val scope = p as DrawScope
                // `innerRadius` serves both as the distance from `N()` at which each ray starts
                // and as the radius of the circle drawn after the loops.
                val innerRadius = scope.u(40)
                val rotations = ROTATIONS
                // Each of the first four `ROTATIONS` entries is a base angle, so `ROTATIONS` must
                // hold at least four entries. Steps 1..8 add 10 to 80 degrees, giving up to 32
                // rays; a base of 0 yields 10, 20, …, 80.
                for (cycle in 0..3) {
                    val baseAngle = rotations[cycle]
                    for (step in 1..8) {
                        val angle = baseAngle + step * 10f
                        // A ray is skipped when its angle modulo 360 equals a `ROTATIONS` entry.
                        // Base angles plus multiples of 10 that land on another base are therefore
                        // not drawn twice.
                        if (!rotations.contains(angle % 360f)) {
                            val angleRad = java.lang.Math.toRadians(angle.toDouble())
                            val cos = java.lang.Math.cos(angleRad).toFloat()
                            val sin = java.lang.Math.sin(angleRad).toFloat()
                            val centerX = java.lang.Float.intBitsToFloat((scope.N() shr 32).toInt())
                            val centerY = java.lang.Float.intBitsToFloat((scope.N() and 0xFFFFFFFFL).toInt())
                            val startX = (innerRadius * cos + centerX)
                            val startY = (innerRadius * sin + centerY)
                            val sizeWidth = java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt())
                            val sizeHeight = java.lang.Float.intBitsToFloat((scope.c() and 0xFFFFFFFFL).toInt())
                            // Extend the ray from the circle's edge until it leaves the canvas bounds.
                            val xBound = if (cos > 0f) sizeWidth - startX else -startX
                            val yBound = if (sin > 0f) sizeHeight - startY else -startY
                            // A zero cosine means the ray never reaches a vertical edge. Its step
                            // is set to `Float.MAX_VALUE` so that the `sin` bound always wins the
                            // `min` below; the same holds for `ty` when the sine is zero.
                            val tx = if (cos != 0f) xBound / cos else Float.MAX_VALUE
                            val ty = if (sin != 0f) yBound / sin else Float.MAX_VALUE
                            // The smaller step is the first edge the ray reaches. For example, on
                            // a 200x200 canvas with start (120, 100) at 0 degrees, `tx` = 80 and
                            // `ty` = `MAX_VALUE`, so the line ends at (200, 100).
                            val maxT = Math.min(tx, ty)
                            val maxX = startX + maxT * cos
                            val maxY = startY + maxT * sin
                            val start = ((java.lang.Float.floatToRawIntBits(startX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(startY).toLong() and 0xFFFFFFFFL))
                            val end = ((java.lang.Float.floatToRawIntBits(maxX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(maxY).toLong() and 0xFFFFFFFFL))
                            scope.drawLine(Color(ColorConstants.lineColor), Offset(start), Offset(end), scope.u(1))
                        }
                    }
                }
                // The circle is drawn after the rays, as a 1-unit `Stroke` outline centered on
                // `N()` with `innerRadius`.
                val center = scope.N()
                val stroke = Stroke(scope.u(1))
                val colorR = ColorConstants.lineColor
                scope.drawCircle(Color(colorR), innerRadius, Offset(center), style = stroke)
                Unit
            }
            10 -> {
                val scope = p as GraphicsLayerScope
                scope.j(270.0f)
                // `TransformOrigin(0, 0)` moves the layer's pivot to its top-left corner instead
                // of the default center.
                scope.transformOrigin = TransformOrigin(0.0f, 0.0f)
                Unit
            }
            11 -> {
                val scope = p as DrawScope
                val largeSize = java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt()) * 0.75f
                val smallSize = java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt()) * 0.75f
                // `largeSize` and `smallSize` are equal (0.75 of the width), and both brushes use
                // `largeSize` as their radius. The two centers sit at (0.75w, 0.9h) and (0.1w,
                // 0.15h); on 400x800 that is (300, 720) and (40, 120).
                val heightValue = java.lang.Float.intBitsToFloat((scope.c() and 0xFFFFFFFFL).toInt()) * 0.9f
                val largePivotValue = ((java.lang.Float.floatToRawIntBits(smallSize).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(heightValue).toLong() and 0xFFFFFFFFL))
                val smallPivotValue = ((java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt()) * 0.1f).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((scope.c() and 0xFFFFFFFFL).toInt()) * 0.15f).toLong() and 0xFFFFFFFFL))
                for (targetItem in listOf(Offset(largePivotValue), Offset(smallPivotValue))) {
                    val center = targetItem.packedValue
                    // Each center gets its own brush built with 0.05 and `haloColor`, and the
                    // brush is then passed to `l0` with the same radius.
                    val haloBg0 = J0.r_2.b(0.05f, ColorConstants.haloColor)
                    val haloBg1 = J0.r_2.f
                    val haloBg = listOf(J0.r_2(haloBg0), J0.r_2(haloBg1))
                    val haloBgBrush = J0.H_2(haloBg, center, largeSize)
                    scope.l0(haloBgBrush, largeSize, center)
                }
                Unit
            }
            12 -> {
                val scope = p as DrawScope
                val width = (scope.c() shr 32).toInt()
                // Kind 12 is the same body as kind 0, with the same 0.08 value.
                val toneWidth = Float.fromBits(width) * 0.75f
                val centerWidth = Float.fromBits((scope.c() shr 32).toInt()) / 2.0f
                val height = Float.fromBits((scope.c() and 0xFFFFFFFFL).toInt())
                val gradientCenter = (java.lang.Float.floatToRawIntBits(centerWidth).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL)
                val s0 = J0.r_2.b(0.08f, ColorConstants.haloColor)
                val s1 = J0.r_2.f
                val halo = listOf(J0.r_2(s0), J0.r_2(s1))
                val haloBrush = J0.H_2(halo, gradientCenter, toneWidth)
                scope.l0(haloBrush, toneWidth, gradientCenter)
                Unit
            }
            13 -> {
                val scope = p as DrawScope
                val circleColor = Color(4282929489L).value
                // Radius is half of the shorter side of the size.
                val radius = Size(scope.c()).minDimension / 2
                scope.drawCircle(Color(circleColor), radius)
                Unit
            }
            14 -> {
                val builder = p as ClassSerialDescriptorBuilder
                // Registers one descriptor for each JSON element subtype; PlatformLocalFactory
                // receives kind 3 to 7.
                builder.a("JsonPrimitive", a7.o_2(PlatformLocalFactory(3)))
                builder.a("JsonNull", a7.o_2(PlatformLocalFactory(4)))
                builder.a("JsonLiteral", a7.o_2(PlatformLocalFactory(5)))
                builder.a("JsonObject", a7.o_2(PlatformLocalFactory(6)))
                builder.a("JsonArray", a7.o_2(PlatformLocalFactory(7)))
                Unit
            }
            15 -> {
                // Formats a single object member as key:value; the key goes through printQuoted
                // before the colon.
                val entry = p as Map.Entry<*, *>
                // The key must be a `String` and the value a `JsonElement`, or the cast throws.
                // For key a and primitive 1, the result is `"a":1`.
                val keyString = entry.key as String
                val valueElement = entry.value as JsonElement
                val sb = StringBuilder()
                sb.printQuoted(keyString)
                sb.append(':')
                sb.append(valueElement)
                val string = sb.toString()
                string
            }
            16 -> {
                // Only one layer is unwrapped. A `ContextWrapper` yields its `baseContext`, and
                // any other `Context` yields null. Kind 17 is identical.
                val context = p as Context
                (context as? ContextWrapper)?.baseContext
            }
            17 -> {
                val context = p as Context
                (context as? ContextWrapper)?.baseContext
            }
            18 -> {
                p as androidx.lifecycle.viewmodel.CreationExtras
                // The `CreationExtras` are checked by the cast but not used; a new
                // `NavControllerViewModel` is built on each call.
                androidx.navigation.NavControllerViewModel()
            }
            19 -> {
                val destination = p as androidx.navigation.NavDestination
                destination.Z
            }
            20 -> {
                val destination = p as androidx.navigation.NavDestination
                // Anything other than NavGraph yields null.
                if (destination !is androidx.navigation.NavGraph) return null
                val parentPath = destination.d0
                parentPath.p(parentPath.b)
            }
            21 -> {
                val extras = p as androidx.lifecycle.viewmodel.CreationExtras
                // The `SavedStateHandle` comes from the extras, so it belongs to whichever
                // ViewModel owner created them. Kind 26 does the same for `HandleViewModel`.
                androidx.navigation.compose.BackStackEntryIdViewModel(extras.createSavedStateHandle())
            }
            22 -> {
                p as AnimatedContentTransitionScope<*>
                // Kinds 22 and 24 ignore the scope and return a 700 ms fade-in and fade-out
                // respectively.
                fadeIn(tween(700))
            }
            23 -> {
                val destination = ((p as AnimatedContentTransitionScope<*>).targetState as androidx.navigation.NavBackStackEntry).Y as androidx.navigation.compose.ComposeNavigator.Destination
                // Visits every destination of the hierarchy; none of them yields a result.
                for (ancestor in destination.hierarchy) {
                    if (ancestor is androidx.navigation.compose.ComposeNavigator.Destination) continue
                }
                null
            }
            24 -> {
                p as AnimatedContentTransitionScope<*>
                fadeOut(tween(700))
            }
            25 -> {
                val entry = p as androidx.navigation.NavBackStackEntry
                entry.d0
            }
            26 -> {
                val extras = p as androidx.lifecycle.viewmodel.CreationExtras
                HandleViewModel(extras.createSavedStateHandle())
            }
            27 -> {
                val destination = p as androidx.navigation.NavDestination
                val parentPath = destination.Z
                // The result is null when `Z` is null or when `Z.d0.b` differs from this
                // destination's `Y.a`; otherwise `Z` is returned. Kind 28 repeats this check.
                if (parentPath == null || parentPath.d0.b != destination.Y.a) return null
                parentPath
            }
            28 -> {
                val destination = p as androidx.navigation.NavDestination
                val parentPath = destination.Z
                if (parentPath == null || parentPath.d0.b != destination.Y.a) return null
                parentPath
            }
            else -> {
                // Returns `Y.a` from the destination, for every kind not matched above.
                val destination = p as androidx.navigation.NavDestination
                destination.Y.a
            }
        }
    }
}
