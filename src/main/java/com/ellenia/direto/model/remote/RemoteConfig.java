package com.ellenia.direto.model.remote;

import com.ellenia.filetDoChef.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RemoteConfig {

    /**
     * Cache lifetime for fetched values, 300 seconds, that is five minutes.
     */
    public static final Long cacheExpirationSeconds = 300L;

    /**
     * The config instance is obtained once on an RxJava scheduler; single() makes it emit a
     * single value.
     */
    public final Observable<FirebaseRemoteConfig> configObservable = Observable.fromCallable((Callable<FirebaseRemoteConfig>) FirebaseRemoteConfig::getInstance)
            .subscribeOn(Schedulers.io()).single();

    public RemoteConfig() {
        // Setup starts in the constructor; failures to obtain the config are only logged.
        configObservable.subscribe(config -> fetchConfig(config), e -> logFailure(e));
    }

    // Applies settings and defaults, then fetches and activates the remote values
    private static void fetchConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Developer mode stays off, so the fetch honours the cache expiration instead of skipping
        // it.
        builder.setDeveloperModeEnabled(false);
        FirebaseRemoteConfigSettings configSettings = builder.build();
        firebaseRemoteConfig.setConfigSettings(configSettings);
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        long cacheExpiration = cacheExpirationSeconds;
        Task<Void> fetchTask = firebaseRemoteConfig.fetch(cacheExpiration);

        // Activation runs only once the fetch task completes.
        fetchTask.addOnCompleteListener((OnCompleteListener<Void>) completedTask -> {
            activateFetched(firebaseRemoteConfig, completedTask);
        });
    }

    private static void logFailure(Throwable e) {
        Timber.e(e, "");
    }

    private static void activateFetched(FirebaseRemoteConfig firebaseRemoteConfig, Task task) {
        // Activates the fetched values, if any are newer than the active ones.
        firebaseRemoteConfig.activateFetched();
    }
}
