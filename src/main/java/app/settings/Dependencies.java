/*
 * Builds one fixed set of ad, measurement, device and settings helpers and exposes them as public
 * final fields on a shared instance. The constructor creates every object into a local variable,
 * applies a few explicit initial settings, and only then assigns all fields. The device-info
 * helper is the one choice made at run time: its variant depends on the running SDK level. Callers
 * read the fields directly; nothing here wires the objects to each other, so how they cooperate
 * depends on their own classes.
 */
package app.settings;

import util.AdConfigState;
import util.ApiLevel28DeviceInfo;
import util.ApiLevel30DeviceInfo;
import util.DeviceInfo;
import util.EventBuffer;
import util.ImpressionWriter;
import util.SignalCollector;
import util.TrackerFactory;

import config.AdSettings;

import app.core.TaggedAdapter;

import session.SessionState;

import android.os.Build;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.ads.Be;
import com.google.android.gms.internal.ads.Rd;
import com.google.android.gms.internal.ads.Ut;
import com.google.android.gms.internal.ads.Yi;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.ia;
import com.google.android.gms.internal.ads.wd;
import com.google.android.gms.internal.ads.x6_2;
import com.google.android.gms.internal.ads.z1_2;
import com.google.android.gms.internal.measurement.C1_2;

import network.NetworkMonitor;

import app.measurement.HttpClient;
import app.measurement.ThreadPool;

/**
 * Final, so the set of fields cannot be extended by subclassing; each field is assigned exactly
 * once in the constructor.
 */
public final class Dependencies {

    /**
     * Created eagerly during class initialisation; the constructor is still public, so any other
     * instance gets its own freshly built objects except the shared clock.
     */
    public static final Dependencies INSTANCE = new Dependencies();

    public final ThreadPool primaryStore;
    public final HttpClient secondaryStore;
    public final EventBuffer cacheHolder;
    public final ia requestQueue;
    /**
     * Declared as the base type so callers work with whichever of the three variants the
     * constructor picked.
     */
    public final DeviceInfo networkState;
    public final C1_2 eventLogger;
    public final Rd rateLimiter;
    public final AdConfigState adConfig;
    public final x6_2 sessionHolder;
    /**
     * Comes from DefaultClock.getInstance(), a process-wide singleton, so every Dependencies
     * instance shares the same clock object.
     */
    public final Clock clock;
    public final SessionState prefs;
    public final z1_2 tracker;
    public final a8 bidCache;
    public final TrackerFactory consentState;
    public final Ut timer;
    public final ia idProvider;
    public final NetworkMonitor formatter;
    public final AdSettings adRequestBuilder;
    public final SignalCollector policyStore;
    public final HttpClient auxStore;
    public final ia localeProvider;
    public final TaggedAdapter logSink;
    public final Yi bannerState;
    public final wd viewabilityChecker;
    public final ImpressionWriter renderer;
    public final Be mediaPlayer;
    public final ia fallbackHolder;

    /**
     * Builds all objects first and assigns the final fields at the end, so a failing constructor
     * call leaves no half-filled instance visible through these fields.
     */
    public Dependencies() {

        ThreadPool primaryStore = new ThreadPool(27);
        HttpClient secondaryStore = new HttpClient(28);
        EventBuffer cacheHolder = new EventBuffer();
        ia requestQueue = new ia(23);
        // pick the device info variant matching the running API level
        DeviceInfo networkState;
        // Checks are ordered from highest level down: SDK 31 gets ApiLevel30DeviceInfo, SDK 29
        // gets ApiLevel28DeviceInfo, SDK 27 falls through to plain DeviceInfo.
        if (Build.VERSION.SDK_INT >= 30) {
            networkState = new ApiLevel30DeviceInfo();
        } else {
            networkState = Build.VERSION.SDK_INT >= 28 ? new ApiLevel28DeviceInfo() : new DeviceInfo();
        }
        C1_2 eventLogger = new C1_2(3);
        Rd rateLimiter = new Rd();
        AdConfigState adConfig = new AdConfigState();
        // Initial values are set before the object is stored, so readers of adConfig see these
        // defaults from the start.
        adConfig.isScsm = false;
        adConfig.roundedCornerRadius = 1.0F;
        x6_2 sessionHolder = new x6_2();
        Clock clock = DefaultClock.getInstance();
        SessionState prefs = new SessionState();
        // The session id starts at zero until other code updates it.
        prefs.apyId = 0L;
        z1_2 tracker = new z1_2(27);
        a8 bidCache = new a8();
        TrackerFactory consentState = new TrackerFactory();
        Ut timer = new Ut();
        ia idProvider = new ia(16);
        NetworkMonitor formatter = new NetworkMonitor(9);
        AdSettings adRequestBuilder = new AdSettings();
        // Every optional request field starts empty: no margin, no location, no keywords, no
        // publisher id, and the GDPR flag unchecked.
        adRequestBuilder.containerMargin = null;
        adRequestBuilder.isGdprChecked = false;
        adRequestBuilder.gpsLocation = null;
        adRequestBuilder.extRequestKeywords = null;
        adRequestBuilder.publisherId = null;
        SignalCollector policyStore = new SignalCollector();
        HttpClient auxStore = new HttpClient(27);
        ia localeProvider = new ia(8);
        TaggedAdapter logSink = new TaggedAdapter(2);
        Yi bannerState = new Yi(14, (byte) 0);
        wd viewabilityChecker = new wd();
        ImpressionWriter renderer = new ImpressionWriter();
        Be mediaPlayer = new Be();
        // The four ia fields are separate instances built with different constructor arguments, as
        // are the two HttpClient fields, so they share no state through this class.
        ia fallbackHolder = new ia(18);

        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.cacheHolder = cacheHolder;
        this.requestQueue = requestQueue;
        this.networkState = networkState;
        this.eventLogger = eventLogger;
        this.rateLimiter = rateLimiter;
        this.adConfig = adConfig;
        this.sessionHolder = sessionHolder;
        this.clock = clock;
        this.prefs = prefs;
        this.tracker = tracker;
        this.bidCache = bidCache;
        this.consentState = consentState;
        this.timer = timer;
        this.idProvider = idProvider;
        this.formatter = formatter;
        this.policyStore = policyStore;
        this.adRequestBuilder = adRequestBuilder;
        this.auxStore = auxStore;
        this.localeProvider = localeProvider;
        this.logSink = logSink;
        this.bannerState = bannerState;
        this.viewabilityChecker = viewabilityChecker;
        this.renderer = renderer;
        this.mediaPlayer = mediaPlayer;
        this.fallbackHolder = fallbackHolder;
    }
}
