/*
 * Application subclass that acts as a process-wide holder of shared services. It keeps a static
 * self-reference, a lazily built Retrofit Webservices backed by a cached OkHttp client that adds
 * headers, a separate image client, and a lazily built Room database. When onCreate runs on the
 * main thread it sets the static instance, plants two Timber trees (the second forwards warnings
 * and errors to Crashlytics), starts the remote config stream and creates analytics. On any other
 * thread onCreate sets up none of this. getWebservices reads the endpoint from AppPreferences, and
 * setEndpointUrl forces that lookup to run again.
 */
package com.ellenia.direto.base;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.ellenia.direto.core.BuildTypeConfig;
import com.ellenia.direto.extensions.AsyncExtensionsKt;
import com.ellenia.direto.model.entity.Category;
import com.ellenia.direto.model.entity.User;
import com.ellenia.direto.model.remote.RemoteConfig;
import com.ellenia.direto.model.wrapper.SimplestResponse;
import com.ellenia.direto.repositories.AddressRepository;
import com.ellenia.direto.repositories.BusinessHourRepository;
import com.ellenia.direto.repositories.CartRepository;
import com.ellenia.direto.repositories.StoreRepository;
import com.ellenia.direto.repositories.TextRepository;
import com.ellenia.direto.repositories.UserMessageRepository;
import com.ellenia.direto.services.NotificationService;
import com.ellenia.direto.utils.CacheInterceptor;
import com.ellenia.direto.utils.TextHelper;
import com.ellenia.filetDoChef.R;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.GsonBuilder;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DeliveryApplication extends Application {

	private AppDatabase database;

	/**
	 * Held in memory only; null until setCategories is called.
	 */
	private List<Category> categories;

	private boolean playServicesAvailable;

	/**
	 * Set only on the main-thread path of onCreate; null otherwise.
	 */
	private Observable<FirebaseRemoteConfig> remoteConfig;

	/**
	 * Base URL, always ending in "/" once resolved; reset to null by setEndpointUrl so that the
	 * next getWebservices reads it from preferences again.
	 */
	protected String endpointUrl;

	protected Webservices webservices;

	/**
	 * Built once and kept across endpoint changes, so every Webservices instance shares one disk
	 * cache and one set of interceptors.
	 */
	private OkHttpClient cacheClient;

	private OkHttpClient interceptorClient;

	private static DeliveryApplication application;

	private static FirebaseAnalytics analytics;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs before onCreate, so classes stored in secondary dex files can be loaded by the time
		// application code starts.
		MultiDex.install(this);
	}

	/**
	 * The field is only ever read here; when it is false, Play Services is queried again on every
	 * call.
	 */
	public final boolean isPlayServicesAvailable() {
		if (playServicesAvailable) {
			return true;
		}
		return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == com.google.android.gms.common.ConnectionResult.SUCCESS;
	}

	@Override
	public void onCreate() {
		// Statics such as application, analytics and remoteConfig are set only when onCreate runs
		// on the main looper's thread; on any other thread getInstance, getAnalytics and
		// getRemoteConfig keep their previous values, which are null if nothing set them before.
		boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
		if (mainThread) {
			application = this;
			super.onCreate();

			// Appends the source line to Timber's default class-name tag, giving tags such as
			// ClassName:57.
			Timber.plant(new Timber.DebugTree() {
				@Override
				protected String createStackElementTag(StackTraceElement element) {
					return super.createStackElementTag(element) + ":" + element.getLineNumber();
				}
			});
			// Fabric is started before the forwarding tree below is planted, so that tree's
			// Fabric.getLogger calls happen after setup.
			Fabric.with(this, new Crashlytics());
			Timber.plant(new Timber.Tree() {
				@Override
				protected void log(int priority, String tag, String message,
						Throwable t) {
					// Only WARN and ERROR are forwarded. Timber.e(new IOException()) produces both
					// an e call and a w call, Timber.e(new UnknownHostException()) produces only
					// the w call, and Timber.i produces nothing. SocketTimeoutException is not a
					// SocketException, so it needs its own check.
					if (priority == Log.WARN || priority == Log.ERROR){
						if (priority == Log.ERROR && t != null && !(t instanceof UnknownHostException) && !(t instanceof SocketException) && !(t instanceof SSLException) && !(t instanceof SocketTimeoutException)) {
							Fabric.getLogger().e(tag, message, t);
						}
						Fabric.getLogger().w(tag, message);
					}
				}
			});

			remoteConfig = new RemoteConfig().configObservable.observeOn(AndroidSchedulers.mainThread());

			NotificationService.Companion.createNotificationChannels(this);

			analytics = FirebaseAnalytics.getInstance(this);
		} else {
			super.onCreate();
		}

	}

	/**
	 * Null if onCreate did not take the main-thread path.
	 */
	public final Observable<FirebaseRemoteConfig> getRemoteConfig() {
		return remoteConfig;
	}

	/**
	 * Client used for loading images; asks for WebP where the platform supports it.
	 */
	public final OkHttpClient getHttpClient() {
		// Built on first use and reused after that; unlike cacheClient it has no cache, no
		// timeouts and no auth headers.
		if (interceptorClient == null){
			OkHttpClient.Builder builder = new OkHttpClient.Builder();

			builder.addInterceptor((Interceptor) chain -> addImageAcceptHeader(chain));

			interceptorClient = builder.build();
		}

		return interceptorClient;
	}

	/**
	 * Null until onCreate has run on the main thread.
	 */
	public static DeliveryApplication getInstance() {
		return application;
	}

	public final Webservices getWebservices() {
		if (webservices == null) {
			Retrofit retrofit;

			Retrofit.Builder builder = new Retrofit.Builder();
			// Resolution order: the stored "AppUrlEndpoint", then the build's base URL. A trailing
			// slash is added because Retrofit rejects a base URL that does not end in "/", so a
			// value ending in "v1" becomes "v1/".
			if (endpointUrl == null) {
				SharedPreferences preferences = AppPreferences.Companion.getInstance().getPreferences();
				endpointUrl = preferences.getString("AppUrlEndpoint", BuildTypeConfig.INSTANCE.getBaseUrl());
				if (endpointUrl == null) {
					endpointUrl = BuildTypeConfig.INSTANCE.getBaseUrl();
				}
				if (!endpointUrl.endsWith("/")) {
					endpointUrl += "/";
				}
			}

			builder.baseUrl(endpointUrl);

			if (cacheClient == null){
				OkHttpClient.Builder cacheBuilder = new OkHttpClient.Builder();
				// A disk cache of 10 MiB (10,485,760 bytes) in the app cache directory.
				Cache cache = new Cache(getCacheDir(), 10 * 1024 * 1024);

				CacheInterceptor interceptor = new CacheInterceptor();

				cacheBuilder.cache(cache);
				// Long limits: 5 minutes to connect or read, 10 to write.
				cacheBuilder.connectTimeout(5L, TimeUnit.MINUTES);
				cacheBuilder.readTimeout(5L, TimeUnit.MINUTES);
				cacheBuilder.writeTimeout(10L, TimeUnit.MINUTES);
				// The same CacheInterceptor is added both as an application interceptor and as a
				// network interceptor, so it sees each call before the cache and again on the
				// wire. Application interceptors run in the order added, so it runs before the
				// header interceptor.
				cacheBuilder.addInterceptor(interceptor);

				AppPreferences preferences = AppPreferences.Companion.getInstance();
				cacheBuilder.addInterceptor((Interceptor) chain -> addRequestHeaders(preferences, chain));
				cacheBuilder.addNetworkInterceptor(interceptor);

				cacheClient = cacheBuilder.build();
			}

			builder.client(cacheClient);

			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.disableHtmlEscaping();
			// HTML escaping is off, so characters such as "<" are sent as written. The Z in the
			// date format expects a numeric offset such as -0300.
			gsonBuilder.registerTypeAdapterFactory(DeliveryAdapterFactory.create());
			gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			builder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()));
			builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
			// Interface methods are checked on their first call, not when create runs.
			builder.validateEagerly(false);

			retrofit = builder.build();

			webservices = retrofit.create(Webservices.class);
		}

		return webservices;
	}

	/**
	 * Stores the new endpoint and drops endpointUrl and webservices, so the next getWebservices
	 * rebuilds Retrofit from preferences. Callers that still hold the old Webservices keep using
	 * the old base URL.
	 */
	public final void setEndpointUrl(String endpointUrl) {
		AppPreferences appPreferences = AppPreferences.Companion.getInstance();
		appPreferences.putString("AppUrlEndpoint", endpointUrl);
		this.endpointUrl = null;
		webservices = null;
	}

	public static FirebaseAnalytics getAnalytics() {
		return analytics;
	}

	/**
	 * Sets the device id, a User-Agent of the form "okhttp android-<release>
	 * com.ellenia.filetDoChef-<versionName>", the app version and, when a non-empty token is
	 * stored, the user token. header() replaces any value the request already has. If the package
	 * lookup fails, the agent and version headers are left out but the request still proceeds.
	 */
	private Response addRequestHeaders(AppPreferences preferences, Interceptor.Chain chain) throws IOException {
		Request.Builder builder = chain.request().newBuilder();

		builder.header("X-Android-Id", Settings.Secure.getString(getContentResolver(), "android_id"));

		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);

			String userAgent = "okhttp" + " " +
					"android" + "-" +
					TextHelper.firstNonEmpty(Build.VERSION.RELEASE) + " " +
					TextHelper.firstNonEmpty("com.ellenia.filetDoChef") + "-" +
					info.versionName;

			builder.header("User-Agent", userAgent);
			builder.header("X-App-Version", info.versionName);

		} catch (PackageManager.NameNotFoundException e) {
			Timber.e(e, "error trying to get app version");
		}

		String token = preferences.getString("token", "");
		if (token != null && !token.isEmpty()) {
			builder.header("X-User-Token", token);
		}

		return chain.proceed(builder.build());
	}

	/**
	 * Asks for WebP images on API 17 and above.
	 */
	private static Response addImageAcceptHeader(Interceptor.Chain chain) throws IOException {
		Request.Builder builder = chain.request().newBuilder();

		// JELLY_BEAN_MR1 is API 17; older devices keep the request's own Accept header.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			builder.header("Accept", "image/webp,image/*");
		}

		return chain.proceed(builder.build());
	}

	/**
	 * The brand comes from a string resource and the store id from preferences, so "0" is sent
	 * when none is stored. The request runs on io, the observer is called on the main thread, and
	 * the caller owns the returned Subscription.
	 */
	public final Subscription registerPushToken(String pushToken, Subscriber<? super SimplestResponse> observer) {
		String brand = getString(R.string.BRAND);

		AppPreferences preferences = AppPreferences.Companion.getInstance();
		Long storeId = preferences.getLong("store_id", 0L);
		return getWebservices().registerPushToken(
						brand,
						String.valueOf(storeId),
						pushToken).compose(DefaultSchedulers.create()).subscribe(observer);
	}

	public final void setCategories(List<Category> categories) {
		this.categories = categories;
	}

	public final List<Category> getCategories() {
		return categories;
	}

	/**
	 * Each call builds a new database on the file "main"; getDatabase caches the first one. A
	 * database older than version 6 has no registered migration path, so the fallback wipes it.
	 */
	public final AppDatabase createDatabase() {
		RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(this, AppDatabase.class, "main");
		// A version jump with no registered migration makes Room wipe and re-create the data rather than throw.
		builder.addMigrations(Migrations.PIZZA_SETTINGS_MIGRATION);
		builder.fallbackToDestructiveMigration();
		return builder.build();
	}

	public final AppDatabase getDatabase() {
		if (database == null) {
			database = createDatabase();
		}

		return database;
	}

	/**
	 * The user stored at login, read on the spot; an empty user when nobody is logged in.
	 */
	public final User getLoggedUser() {
		User user = AsyncExtensionsKt.executeAndWait(() -> getDatabase().userDao().loadUser());
		// Callers never receive null: when no user row is loaded, an empty User takes its place.
		return user != null ? user : new User();
	}

	/**
	 * This getter and the repository getters below it each return a new instance on every call;
	 * nothing is shared between calls.
	 */
	public static CartRepository getCartRepository() {
		return new CartRepository();
	}

	public static BusinessHourRepository getBusinessHourRepository() {
		return new BusinessHourRepository();
	}

	public static AddressRepository getAddressRepository() {
		return new AddressRepository();
	}

	public static StoreRepository getStoreRepository() {
		return new StoreRepository();
	}

	public static TextRepository getTextRepository() {
		return new TextRepository();
	}

	public static UserMessageRepository getUserMessageRepository() {
		return new UserMessageRepository();
	}

	/**
	 * These two schedulers are the ones DefaultSchedulers uses.
	 */
	public static Scheduler getIoScheduler() {
		return Schedulers.io();
	}

	public static Scheduler getMainScheduler() {
		return AndroidSchedulers.mainThread();
	}
}
