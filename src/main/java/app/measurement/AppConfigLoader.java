/*
 * Builds the value for a non-empty app id on a cache miss, through the ConfigManager in owner. The
 * EES_ENABLED setting picks the source: parsed bytes from the manager's database, or the entry
 * already in its ConfigCache. Either way the value is handed to putConfig and then read back from
 * the manager's loader snapshot, so the caller gets whatever that store now holds.
 */
package app.measurement;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import collection.CacheLoader;
import collection.ConfigCache;
import common.ConfigEntry;

public final class AppConfigLoader extends CacheLoader {
    public final ConfigManager owner;

    public AppConfigLoader(ConfigManager configManager) {
        super(20);
        this.owner = configManager;
    }

    @Override
    public final Object create(Object obj) {
        ConfigEntry configEntry;
        String str = (String) obj;
        Preconditions.checkNotEmpty(str);
        ConfigManager configManager = this.owner;
        // Database path: no stored row means null, and nothing in the manager changes.
        if (((AnalyticsService) configManager.service).settings.getBoolean(null, HorizontalItem.EES_ENABLED)) {
            configManager.checkReady();
            Preconditions.checkNotEmpty(str);
            Database database = configManager.helper.database;
            EventSink.requireOpen(database);
            configEntry = database.getConfig(str);
            if (configEntry == null) {
                return null;
            }
            ServiceLogger serviceLogger = ((AnalyticsService) configManager.service).logger;
            AnalyticsService.checkLoggerReady(serviceLogger);
            serviceLogger.debug.log(str, "Populate EES config from database on cache miss. appId");
            configManager.putConfig(str, configManager.parseConfig(str, (byte[]) configEntry.data));
            return (com.google.android.gms.internal.measurement.D_2) configManager.loader.snapshot().get(str);
        }
        configManager.checkReady();
        Preconditions.checkNotEmpty(str);
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ConfigCache configCache = configManager.cache;
        com.google.android.gms.internal.measurement.G0_2 g0 = (com.google.android.gms.internal.measurement.G0_2) configCache.get(str);
        // An absent entry, or one whose n() is zero, gives null before anything is stored.
        if (g0 == null || g0.n() == 0) {
            return null;
        }
        // Otherwise the key's presence in the cache decides between storing the cached entry and
        // removing the config.
        if (!configCache.containsKey(str) || configCache.get(str) == null) {
            configManager.removeConfig(str);
        } else {
            configManager.putConfig(str, (com.google.android.gms.internal.measurement.G0_2) configCache.get(str));
        }
        return (com.google.android.gms.internal.measurement.D_2) configManager.loader.snapshot().get(str);
    }
}
