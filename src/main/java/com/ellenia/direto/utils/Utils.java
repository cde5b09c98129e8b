/*
 * Static helpers for the app. They build clickable spans, run device vibrations, produce a login
 * description string, detect a test class, coalesce values, turn objects into flat string-keyed
 * maps for form-style parameters, filter Rx streams, wrap HTML, strip accents, and remove layout
 * listeners across API levels. toMap serializes an object to a Gson tree and converts it to nested
 * maps, arrays becoming index-keyed maps, and flattenMap then collapses nesting into bracketed
 * keys.
 */
package com.ellenia.direto.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.v4.util.ArrayMap;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;

import com.ellenia.direto.base.DeliveryAdapterFactory;
import com.ellenia.direto.base.DeliveryApplication;
import com.ellenia.filetDoChef.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.DateFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class Utils {

    /**
     * Built on first toMap call and reused; it carries the adapters from DeliveryAdapterFactory.
     */
    private static Gson gson;

    public static SpannableString makeClickable(String input, String linkText, ClickSpan.OnClickListener click) {
        ClickSpan clickableSpan = new ClickSpan(click);
        // Only the first occurrence of linkText becomes clickable.
        int start = input.indexOf(linkText);
        int end = start + linkText.length();
        if (start == -1) {
            // Returns null, not plain text, when linkText is absent, so callers must handle null.
            return null;
        } else {
            SpannableString spannableString;
            spannableString = SpannableString.valueOf(input);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the link out of the span.
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
    }

    public static void vibrate2() {
        Vibrator v = (Vibrator) DeliveryApplication.getInstance().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // A single 50 ms pulse, using the overload available on all API levels.
        v.vibrate(50);
    }

    public static void vibratePattern() {
        Vibrator vibrator = (Vibrator) DeliveryApplication.getInstance().getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // On API 26+ a 10-step waveform is used; older devices get one 200 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int pulseCount = 10;
            long[] timings = new long[pulseCount];
            int[] amplitudes = new int[pulseCount];
            BounceInterpolator bounceInterpolator = new BounceInterpolator();

            for (int i = 0; i < pulseCount; i++) {
                // Each step lasts 50 ms, so the waveform runs 500 ms.
                timings[i] = 50;
                float input = ((float)i) / pulseCount;
                // Amplitude follows a bounce curve scaled by 50 then 4, so each value is a
                // multiple of 4 within the 0 to 255 range VibrationEffect accepts; i = 0 gives 0.
                amplitudes[i] = (int)(bounceInterpolator.getInterpolation(input) * 50) * 4;
            }

            // On API 26+ without amplitude control nothing vibrates.
            if (vibrator != null && vibrator.hasAmplitudeControl()) {
                // Repeat index -1 plays the waveform once.
                vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, -1));
            }
        } else {
            vibrator.vibrate(200);
        }
    }

    public static String buildLoginDescription() {
        DateFormat dataFormat = SimpleDateFormat.getDateInstance();
        String date = dataFormat.format(new Date());
        DateFormat timeFormat = SimpleDateFormat.getTimeInstance();
        String time = timeFormat.format(new Date());
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // The login_description string receives manufacturer, model, date and time in that order,
        // with date and time in the default locale's formats.
        return DeliveryApplication.getInstance().getApplicationContext().getResources().getString(R.string.login_description, manufacturer, model, date, time);
    }

    public static boolean isEspressoRunning() {
        try {
            // Loading succeeds only when that test class is on the app's class path; any failure,
            // including ClassNotFoundException, gives false.
            DeliveryApplication.getInstance().getClassLoader().loadClass("com.ellenia.demo.espresso.MyLocationScreen");
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    public static <T> T coalesce(T... params) {
        int length = params.length;
        for (int i = 0; i < length; i++) {
            T param = params[i];
            if (param != null) {
                return param;
            }
        }
        // Logged with a stack trace but not thrown, so callers get null when every argument is
        // null or none are given.
        Timber.e(new RuntimeException("Utils.coalesce(...) must have at least one parameter not null"), "");
        return null;
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static Map<String, Object> flattenMap(String flatKey, Map<String, Object> sourceMap) {
        final Map<String, Object> flatMap = new ArrayMap<>(sourceMap.size());
        for (final String key : sourceMap.keySet()) {
            // Nested keys take a bracketed form, e.g. key "street" under prefix "address" becomes
            // "address[street]", and "tags[0]" under "a" becomes "a[tags][0]". Top-level keys,
            // where flatKey is empty, stay unchanged.
            final String fixedKey = isNullOrEmpty(flatKey) ? key : flatKey + key.replaceFirst("([^\\[\\]]+)(\\[?.*)", "[$1]$2");
            if (sourceMap.get(key) instanceof Map) {
                // Recurses with the built prefix, so {"address": {"street": "X"}} yields one entry
                // "address[street]" = "X".
                final Map<String, Object> flatSubMap = flattenMap(fixedKey, (Map<String, Object>) sourceMap.get(key));
                for (final String subKey : flatSubMap.keySet()) {
                    flatMap.put(subKey, flatSubMap.get(subKey));
                }
            } else {
                flatMap.put(fixedKey, sourceMap.get(key));
            }
        }
        return flatMap;
    }

    public static Map<String, Object> toMap(Object obj) {
        if (gson == null) {
            gson = new GsonBuilder().registerTypeAdapterFactory(DeliveryAdapterFactory.create()).create();
        }

        // The object must serialize to a JSON object; getAsJsonObject below throws
        // IllegalStateException for any other top-level value.
        JsonElement je = gson.toJsonTree(obj);

        return jsonElementToMap(je);
    }

    private static Map<String, Object> jsonElementToMap(JsonElement jsonElement) {
        Map<String, Object> retMap = new ArrayMap<>();

        for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
            if (entry.getValue() instanceof JsonPrimitive) {
                // Primitives are stored as strings, e.g. the number 5 becomes "5" and true becomes
                // "true".
                retMap.put(entry.getKey(), entry.getValue().getAsString());
            } else {
                // Any other non-primitive, including JSON null, is treated as an object and
                // recursed into; an array becomes an object keyed by element index.
                JsonElement value = entry.getValue();
                retMap.put(entry.getKey(), jsonElementToMap(value.isJsonArray() ? arrayToObject(value.getAsJsonArray()) : value));
            }
        }
        return retMap;
    }

    private static JsonObject arrayToObject(JsonArray array) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < array.size(); i++) {
            // Indices become keys, e.g. ["a", "b"] becomes {"0": "a", "1": "b"}, which flattenMap
            // later turns into "items[0]" and "items[1]".
            object.add(String.valueOf(i), array.get(i));
        }
        return object;
    }

    /**
     * Gives a function for flatMap where the flag is fixed when it is built: emptyWhen(true) drops
     * every item and emptyWhen(false) re-emits each item alone.
     */
    public static <T> Func1<T, ? extends Observable<T>> emptyWhen(final boolean empty) {
        return new Func1<T, Observable<T>>() {
            @Override
            public Observable<T> call(T item) {
                return Utils.observableOrEmpty(empty, item);
            }
        };
    }

    private static <T> Observable<T> observableOrEmpty(boolean empty, T item) {
        return (empty) ? Observable.empty() : Observable.just(item);
    }

    public static String wrapInHtml(String htmlContent) {
        // The content is inserted as given, with no escaping.
        return "<html><body>" + htmlContent + "</body></html>";
    }

    public static String stripAccents(String s) {
        String normalized = Normalizer.normalize(s, Normalizer.Form.NFD);
        // NFD splits accented letters into a base letter plus combining mark, and removing
        // non-ASCII keeps the base, e.g. "ação" becomes "acao"; other non-ASCII characters are
        // removed entirely.
        return normalized.replaceAll("[^\\p{ASCII}]", "");
    }

    public static void removeLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Below API 16 only the older removeGlobalOnLayoutListener name exists.
        if (Build.VERSION.SDK_INT < 16) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        } else {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
