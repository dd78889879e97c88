/*
 * Wraps a Function0 as a Runnable whose run either invokes it directly or hands it to a static
 * method a on one of six classes, chosen by kind. The kind is fixed at construction, so each
 * instance always takes the same path.
 */
package app.compose;

import com.revenuecat.purchases.common.diagnostics.DiagnosticsSynchronizer;
import com.revenuecat.purchases.common.diagnostics.DiagnosticsTracker;
import com.revenuecat.purchases.common.events.EventsManager;
import com.revenuecat.purchases.common.offerings.OfferingsManager;
import com.revenuecat.purchases.deeplinks.WebPurchaseRedemptionHelper;
import com.revenuecat.purchases.identity.IdentityManager;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Function0 action;

    public DispatchRunnable(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 invoke the action on the calling thread. Kinds 2 to 6 map, in order, to
        // DiagnosticsSynchronizer, DiagnosticsTracker, EventsManager, OfferingsManager and
        // WebPurchaseRedemptionHelper. Any other kind goes to IdentityManager.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            case 2:
                DiagnosticsSynchronizer.a(this.action);
                return;
            case 3:
                DiagnosticsTracker.a(this.action);
                return;
            case 4:
                EventsManager.a(this.action);
                return;
            case 5:
                OfferingsManager.a(this.action);
                return;
            case 6:
                WebPurchaseRedemptionHelper.a(this.action);
                return;
            default:
                IdentityManager.a(this.action);
                return;
        }
    }
}
