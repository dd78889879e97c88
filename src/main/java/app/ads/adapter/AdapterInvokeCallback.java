/*
 * Calls BannerAd.render with the request, modifier, mediator and flags captured at construction,
 * each time it is invoked with a Composer and a changed value. It always returns Unit.INSTANCE.
 */
package app.ads.adapter;

import ads.AdRequest;

import banner.BannerAd;

import kotlin.Unit;

import app.functions.Function2;

import androidx.compose.ui.Modifier;

import placement.AdMediator;

import runtime.ChangedFlags;
import androidx.compose.runtime.Composer;

public final class AdapterInvokeCallback implements Function2 {

    public final AdRequest adRequest;

    public final Modifier listener;

    public final AdMediator mediator;

    public final int formatFlags;

    public final int extraFlags;

    public AdapterInvokeCallback(AdRequest adRequest, Modifier listener, AdMediator mediator, int formatFlags, int extraFlags) {
        this.adRequest = adRequest;
        this.listener = listener;
        this.mediator = mediator;
        this.formatFlags = formatFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerImpl = (Composer) composer;
        ((Integer) changed).getClass();
        // The stored formatFlags get their lowest bit forced on before ChangedFlags.update derives
        // the flags passed to render.
        int changedFlags = ChangedFlags.update(formatFlags | 1);
        AdRequest request = adRequest;
        AdMediator currentMediator = mediator;
        int extra = extraFlags;
        BannerAd.render(request, listener, currentMediator, composerImpl, changedFlags, extra);
        return Unit.INSTANCE;
    }
}
