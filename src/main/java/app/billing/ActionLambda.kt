/*
 * Implements one FlowCollector whose behaviour on each value is chosen by the integer kind,
 * casting target to the type that kind expects. Kinds 0 to 3 write a boolean premium flag into
 * different screen view models. Kinds 4 and 5 forward values to a producer or a downstream
 * collector, kind 6 refreshes a DataStore cache, kind 7 sets a float offset, kind 8 starts a
 * purchase, and any other kind stores a held value. Pairing a kind with the wrong target or value
 * type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.billing

import app.dalledor.DalleDorViewModel
import app.common.LevelOffset
import app.data.HeldValue
import app.data.ValueHolder
import app.home.HomeState
import app.home.HomeViewModel
import app.mivafen.MivaFenViewModel
import app.paywall.ui.PaywallViewModel
import app.pricing.isoPeriod
import datastore.Data
import datastore.DataStoreImpl
import datastore.Final
import datastore.ReadException
import datastore.State
import datastore.UnInitialized
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Flow collector whose behaviour on each value is chosen by [kind]. */
class ActionLambda(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { val isPremium = value as Boolean; (target as AboutViewModel).state = AboutState(isPremium = isPremium) }
            1 -> { val enabled = value as Boolean; with(target as DalleDorViewModel) { isLockEnabled = enabled ; this.state = this.state.copy(isPremium = enabled) } }
            // The screen-show event is logged before state changes, as "home_premium" for true and
            // "home_free" for false.
            2 -> { val premium = value as Boolean; (target as HomeViewModel).apply { logScreenShow(if (premium) "home_premium" else "home_free"); state.value = HomeState(isPremium = premium) } }
            3 -> { val isPremium = value as Boolean; with(target as MivaFenViewModel) { this.uiState = this.uiState.copy(isPremium = isPremium) } }
            // A null value is sent as the flow null surrogate.
            4 -> (target as ProducerScope<Any>).send(value ?: NULL)
            5 -> {
                // Only a Data state reaches the downstream collector: a read error is rethrown,
                // and an uninitialized or final state throws IllegalStateException.
                val data = when (val state = value as State) {
                    is ReadException -> throw state.readException
                    is Data -> state.value
                    is UnInitialized, is Final -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                (target as FlowCollector<Any?>).emit(data)
            }
            // The call runs only when the current state is not UnInitialized.
            6 -> { val s = target as DataStoreImpl; if (s.inMemoryCache.currentState !is UnInitialized) s.readDataAndUpdateCache(true) }
            7 -> { (target as LevelOffset).offset.value = (value as Number).toFloat() }
            // Acts only on true and when a package is selected. It logs the product id and period,
            // connects the billing client, then launches the purchase so emit returns without
            // waiting.
            8 -> if (value as Boolean) { with(target as PaywallViewModel) { this.packageSelected?.let { pkg -> val productId = pkg.product.id; val period = pkg.isoPeriod; this.logProductPurchase(productId, period); this.billingClient.connect(); this.viewModelScope.launch { purchase(pkg) } } } }
            else -> (target as ValueHolder).current.set(value as HeldValue?)
        }
    }
}
