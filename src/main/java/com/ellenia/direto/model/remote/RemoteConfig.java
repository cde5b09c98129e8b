package com.ellenia.direto.model.remote;

import android.util.Log;

import com.google.android.gms.internal.firebase_remote_config.zzag;
import com.google.android.gms.internal.firebase_remote_config.zzen;
import com.google.android.gms.internal.firebase_remote_config.zzer;
import com.google.android.gms.internal.firebase_remote_config.zzes;
import com.google.android.gms.internal.firebase_remote_config.zzev;
import com.google.android.gms.internal.firebase_remote_config.zzfa;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.zzf;
import com.google.firebase.remoteconfig.zzj;
import com.google.firebase.remoteconfig.zzm;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;

import rx.Observable;
import rx.internal.operators.OperatorSingle;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RemoteConfig {

    /**
     * Cache lifetime for fetched values, 300 seconds, that is five minutes.
     */
    public static final Long cacheExpirationSeconds = 300L;

    /**
     * The config instance is obtained once on an RxJava scheduler; OperatorSingle makes it emit a
     * single value.
     */
    public final Observable<FirebaseRemoteConfig> configObservable = Observable.a((Callable<FirebaseRemoteConfig>) FirebaseRemoteConfig::a)
            .b(Schedulers.b()).a(OperatorSingle.a());

    public RemoteConfig() {
        // Setup starts in the constructor; failures to obtain the config are only logged.
        configObservable.a(config -> fetchConfig(config), e -> logFailure(e));
    }

    // Applies settings and defaults, then fetches and activates the remote values
    private static void fetchConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Developer mode stays off, so the fetch honours the cache expiration instead of skipping
        // it.
        builder.a = false;
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(builder, (byte) 0);
        zzev settingsStorage = firebaseRemoteConfig.i;
        // Settings are written under the storage lock so concurrent readers see a consistent set.
        synchronized (settingsStorage.d) {
            settingsStorage.c.edit().putBoolean("is_developer_mode_enabled", configSettings.a)
                    .putLong("fetch_timeout_in_seconds", configSettings.b)
                    .putLong("minimum_fetch_interval_in_seconds", configSettings.c).apply();
        }
        if (configSettings.a) {
            Logger.getLogger(zzag.class.getName()).setLevel(Level.CONFIG);
        }
        Map<String, String> defaults = zzfa.a(firebaseRemoteConfig.b);
        try {
            zzen defaultsContainer = zzen.a().a(defaults).a();
            firebaseRemoteConfig.g.a(defaultsContainer);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        }
        long cacheExpiration = cacheExpirationSeconds;
        zzes fetchHandler = firebaseRemoteConfig.h;
        // Read back from preferences, so it reflects the value just stored above.
        boolean developerModeEnabled = firebaseRemoteConfig.i.c.getBoolean("is_developer_mode_enabled", false);
        Task fetchTask = fetchHandler.d.b().b(fetchHandler.b, new zzer(fetchHandler, developerModeEnabled, cacheExpiration));

        fetchTask.a(firebaseRemoteConfig.d, new zzj(firebaseRemoteConfig));

        // Activation runs only once the fetch task completes.
        fetchTask.a(zzm.a).a((OnCompleteListener<Object>) completedTask -> {
            activateFetched(firebaseRemoteConfig, completedTask);
        });
    }

    private static void logFailure(Throwable e) {
        Timber.c(e, "");
    }

    private static void activateFetched(FirebaseRemoteConfig firebaseRemoteConfig, Task task) {
        zzen fetchedContainer = firebaseRemoteConfig.e.a();
        // Activates only when a fetched container exists and the check against the current active
        // values passes.
        if (fetchedContainer != null && FirebaseRemoteConfig.a(fetchedContainer, firebaseRemoteConfig.f.a())) {
            firebaseRemoteConfig.f.a(fetchedContainer).a(firebaseRemoteConfig.d, new zzf(firebaseRemoteConfig));
        }
    }
}
