/*
 * Routes ad lifecycle callbacks to one of three destinations, chosen by the kind value fixed at
 * construction. Kind 0 pairs an AdMediator target with an AdRequest payload, and only clicks do
 * work: they are reported to the mediator as banner clicks. Kind 1 holds an er listener as payload
 * and forwards load failures, opens, closes, impressions and clicks to it; impressions and clicks
 * are gated by adapter flags. Kind 2, set by the two-argument constructor, sends load failures as
 * text with a String key to an em object.
 */
package app.ads.adapter;

import adevents.AdListener;
import adevents.AdLoadError;

import ads.AdRequest;
import ads.AdSize;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Ut;
import com.google.android.gms.internal.ads.cb;
import com.google.android.gms.internal.ads.em;
import com.google.android.gms.internal.ads.er;

import logging.AdLog;

import mediation.MediationListener;

import placement.AdMediator;

public final class AdapterCallbackTask extends AdListener {

    /**
     * Selects the dispatch path: 0, 1, or any other value. onAdFailedToLoad treats any other value
     * like 2, and the other callbacks ignore it.
     */
    public final int kind;

    /**
     * Holds an AdMediator for kind 0 and a String key for kind 2; kind 1 never reads it.
     */
    public final Object target;

    /**
     * Holds an AdRequest for kind 0, an er listener for kind 1, and an em object for kind 2.
     */
    public final Object payload;

    public AdapterCallbackTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public AdapterCallbackTask(em delegate, String key) {
        this.kind = 2;
        this.target = key;
        this.payload = delegate;
    }

    private final void noOp() {
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        switch (this.kind) {
            case 0: {
                AdMediator adMediator = (AdMediator) this.target;
                // getClass() only forces a NullPointerException when the mediator is null; kind 0
                // otherwise ignores load failures, and onAdLoaded does the same.
                adMediator.getClass();
                return;
            }
            case 1:
                ((er) (MediationListener) this.payload).i(error);
                return;
            default: {
                // Kind 2, and any unknown kind, turns the error into text through em.T3 and passes
                // it, with the key, to the delegate.
                String message = em.T3(error);
                ((em) this.payload).U3(message, (String) this.target);
                return;
            }
        }
    }

    @Override
    public void onAdLoaded() {
        switch (this.kind) {
            case 0: {
                AdMediator adMediator = (AdMediator) this.target;
                adMediator.getClass();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onAdOpened() {
        int callbackKind = this.kind;
        if (callbackKind == 1) {
            er adapterListener = (er) (MediationListener) this.payload;
            adapterListener.getClass();
            // The main-thread check comes before logging and forwarding, so a call from another
            // thread stops here without reaching the listener.
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            AdLog.debug("Adapter called onAdOpened.");
            try {
                ((cb) adapterListener.Y).m();
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public void onAdClosed() {
        int callbackKind = this.kind;
        if (callbackKind == 1) {
            er adapterListener = (er) (MediationListener) this.payload;
            adapterListener.getClass();
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            AdLog.debug("Adapter called onAdClosed.");
            try {
                ((cb) adapterListener.Y).c();
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public void onAdImpression() {
        int callbackKind = this.kind;
        if (callbackKind == 1) {
            er adapterListener = (er) (MediationListener) this.payload;
            adapterListener.getClass();
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            com.google.ads.mediation.a_2 adapter = (com.google.ads.mediation.a_2) adapterListener.Z;
            // When b0 is null, the event passes only if the adapter in Z exists and its m flag is
            // true. A non-null b0 skips both checks.
            if ((Ut) adapterListener.b0 == null) {
                if (adapter == null) {
                    AdLog.warn("#007 Could not call remote method.", null);
                    return;
                } else if (!adapter.m) {
                    AdLog.debug("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                    return;
                }
            }
            AdLog.debug("Adapter called onAdImpression.");
            try {
                ((cb) adapterListener.Y).h();
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public void onAdClicked() {
        switch (this.kind) {
            case 0: {
                AdMediator adMediator = (AdMediator) this.target;
                // Kind 0 always reports with the fixed BANNER size, using the payload as the
                // request.
                AdSize adSize = AdSize.BANNER;
                adMediator.reportClick((AdRequest) this.payload, adSize);
                return;
            }
            case 1: {
                er adapterListener = (er) (MediationListener) this.payload;
                adapterListener.getClass();
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                com.google.ads.mediation.a_2 adapter = (com.google.ads.mediation.a_2) adapterListener.Z;
                // This uses the same gate as impressions, but it is keyed on the adapter's n flag
                // instead of m.
                if ((Ut) adapterListener.b0 == null) {
                    if (adapter == null) {
                        AdLog.warn("#007 Could not call remote method.", null);
                        return;
                    } else if (!adapter.n) {
                        AdLog.debug("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                        return;
                    }
                }
                AdLog.debug("Adapter called onAdClicked.");
                try {
                    ((cb) adapterListener.Y).b();
                } catch (RemoteException e) {
                    AdLog.warn("#007 Could not call remote method.", e);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
