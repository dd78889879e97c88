/*
 * Builds a purchase screen in Compose with separate loading, loaded and error layouts, all driven
 * by a PaywallViewModel, plus an interstitial ad shown on the way out. PaywallScreen gets the view
 * models from the current ViewModelStoreOwner and keeps one AdController for the life of the
 * composition. It builds a cached close callback, hands ScreenScaffold a body lambda and starts
 * ActivityEffect on the view model's events. The state layouts read viewModel.currentState() while
 * composing and share a header of AnnotatedNote above PaywallHeaderArt. Each composable packs
 * per-argument change bits into an Int, skips its body when those bits match a fixed value and
 * composer.x() returns true, and finally stores an update object built from its own arguments in
 * the scope returned by composer.r().
 */
package app.paywall.ui

import A0.v_2
import kotlinx.coroutines.flow.Flow
import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.foundation.Image
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.features.PrimaryButton
import app.ui.features.ProductRow
import app.ui.features.SecondaryButton
import ui.components.IconChip
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.jvm.functions.Function0
import l1.B_2
import ads.AdController
import ads.AdsViewModel
import app.navigation.DeferredAction
import app.ui.features.AppFonts
import app.ui.features.ColorConstants
import app.ui.features.PaywallHeaderArt
import featurelist.FeatureList
import products.Product
import recompose.CallbackScopeUpdate
import recompose.EffectScopeUpdate
import recompose.FlagScopeUpdate
import recompose.ViewModelScopeUpdate
import scaffold.ScreenScaffold
import textscope.TextScopeUpdate
import com.alreno.dalledor.R

/**
 * Lays out one ProductRow per product and a full-width PrimaryButton beneath them. Each row's
 * selection is found by comparing the product id with the state's selectedProductId. Products,
 * selection and button text are all re-read from currentState() during composition, not passed in.
 */
fun PaywallContent(viewModel: PaywallViewModel, composer: Composer, changed: Int) {
    composer.U(-1261203398)
    // The viewModel's change bits come from composer.i only when the caller left bits 6 clear;
    // otherwise the caller's bits are used as given. For example, with changed = 0 and i returning
    // false, the value is 2, and 2 and 3 equals 2, so the body may be skipped.
    if (((if ((changed and 6) == 0) (if (composer.i(viewModel)) 4 else 2) or changed else changed) and 3) == 2 && composer.x()) {
        composer.N()
    } else {
        val modifier = Modifier
        val centerAlignment = c0.i_2.b
        val alignment = C0.b_2.k0
        val boxMeasure = c0.r_2.a(centerAlignment, alignment, composer, 0)
        // The key hash is read before the node is emitted and rewritten below only when composer.O
        // is set or the stored H() value differs from it; the same emit sequence repeats for each
        // nested node.
        val compositeKeyHash = composer.P
        val applier = composer.m()
        val boxModifier = C0.o_2.c(modifier, composer)
        val nodeFactory = b1.j_2.b
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        val setMeasurePolicy = b1.j_2.e
        q0.b_2.v(boxMeasure, composer, setMeasurePolicy)
        val setLocalMap = b1.j_2.d
        q0.b_2.v(applier, composer, setLocalMap)
        val setKeyHash = b1.j_2.f
        if (composer.O || composer.H() != compositeKeyHash) {
            v_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        val setModifier = b1.j_2.c
        q0.b_2.v(boxModifier, composer, setModifier)
        val listModifier = b_2.g(modifier, 0.0F, 0.0F, 0.0F, 22f, 7)
        val listMeasure = c0.r_2.a(centerAlignment, alignment, composer, 0)
        val listKeyHash = composer.P
        val listLocals = composer.m()
        val listNodeModifier = C0.o_2.c(listModifier, composer)
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        q0.b_2.v(listMeasure, composer, setMeasurePolicy)
        q0.b_2.v(listLocals, composer, setLocalMap)
        if (composer.O || composer.H() != listKeyHash) {
            v_2.s(listKeyHash, composer, listKeyHash, setKeyHash)
        }
        q0.b_2.v(listNodeModifier, composer, setModifier)
        // A null products list emits no rows, but the buy button below is still shown.
        val rowChildren = viewModel.currentState().products
        composer.S(28594339)
        val ignored = Composer.Empty
        if (rowChildren != null) {
            composer.S(28595658)
            // One row per product, with a spacer between consecutive rows
            val iterator = (rowChildren as Iterable<*>).iterator()
            var index = 0
            while (iterator.hasNext()) {
                val item = iterator.next()
                val nextIndex = index + 1
                val entry = item as Product
                val title = entry.title
                // selectedProductId is read again for every row rather than once before the loop,
                // so each row compares against the current state.
                val selectedId = viewModel.currentState().selectedProductId
                val selected = entry.id == selectedId
                composer.S(-672620188)
                // The click action is cached per row and rebuilt only when the viewModel or this
                // product reports a change, or when the slot still holds Composer.Empty.
                val changedItem = composer.i(viewModel) or composer.i(entry)
                var onClick = composer.H()
                if (changedItem || onClick == ignored) {
                    onClick = DeferredAction(6, viewModel, entry)
                    composer.d0(onClick)
                }
                val onClickFn = onClick as Function0<*>
                composer.p(false)
                val rowModifier = c_2.b(modifier, 1.0F)
                ProductRow(title, entry.description, entry.price, selected, { onClickFn() }, rowModifier)
                composer.S(28614178)
                // The loop walks an Iterable, but this check casts the same object to List, so
                // products must be a List here. With three products, spacers follow indices 0 and
                // 1 and none follows the last row.
                if (index < (rowChildren as List<*>).lastIndex) {
                    C.p_2.j(c_2.c(modifier, 8f), composer)
                }
                composer.p(false)
                index = nextIndex
            }
            composer.p(false)
        }
        composer.p(false)
        composer.p(true)
        val footer = viewModel.currentState().buttonText
        composer.S(-420896998)
        // A null buttonText falls back to the paywall_button string resource.
        val footerText = footer ?: stringResource(R.string.paywall_button)
        composer.p(false)
        composer.S(-420891990)
        // The bound reference to onBillingButtonClick is cached and replaced only when the
        // viewModel reports a change, so recompositions reuse the same callback object.
        val changedVm = composer.i(viewModel)
        var buttonClick = composer.H()
        if (changedVm || buttonClick == ignored) {
            val action = viewModel::onBillingButtonClick
            composer.d0(action)
            buttonClick = action
        }
        composer.p(false)
        val rowModifier2 = c_2.b(modifier, 1.0F)
        // The button lambda invokes whatever reference is cached at composition time, cast to
        // Function0.
        PrimaryButton(footerText, { (buttonClick as Function0<*>)() }, rowModifier2, R.drawable.ic_arrow_forward)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ViewModelScopeUpdate(viewModel, changed, 3)
    }
}

/**
 * Draws centered muted text at 12sp with a 14sp line height in the app font family.
 */
fun LabelText(text: String, modifier: Modifier, composer: Composer, changed: Int) {
    composer.U(1841928762)
    val flags = changed or (if (composer.g(text)) 4 else 2) or (if (composer.g(modifier)) 32 else 16)
    // Text sets 4 or 2 and modifier sets 32 or 16, so this matches only when both report no change
    // and the caller supplied bit 2 without bit 1: 2|16 from the checks gives 18 after masking
    // with 0x13.
    if ((flags and 0x13) == 18 && composer.x()) {
        composer.N()
    } else {
        val size1 = 12.sp
        val size2 = 14.sp
        Text(text, modifier, Color(ColorConstants.mutedText), size1, FontWeight.Normal, AppFonts.family, textAlign = TextAlign.Center, lineHeight = size2)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = TextScopeUpdate(changed, 3, text, modifier)
    }
}

/**
 * Places an IconChip with the close icon at the top end of the enclosing box, with 16f of outer
 * spacing and 20f passed as the icon padding.
 */
fun CloseButton(onClick: Function0<*>, composer: Composer, changed: Int) {
    val modifier = BoxScopeInstance
    composer.U(-1789289421)
    // Only the 32/16 bits depend on onClick, so bit 2 must come from the caller. With changed = 0,
    // flags is at most 48, and 48 and 0x13 is 16, never 18, so the chip is always redrawn.
    val flags = changed or (if (composer.i(onClick)) 32 else 16)
    if ((flags and 0x13) == 18 && composer.x()) {
        composer.N()
    } else {
        val iconPadding = 20f
        IconChip(R.drawable.ic_close, { onClick() }, b_2.d(modifier.a(Modifier, Alignment.TopEnd), 16f), iconPadding)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = CallbackScopeUpdate(changed, 1, onClick)
    }
}

/**
 * Runs an effect that ties the events flow to the current Activity. Nothing is launched while
 * LocalActivity is null.
 */
fun ActivityEffect(viewModelItem: Flow<Any?>, action: () -> Any?, composer: Composer, changed: Int) {
    composer.U(-1078513470)
    var flags: Int
    // The flow's bits are computed only when the caller left bits 6 clear. PaywallScreen passes
    // only bits from 0x70, so the flow is always checked through composer.i here.
    if ((changed and 6) == 0) {
        flags = (if (composer.i(viewModelItem)) 4 else 2) or changed
    } else {
        flags = changed
    }
    // When the caller already set an action bit in 0x30 (PaywallScreen passes 32 or 16),
    // composer.i(action) is not consulted and the caller's value is kept.
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.i(action)) 32 else 16)
    }
    if ((flags and 0x13) == 18 && composer.x()) {
        composer.N()
    } else {
        // Without an Activity the function stores an update with 2 in the scope and returns early
        // on both paths, skipping the update with 3 at the end.
        val activity = composer.k(LocalActivity) as Activity?
        if (activity == null) {
            val scope = composer.r()
            if (scope != null) {
                scope.d = EffectScopeUpdate(viewModelItem, action, changed, 2)
                return
            }
            return
        }
        val trueValue = java.lang.Boolean.TRUE
        composer.S(1530516574)
        // The effect is rebuilt when the action carries bit 32, or when the flow or the activity
        // reports a change. For example, actionFlags = 32 forces a new PaywallEventsEffect even if
        // both i checks return false.
        val changedKeys = ((flags and 0x70) == 32) or (composer.i(viewModelItem) or composer.i(activity))
        var effect = composer.H()
        if (changedKeys || effect == Composer.Empty) {
            effect = PaywallEventsEffect(viewModelItem, activity, action, null)
            composer.d0(effect)
        }
        val effectFn = effect as (Any?, Any?) -> Any?
        composer.p(false)
        // The constant TRUE is passed as the key together with the cached effect, so the key
        // itself never changes.
        q0.b_2.g(trueValue, composer, effectFn)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = EffectScopeUpdate(viewModelItem, action, changed, 3)
    }
}

/**
 * Draws two bold white centered lines at 38sp with a 44sp line height: a prefix string, a line
 * break, then an accent-colored line.
 */
fun AnnotatedNote(changed: Int, modifier: Modifier, composer: Composer, isError: Boolean) {
    composer.U(503881079)
    // States call this with changed = 6. With isError unchanged that gives 6|16 = 22, and 22 and
    // 0x13 is 18, so the skip test can succeed; a changed flag (32) gives 38 and 0x13 = 2, which
    // forces a redraw.
    if ((((if (composer.h(isError)) 32 else 16) or changed) and 0x13) == 18 && composer.x()) {
        composer.N()
    } else {
        composer.S(-1068508547)
        val builder = AnnotatedString.Builder()
        val prefix = stringResource(R.string.paywall_header_prefix)
        val sb = builder.X.append(prefix)
        builder.append('\n')
        composer.S(-1068505081)
        // The second line is drawn with the accent span style
        val spanIndex = builder.d(B_2(ColorConstants.accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
        // isError chooses the error message over the normal header line; only the second line
        // switches, while the prefix stays the same.
        val messageRes = if (isError) R.string.paywall_header_error else R.string.paywall_header_line
        // The try/finally closes the span at spanIndex even when the resource lookup throws, so
        // the builder is not left with an open style.
        try {
            sb.append(stringResource(messageRes))
        } finally {
            builder.c(spanIndex)
        }
        composer.p(false)
        val annotated = builder.e()
        composer.p(false)
        val size1 = 38.sp
        val size2 = 44.sp
        Text(annotated, modifier, Color.White, size1, FontWeight.Bold, AppFonts.family, TextAlign.Center, size2)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = FlagScopeUpdate(modifier, isError, changed)
    }
}

/**
 * Entry point of the paywall route. It resolves both view models, keeps one AdController, builds a
 * close callback that receives shouldExitWithAd, onFinish and the controller, and passes the
 * PaywallViewModel to both ScreenScaffold and ActivityEffect.
 */
fun PaywallScreen(invocationSource: String, onFinish: () -> Any?, shouldExitWithAd: Boolean, viewModel: PaywallViewModel = hiltViewModel(), composer: Composer = currentComposer, changed: Int = 0) {
    // The compiled body's names for the route's arguments.
    val text = invocationSource
    val action = onFinish
    val isEnabled = shouldExitWithAd
    composer.U(-2119900373)
    // Bits: text 4/2, onFinish 32/16, shouldExitWithAd 256/128, and 0x400 is always set for
    // viewModel. If all three report no change and changed is 0, flags is 2|16|128|0x400 = 0x492 =
    // 1170, which matches the skip test below.
    var flags = (if (composer.g(text)) 4 else 2) or changed or (if (composer.i(action)) 32 else 16) or (if (composer.h(isEnabled)) 256 else 128) or 0x400
    var vm = viewModel
    if ((flags and 0x493) == 1170 && composer.x()) {
        composer.N()
    } else {
        composer.P()
        // The default-argument block is skipped only when bit 1 of changed is set and composer.w()
        // returns false. In every other case a PaywallViewModel is taken from the store owner
        // through the Hilt factory and replaces the passed-in viewModel.
        if ((changed and 1) != 0 && !composer.w()) {
            composer.N()
        } else {
            composer.T(1890788296)
            // With no ViewModelStoreOwner in the composition this throws IllegalStateException,
            // both here and for the ads view model below.
            val owner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = createHiltViewModelFactory(owner, composer)
            composer.T(1729797275)
            // Creation extras come from the owner only when it provides a default factory;
            // otherwise CreationExtras.Empty is used.
            val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
            val created = viewModel(PaywallViewModel::class, owner, factory, extras)
            composer.p(false)
            composer.p(false)
            vm = created as PaywallViewModel
        }
        // Clearing bits 0x1c00 drops the viewModel slot, so later masks only see the text, action
        // and flag slots.
        val scopeFlags = flags and 0x1c00.inv()
        composer.q()
        composer.S(-223741092)
        composer.T(1890788296)
        val owner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = createHiltViewModelFactory(owner, composer)
        composer.T(1729797275)
        val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
        // The AdsViewModel is requested from the same owner and factory as the paywall view model,
        // and it is passed twice into the AdController.
        val analyticsVm = viewModel(AdsViewModel::class, owner, factory, extras)
        composer.p(false)
        composer.p(false)
        val analytics = analyticsVm as AdsViewModel
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val adLabel = stringResource(R.string.interstitial_id)
        composer.S(-1220367542)
        // The AdController is created only while the slot holds Composer.Empty. Later context or
        // ad-id changes do not replace it, so one controller, and any interstitial it holds, lasts
        // for the whole composition.
        var adHolder = composer.H()
        val ignored = Composer.Empty
        if (adHolder == ignored) {
            adHolder = AdController(context, analytics, analytics, adLabel)
            composer.d0(adHolder)
        }
        val ad = adHolder as AdController
        composer.p(false)
        composer.p(false)
        composer.S(-242747346)
        // The close callback is rebuilt when shouldExitWithAd carries 256, when onFinish carries
        // 32, or when composer.i(ad) returns true; otherwise the cached AdClosedCallback is
        // reused.
        val changedAd = ((scopeFlags and 0x380) == 256) or composer.i(ad)
        val actionFlags = scopeFlags and 0x70
        val changedAction = actionFlags == 32
        val changedAll = changedAd or changedAction
        var closeHandler = composer.H()
        if (changedAll || closeHandler == ignored) {
            closeHandler = AdClosedCallback(isEnabled, action, ad, 0)
            composer.d0(closeHandler)
        }
        val close = closeHandler as Function0<*>
        composer.p(false)
        C.p_2.a(false, close, composer, 0)
        // The text slot's bits (4 or 2) are shifted left by 3 into ScreenScaffold's second slot as
        // 32 or 16 and combined with 0x180. For example, 4 becomes 32, so 0x1A0 = 416 is passed.
        ScreenScaffold(vm, text, rememberComposableLambda(1143208976, true, PaywallBodyContent(isEnabled, ad, action, vm), composer), composer, (scopeFlags shl 3) and 0x70 or 0x180)
        // The onFinish bits sit in 0x70 in both functions, so actionFlags can be passed unchanged.
        ActivityEffect(vm.events, action, composer, actionFlags)
    }
    val vmRef = vm
    val scope = composer.r()
    if (scope != null) {
        // vm is captured after the default block, so the stored update carries the view model
        // actually used rather than the original default.
        scope.d = PaywallScreenScopeUpdate(text, action, isEnabled, vmRef, changed)
    }
}

/**
 * Error layout: the shared header, then an error icon, a title, body text and a full-width retry
 * button. Retry calls onRetryLoading on the view model.
 */
fun ErrorState(viewModel: PaywallViewModel, modifier: Modifier, composer: Composer, changed: Int) {
    composer.U(2121771204)
    var outerModifier = modifier
    // 0x180 is always set. 146 equals 0x80|0x10|0x2, so skipping needs viewModel to report 16 and
    // the caller to pass bit 2 without bit 1.
    if (((changed or (if (composer.i(viewModel)) 32 else 16) or 0x180) and 0x93) == 146 && composer.x()) {
        composer.N()
    } else {
        // The modifier parameter is replaced with a bare Modifier before any layout uses it, and
        // that replacement is also what the final scope update receives.
        outerModifier = Modifier
        val column = c0.t_2.a(c_2.b(outerModifier, 1.0F))
        val centerH = C0.b_2.X
        val columnPolicy = c0.n_2.d(centerH, false)
        val compositeKeyHash = composer.P
        val applier = composer.m()
        val columnModifier = C0.o_2.c(column, composer)
        val nodeFactory = b1.j_2.b
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        val setMeasurePolicy = b1.j_2.e
        q0.b_2.v(columnPolicy, composer, setMeasurePolicy)
        val setLocalMap = b1.j_2.d
        q0.b_2.v(applier, composer, setLocalMap)
        val setKeyHash = b1.j_2.f
        if (composer.O || composer.H() != compositeKeyHash) {
            v_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        val setModifier = b1.j_2.c
        q0.b_2.v(columnModifier, composer, setModifier)
        val boxScope = BoxScopeInstance
        val horizontal = C0.b_2.l0
        val topCenter = C0.b_2.c0
        val headerModifier = boxScope.a(outerModifier, topCenter)
        val vertical = c0.i_2.b
        val headerPolicy = c0.r_2.a(vertical, horizontal, composer, 48)
        val headerKeyHash = composer.P
        val headerLocals = composer.m()
        val headerNodeModifier = C0.o_2.c(headerModifier, composer)
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        q0.b_2.v(headerPolicy, composer, setMeasurePolicy)
        q0.b_2.v(headerLocals, composer, setLocalMap)
        if (composer.O || composer.H() != headerKeyHash) {
            v_2.s(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        q0.b_2.v(headerNodeModifier, composer, setModifier)
        val space = 32f
        // AnnotatedNote gets 6 as its changed value, which lets its skip test rely only on whether
        // isError changed.
        AnnotatedNote(6, b_2.f(outerModifier, space, 0.0F, 2), composer, viewModel.currentState().isError)
        PaywallHeaderArt()
        composer.p(true)
        composer.p(true)
        val m5 = c_2.b(c_2.a(outerModifier, 0.6F), 1.0F)
        val boxPolicy = c0.n_2.d(centerH, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.m()
        val boxNodeModifier = C0.o_2.c(m5, composer)
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        q0.b_2.v(boxPolicy, composer, setMeasurePolicy)
        q0.b_2.v(boxLocals, composer, setLocalMap)
        if (composer.O || composer.H() != boxKeyHash) {
            v_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        q0.b_2.v(boxNodeModifier, composer, setModifier)
        val contentModifier = boxScope.a(outerModifier, topCenter)
        val contentPolicy = c0.r_2.a(vertical, horizontal, composer, 48)
        val contentKeyHash = composer.P
        val contentLocals = composer.m()
        val contentNodeModifier = C0.o_2.c(contentModifier, composer)
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        q0.b_2.v(contentPolicy, composer, setMeasurePolicy)
        q0.b_2.v(contentLocals, composer, setLocalMap)
        if (composer.O || composer.H() != contentKeyHash) {
            v_2.s(contentKeyHash, composer, contentKeyHash, setKeyHash)
        }
        q0.b_2.v(contentNodeModifier, composer, setModifier)
        val centered = c0.i_2.c
        val messageModifier = c0.t_2.a(outerModifier)
        val messagePolicy = c0.r_2.a(centered, horizontal, composer, 54)
        val messageKeyHash = composer.P
        val messageLocals = composer.m()
        val messageNodeModifier = C0.o_2.c(messageModifier, composer)
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        q0.b_2.v(messagePolicy, composer, setMeasurePolicy)
        q0.b_2.v(messageLocals, composer, setLocalMap)
        if (composer.O || composer.H() != messageKeyHash) {
            v_2.s(messageKeyHash, composer, messageKeyHash, setKeyHash)
        }
        q0.b_2.v(messageNodeModifier, composer, setModifier)
        // The icon, the body text and the muted label style all use the same mutedText color
        // through a tint filter.
        val errorIcon = painterResource(R.drawable.ic_error)
        val iconColor = ColorConstants.mutedText
        val iconFilter = ColorFilter.tint(Color(iconColor))
        Image(errorIcon, null, c_2.e(outerModifier, space), colorFilter = iconFilter)
        val title = stringResource(R.string.paywall_error_title)
        val titleSize = 20.sp
        val titleSub = 24.sp
        Text(title, b_2.g(outerModifier, 0.0F, 24f, 0.0F, 0.0F, 13), Color.White, titleSize, FontWeight.Bold, AppFonts.family, lineHeight = titleSub)
        val body = stringResource(R.string.paywall_error_body)
        val bodySize = 16.sp
        val bodySub = 24.sp
        Text(body, b_2.g(outerModifier, 0.0F, 8f, 0.0F, 0.0F, 13), Color(iconColor), bodySize, FontWeight.Normal, AppFonts.family, lineHeight = bodySub)
        composer.p(true)
        val retryLabel = stringResource(R.string.paywall_retry)
        composer.S(1019019780)
        val changedVm = composer.i(viewModel)
        var retry = composer.H()
        // The retry reference is cached and rebuilt only when the view model reports a change or
        // the slot is empty.
        if (changedVm || retry == Composer.Empty) {
            val retryAction = viewModel::onRetryLoading
            composer.d0(retryAction)
            retry = retryAction
        }
        composer.p(false)
        SecondaryButton(retryLabel, { (retry as Function0<*>)() }, b_2.g(b_2.f(c_2.b(outerModifier, 1.0F), space, 0.0F, 2), 0.0F, 0.0F, 0.0F, space, 7))
        composer.p(true)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        // The last constructor argument differs among the three state layouts: 0 here, 1 for
        // loading, 2 for loaded.
        scope.d = PaywallStateScopeUpdate(viewModel, outerModifier, changed, 0)
    }
}

/**
 * Loaded layout: the shared header with FeatureList under the art, then PaywallContent's product
 * rows and buy button, then a label showing badgeValue as text.
 */
fun LoadedState(viewModel: PaywallViewModel, modifier: Modifier, composer: Composer, changed: Int) {
    composer.U(-1950998117)
    // The skip rules are the same as in ErrorState: 0x180 is forced, and viewModel's 32/16 bits
    // plus the caller's bit 2 decide.
    val flags = (if (composer.i(viewModel)) 32 else 16) or changed or 0x180
    var outerModifier = modifier
    if ((flags and 0x93) == 146 && composer.x()) {
        composer.N()
    } else {
        outerModifier = Modifier
        val column = c0.t_2.a(c_2.b(outerModifier, 1.0F))
        val columnPolicy = c0.n_2.d(C0.b_2.X, false)
        val compositeKeyHash = composer.P
        val applier = composer.m()
        val columnModifier = C0.o_2.c(column, composer)
        val nodeFactory = b1.j_2.b
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        val setMeasurePolicy = b1.j_2.e
        q0.b_2.v(columnPolicy, composer, setMeasurePolicy)
        val setLocalMap = b1.j_2.d
        q0.b_2.v(applier, composer, setLocalMap)
        val setKeyHash = b1.j_2.f
        if (composer.O || composer.H() != compositeKeyHash) {
            v_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        val setModifier = b1.j_2.c
        q0.b_2.v(columnModifier, composer, setModifier)
        val boxScope = BoxScopeInstance
        val horizontal = C0.b_2.l0
        val headerModifier = boxScope.a(outerModifier, C0.b_2.c0)
        val vertical = c0.i_2.b
        val headerPolicy = c0.r_2.a(vertical, horizontal, composer, 48)
        val headerKeyHash = composer.P
        val headerLocals = composer.m()
        val headerNodeModifier = C0.o_2.c(headerModifier, composer)
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        q0.b_2.v(headerPolicy, composer, setMeasurePolicy)
        q0.b_2.v(headerLocals, composer, setLocalMap)
        if (composer.O || composer.H() != headerKeyHash) {
            v_2.s(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        q0.b_2.v(headerNodeModifier, composer, setModifier)
        val space = 32f
        AnnotatedNote(6, b_2.f(outerModifier, space, 0.0F, 2), composer, viewModel.currentState().isError)
        PaywallHeaderArt()
        FeatureList(b_2.g(b_2.f(c_2.b(outerModifier, 1.0F), 12f, 0.0F, 2), 0.0F, 20f, 0.0F, 0.0F, 13), composer, 6)
        composer.p(true)
        composer.p(true)
        val rowModifier = b_2.f(outerModifier, space, 0.0F, 2)
        val rowPolicy = c0.r_2.a(vertical, horizontal, composer, 48)
        val rowKeyHash = composer.P
        val rowLocals = composer.m()
        val rowNodeModifier = C0.o_2.c(rowModifier, composer)
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        q0.b_2.v(rowPolicy, composer, setMeasurePolicy)
        q0.b_2.v(rowLocals, composer, setLocalMap)
        if (composer.O || composer.H() != rowKeyHash) {
            v_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        q0.b_2.v(rowNodeModifier, composer, setModifier)
        // Shifting right by 3 moves viewModel's 32/16 bits to PaywallContent's 4/2 slot. With 32
        // it gets 4, a nonzero value in bits 6, so PaywallContent uses it as is instead of calling
        // composer.i.
        PaywallContent(viewModel, composer, (flags shr 3) and 0xe)
        composer.p(true)
        // badgeValue is converted with toString() at composition time and drawn by LabelText. Its
        // 56f and 16f/8f spacing values go through c_2 and b_2.
        LabelText(viewModel.currentState().badgeValue.toString(), c_2.c(b_2.e(outerModifier, 16f, 8f), 56f), composer, 0)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = PaywallStateScopeUpdate(viewModel, outerModifier, changed, 2)
    }
}

/**
 * Loading layout: the shared header, then a box holding an accent-tinted CircularProgressIndicator
 * with a 2.dp stroke. No products or buttons are shown.
 */
fun LoadingState(viewModel: PaywallViewModel, modifier: Modifier, composer: Composer, changed: Int) {
    composer.U(-1035710408)
    var outerModifier = modifier
    if ((((if (composer.i(viewModel)) 32 else 16) or changed or 0x180) and 0x93) == 146 && composer.x()) {
        composer.N()
    } else {
        outerModifier = Modifier
        val column = c0.t_2.a(c_2.b(outerModifier, 1.0F))
        val centerH = C0.b_2.X
        val columnPolicy = c0.n_2.d(centerH, false)
        val compositeKeyHash = composer.P
        val applier = composer.m()
        val columnModifier = C0.o_2.c(column, composer)
        val nodeFactory = b1.j_2.b
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        val setMeasurePolicy = b1.j_2.e
        q0.b_2.v(columnPolicy, composer, setMeasurePolicy)
        val setLocalMap = b1.j_2.d
        q0.b_2.v(applier, composer, setLocalMap)
        val setKeyHash = b1.j_2.f
        if (composer.O || composer.H() != compositeKeyHash) {
            v_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        val setModifier = b1.j_2.c
        q0.b_2.v(columnModifier, composer, setModifier)
        val boxScope = BoxScopeInstance
        val horizontal = C0.b_2.l0
        val topCenter = C0.b_2.c0
        val headerModifier = boxScope.a(outerModifier, topCenter)
        val headerPolicy = c0.r_2.a(c0.i_2.b, horizontal, composer, 48)
        val headerKeyHash = composer.P
        val headerLocals = composer.m()
        val headerNodeModifier = C0.o_2.c(headerModifier, composer)
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        q0.b_2.v(headerPolicy, composer, setMeasurePolicy)
        q0.b_2.v(headerLocals, composer, setLocalMap)
        if (composer.O || composer.H() != headerKeyHash) {
            v_2.s(headerKeyHash, composer, headerKeyHash, setKeyHash)
        }
        q0.b_2.v(headerNodeModifier, composer, setModifier)
        val space = 32f
        AnnotatedNote(6, b_2.f(outerModifier, space, 0.0F, 2), composer, viewModel.currentState().isError)
        PaywallHeaderArt()
        composer.p(true)
        composer.p(true)
        val m5 = c_2.b(c_2.a(outerModifier, 0.6F), 1.0F)
        val boxPolicy = c0.n_2.d(centerH, false)
        val boxKeyHash = composer.P
        val boxLocals = composer.m()
        val boxNodeModifier = C0.o_2.c(m5, composer)
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        q0.b_2.v(boxPolicy, composer, setMeasurePolicy)
        q0.b_2.v(boxLocals, composer, setLocalMap)
        if (composer.O || composer.H() != boxKeyHash) {
            v_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        q0.b_2.v(boxNodeModifier, composer, setModifier)
        val tint = ColorConstants.accent
        // The indicator is aligned to the top center of its box and gets the same 32f size value
        // the header uses as spacing.
        CircularProgressIndicator(c_2.e(boxScope.a(outerModifier, topCenter), space), Color(tint), 2.dp)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = PaywallStateScopeUpdate(viewModel, outerModifier, changed, 1)
    }
}

// Shows a loaded interstitial (logging the impression) or logs that none was loaded, then runs onClosed.
fun handleAdClosed(shouldShow: Boolean, onClosed: () -> Any?, adController: AdController) {
    // When shouldShow is false nothing is logged or shown, and only onClosed runs.
    if (shouldShow) {
        val interstitial = adController.interstitialAd
        val analytics = adController.analytics
        // Both branches log to Firebase with the same variant and source parameters but different
        // event names. Logging is skipped whenever analytics is null.
        if (interstitial != null) {
            if (analytics != null) {
                val logger = analytics.logger
                val bundle = Bundle()
                bundle.putString("variant", "interstitial")
                bundle.putString("source", "after_paywall")
                (logger.firebaseAnalytics as FirebaseAnalytics).logEvent("advertisement_impression", bundle)
            }
            // The interstitial is shown only if an Activity can be found from the controller's
            // context; otherwise it is dropped without being shown.
            val activity = AdController.findActivity(adController.context)
            if (activity != null) {
                interstitial.show(activity)
            }
            // The ad is cleared after the show attempt, whether or not it was shown. A second call
            // with shouldShow true therefore takes the else branch and logs
            // advertisement_load_fail.
            adController.interstitialAd = null
        } else if (analytics != null) {
            val logger = analytics.logger
            val bundle = Bundle()
            bundle.putString("variant", "interstitial")
            bundle.putString("source", "after_paywall")
            (logger.firebaseAnalytics as FirebaseAnalytics).logEvent("advertisement_load_fail", bundle)
        }
    }
    // onClosed runs on every path, after any ad show attempt, so the caller's finish step never
    // depends on whether an ad was loaded.
    onClosed.invoke()
}
