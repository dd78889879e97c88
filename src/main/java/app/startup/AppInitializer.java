/*
 * Creates startup components in dependency order, through one lazily built shared instance.
 * discoverComponents loads the metadata keys whose value equals the androidx_startup string as
 * Initializer classes and initializes each one. initialize builds dependencies first and caches
 * each result by class. It also tracks the current chain in a caller-supplied set so it can detect
 * cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import com.alreno.dalledor.R;

public final class AppInitializer {

    public static final Object lock = new Object();

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    public static volatile AppInitializer instance;

    public final HashSet discovered;
    public final HashMap initialized;

    public final Context appContext;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * Only the first caller's context is kept; later contexts are ignored once the instance
     * exists.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        String string = appContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator keys = bundle.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // Keys whose value is missing, not a string, or different are skipped. A
                    // matching key must name a loadable class, and a class that does not implement
                    // Initializer is silently dropped.
                    if (string.equals(bundle.getString(key, null))) {
                        Class<?> cls = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            discovered.add(cls);
                        }
                    }
                }
                // Every class in discovered is visited, including ones added by earlier calls;
                // those already created just return their cached result.
                Iterator components = discovered.iterator();
                while (components.hasNext()) {
                    initialize((Class) components.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new UnhandledOutcomeException(e);
            }
        }
    }

    public final Object initialize(Class cls, HashSet hashSet) {
        Object obj;
        boolean tracing = Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(cls.getSimpleName());
            }
            // A class already in the set is on the current chain. With A needing B and B needing
            // A, initialize(A) adds A and recurses into B, and B's request for A lands here; each
            // enclosing call then wraps the exception again.
            if (!hashSet.contains(cls)) {
                HashMap initializing = this.initialized;
                if (!initializing.containsKey(cls)) {
                    hashSet.add(cls);
                    try {
                        Initializer initializer = (Initializer) cls.getDeclaredConstructor().newInstance();
                        List<Class> dependencies = initializer.dependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class dependency : dependencies) {
                                // Dependencies that are only in progress are not yet in
                                // initialized, so they still recurse and reach the cycle check.
                                if (!initializing.containsKey(dependency)) {
                                    initialize(dependency, hashSet);
                                }
                            }
                        }
                        obj = initializer.create(appContext);
                        // The class leaves the in-progress set only after create succeeds, and the
                        // cached result means create runs once per class.
                        hashSet.remove(cls);
                        initializing.put(cls, obj);
                    } catch (Throwable error) {
                        throw new UnhandledOutcomeException(error);
                    }
                } else {
                    obj = initializing.get(cls);
                }
            } else {
                String message = "Cannot initialize " + cls.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            Trace.endSection();
            return obj;
        } catch (Throwable error) {
            Trace.endSection();
            throw error;
        }
    }
}
