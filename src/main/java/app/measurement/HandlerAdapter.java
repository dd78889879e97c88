/*
 * Adapts one shared object, target, to many callback interfaces: each method casts target to the
 * type it needs, so the constructor used decides which methods work, and a mismatched call throws
 * ClassCastException. The session methods share state through the analytics service's
 * SessionState: checkAppForeground and checkSession set startPending when a new session is
 * detected, and startSession, run at once or on a later checkSession, logs the start and clears
 * the flag. Other methods forward menu events to a MenuHost callback, resolve a timeout through
 * fallbacks, clamp zoom, build a cipher from preferred providers, or call a no-arg constructor.
 */
package app.measurement;

import android.app.ActivityManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.R7;
import com.google.android.gms.internal.ads.du;

import adconfig.AdsConfig;
import camera.ZoomProvider;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import connection.ConfigHolder;
import connection.ConnectionCallbacks;
import connection.FactoryBuilder;
import crypto.CipherFactory;
import crypto.ProviderSource;
import graphics.CaptureCallback;
import style.Color;
import menu.MenuBuilder;
import menu.MenuCallback;
import menu.MenuItemImpl;
import node.NodeLookup;
import overlay.OverlayHandler;
import quirks.Registry;
import state.State;
import state.StateProvider;
import style.DefaultKey;
import style.OverrideKey;
import style.OverrideValue;
import style.TimeoutConfig;
import com.google.android.gms.common.api.ResultCallback;
import widget.MenuHost;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.NoSuchPaddingException;

public class HandlerAdapter implements ConnectionCallbacks, ResultCallback, MenuCallback, CaptureCallback, ProviderSource, ZoomProvider, StateProvider {

    /**
     * The only state; set by the constructors and read by most methods.
     */
    public Object target;

    // The id picks which object this adapter wraps.
    public HandlerAdapter(int i) {
        // 21 and 22 look up a quirk from Registry.instance; any other id wraps a new
        // FixedBuffer(8, 0).
        switch (i) {
            case 21:
                Object obj = Registry.instance.get(ExtraSupportedSurfaceCombinationsQuirk.class);
                this.target = (ExtraSupportedSurfaceCombinationsQuirk) obj;
                break;
            case 22:
                Object obj2 = Registry.instance.get(ExtraCroppingQuirk.class);
                this.target = (ExtraCroppingQuirk) obj2;
                break;
            default:
                this.target = new FixedBuffer(8, (byte) 0);
                break;
        }
    }

    /**
     * Needs target to be a ContextHolder. On a new session it only marks the start pending, and
     * starts at once when the process is in the foreground; otherwise the flag stays set and the
     * next checkSession call starts the session.
     */
    public void checkAppForeground() {
        ContextHolder holder = (ContextHolder) this.target;
        holder.checkInit();
        final AnalyticsService service = (AnalyticsService) holder.analytics;
        SessionState e = service.session;
        AnalyticsService.checkSessionReady(e);
        Clock clock = service.clock;
        if (e.isNewSession(clock.currentTimeMillis())) {
            SessionState f2 = service.session;
            AnalyticsService.checkSessionReady(f2);
            f2.startPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is the foreground importance level
            if (runningAppProcessInfo.importance == 100) {
                ServiceLogger serviceLogger = service.logger;
                AnalyticsService.checkLoggerReady(serviceLogger);
                serviceLogger.debug.log("Detected application was in foreground");
                startSession(clock.currentTimeMillis());
            }
        }
    }

    /**
     * Needs target to be an OverlayHandler. A non-empty string from duVar replaces overlayId only
     * while the R7.nb config flag is false. The event code then picks a report, e.g. 8161 sends
     * onLMDOverlayFailedToOpen with error "8161", while 8157 resets overlay id, details and the
     * open flag without reporting, and any other code reports nothing.
     */
    public void handleOverlayEvent(du duVar) {
        OverlayHandler r = (OverlayHandler) this.target;
        // Throws NullPointerException here if target is null, before any field changes.
        r.getClass();
        String str = duVar.b;
        if (!TextUtils.isEmpty(str) && !((Boolean) AdsConfig.settings.config.get(R7.nb)).booleanValue()) {
            r.overlayId = str;
        }
        int i = duVar.a;
        if (i == 8152) {
            r.reportEvent("onLMDOverlayOpened", new HashMap());
        } else if (i == 8153) {
            r.reportEvent("onLMDOverlayClicked", new HashMap());
        } else if (i == 8155) {
            r.reportEvent("onLMDOverlayClose", new HashMap());
        } else if (i == 8160 || i == 8161 || i == 8162) {
            HashMap hashMap = new HashMap();
            hashMap.put("error", String.valueOf(i));
            r.reportEvent("onLMDOverlayFailedToOpen", hashMap);
        } else if (i == 8157) {
            r.overlayId = null;
            r.overlayDetails = null;
            r.overlayOpen = false;
        }
    }

    /**
     * Runs the holder's checkInit and checkNotMain guards first. On a new session it marks the
     * start pending and resets the session tracker; the timestamp is then always recorded as last
     * activity, and a pending start, whether set here or left by checkAppForeground, is carried
     * out with the same timestamp.
     */
    public void checkSession(long timestamp) {
        ContextHolder contextHolder = (ContextHolder) this.target;
        contextHolder.checkInit();
        contextHolder.checkNotMain();
        AnalyticsService analyticsService2 = (AnalyticsService) contextHolder.analytics;
        SessionState sessionState = analyticsService2.session;
        AnalyticsService.checkSessionReady(sessionState);
        if (sessionState.isNewSession(timestamp)) {
            SessionState sessionState2 = analyticsService2.session;
            AnalyticsService.checkSessionReady(sessionState2);
            sessionState2.startPending.set(true);
            analyticsService2.getSessionTracker().reset();
        }
        // Recorded only after the new-session test above, so that test runs before this timestamp
        // is stored.
        AnalyticsService.checkSessionReady(sessionState);
        sessionState.lastActivity.record(timestamp);
        if (sessionState.startPending.get()) {
            startSession(timestamp);
        }
    }

    /**
     * Does nothing unless the service is initialized. The session id is the timestamp in whole
     * seconds, e.g. 5,999 ms gives _sid 5; it is set as the _sid user property, recorded as
     * session start and sent in an _s event, and a non-empty referrer adds an _ssr event carrying
     * it as _ffr.
     */
    public void startSession(long timestamp) {
        ContextHolder contextHolder = (ContextHolder) this.target;
        contextHolder.checkInit();
        final AnalyticsService analyticsService = (AnalyticsService) contextHolder.analytics;
        if (analyticsService.isInitialized()) {
            SessionState sessionState = analyticsService.session;
            AnalyticsService.checkSessionReady(sessionState);
            sessionState.lastActivity.record(timestamp);
            long jElapsedRealtime = analyticsService.clock.elapsedRealtime();
            ServiceLogger serviceLogger = analyticsService.logger;
            AnalyticsService.checkLoggerReady(serviceLogger);
            // The logged time is elapsedRealtime, not the timestamp passed in.
            serviceLogger.debug.log(Long.valueOf(jElapsedRealtime), "Session started, time");
            Long lValueOf = Long.valueOf(timestamp / 1000);
            AnalyticsClient client = analyticsService.client;
            AnalyticsService.checkClientReady(client);
            client.setUserProperty(timestamp, lValueOf, "auto", "_sid");
            AnalyticsService.checkSessionReady(sessionState);
            sessionState.sessionStart.record(lValueOf.longValue());
            // Clearing the flag stops later checkSession calls from starting the session again
            // until a new session is detected.
            sessionState.startPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", lValueOf.longValue());
            AnalyticsService.checkClientReady(client);
            client.logEvent(timestamp, bundle, "auto", "_s");
            String str = sessionState.referrer.get();
            if (!TextUtils.isEmpty(str)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", str);
                AnalyticsService.checkClientReady(client);
                client.logEvent(timestamp, bundle2, "auto", "_ssr");
            }
        }
    }

    @Override
    public void onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
    }

    @Override
    public void onConnected(FactoryBuilder factoryBuilder) {
    }

    @Override
    public void onDisconnected() {
    }

    /**
     * Needs target to be another HandlerAdapter whose own target is a ConfigHolder; any result
     * completes that holder's completion.
     */
    @Override
    public void onResult(Object obj) {
        final Void result = (Void) obj;
        ((ConfigHolder) ((HandlerAdapter) this.target).target).completion.complete();
    }

    /**
     * Wraps any object; the caller must pick one matching the interface methods it will call.
     */
    public HandlerAdapter(Object obj) {
        this.target = obj;
    }

    /**
     * A MenuItemImpl first has its menu's presenter flag cleared; the close is then forwarded to
     * the MenuHost's callback when one is set.
     */
    @Override
    public void onMenuClosed(MenuBuilder menuBuilder, boolean allClosed) {
        if (menuBuilder instanceof MenuItemImpl) {
            ((MenuItemImpl) menuBuilder).menu.getPresenter().setFlag(false);
        }
        MenuCallback menuCallback = ((MenuHost) this.target).callback;
        if (menuCallback != null) {
            menuCallback.onMenuClosed(menuBuilder, allClosed);
        }
    }

    /**
     * Resolves in three steps: the source's own value, then an OverrideValue found through
     * NodeLookup, then the DefaultKey node's Color value, which is returned as is. E.g. source 16
     * and override 250 gives 250; source 16 with override 16 or absent falls through to the
     * default.
     */
    @Override
    public long getTimeoutMillis() {
        TimeoutConfig timeoutConfig = (TimeoutConfig) this.target;
        long timeoutMillis = timeoutConfig.source.getTimeoutMillis();
        // 16 means no value is set at this level
        if (timeoutMillis != 16L) {
            return timeoutMillis;
        }
        OverrideValue overrideValue = (OverrideValue) NodeLookup.find(timeoutConfig, OverrideKey.KEY);
        if (overrideValue != null) {
            long value = overrideValue.value;
            if (value != 16L) {
                return value;
            }
        }
        return ((Color) NodeLookup.find(timeoutConfig, DefaultKey.KEY)).value;
    }

    @Override
    public State getState() {
        return (State) this.target;
    }

    /**
     * A null item, or a host without a callback, gives false; getClass() on submenu throws
     * NullPointerException if it is null.
     */
    @Override
    public boolean onSubMenuSelected(MenuItemImpl menuItemImpl) {
        if (menuItemImpl != null) {
            menuItemImpl.submenu.getClass();
            MenuHost menuHost = (MenuHost) this.target;
            menuHost.getClass();
            MenuCallback menuCallback = menuHost.callback;
            if (menuCallback != null) {
                return menuCallback.onSubMenuSelected(menuItemImpl);
            }
        }
        return false;
    }

    /**
     * Never returns less than 1.0: null or 0.5 gives 1.0, while 4.0 is returned as is.
     */
    @Override
    public float getMaxZoom() {
        Float f = (Float) ((CameraCharacteristicsCompat) this.target).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f == null) {
            return 1.0f;
        }
        if (f.floatValue() >= 1.0f) {
            return f.floatValue();
        }
        return 1.0f;
    }

    /**
     * Tries the named providers in listed order, skipping any not installed; the first create that
     * succeeds wins and a provider that throws is passed over. When none succeed or none are
     * installed, create(null) runs last and its exception, if any, reaches the caller.
     */
    @Override
    public Object createCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
        String[] strArr = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(strArr[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        Iterator it = arrayList.iterator();
        Exception e = null;
        while (it.hasNext()) {
            Provider provider2 = (Provider) it.next();
            try {
                return ((CipherFactory) this.target).create(provider2);
            } catch (Exception e2) {
                if (e == null) {
                    e = e2;
                }
            }
        }
        return ((CipherFactory) this.target).create(null);
    }

    @Override
    public float getMinZoom() {
        return 1.0f;
    }

    /**
     * Needs target to be a Constructor; the null argument array calls it with no arguments. An
     * exception thrown by the constructor itself is unwrapped from InvocationTargetException and
     * becomes the cause of the RuntimeException, while IllegalAccessException becomes an
     * AssertionError.
     */
    @Override
    public Object createInstance() {
        try {
            return ((Constructor) this.target).newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + ((Constructor) this.target) + " with no args", e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException("Failed to invoke " + ((Constructor) this.target) + " with no args", e2.getTargetException());
        } catch (IllegalAccessException e3) {
            throw new AssertionError(e3);
        }
    }

    /**
     * Leaves target null: getState then returns null and methods that read through target throw
     * NullPointerException.
     */
    public HandlerAdapter() {
    }
}
