/*
 * Decides when to prompt for a store review using three timestamps in AppPreferences.
 * recordGoodRatingFromUrl stamps "gave_good_nps_rating" when a survey URL carries grade=10, and
 * markRedirectedToPlay stamps "redirected_to_play". shouldAskToReview says yes only after such a
 * rating, before any redirect, and at most once per three days, stamping "asked_to_review_at_play"
 * each time it does.
 */
package com.ellenia.direto.utils;

import com.ellenia.direto.base.AppPreferences;

import kotlin.text.Regex;

public final class SurveyGoodRatingDetector {

    public static final SurveyGoodRatingDetector INSTANCE = new SurveyGoodRatingDetector();

    private SurveyGoodRatingDetector() {
    }

    public static void recordGoodRatingFromUrl ( String url ) {
        // The whole URL must match, e.g. "/surveys/7?grade=10" matches and "grade=9" does not;
        // "grade=100" also matches because .* follows.
        if (new Regex(".*/surveys/.*grade=10.*").matches((CharSequence)url)) {
            AppPreferences.Companion.getInstance().putLong("gave_good_nps_rating", Long.valueOf(System.currentTimeMillis()));
        }

    }

    public static void markRedirectedToPlay () {
        AppPreferences.Companion.getInstance().putLong("redirected_to_play", Long.valueOf(System.currentTimeMillis()));
    }

    public static boolean shouldAskToReview () {
        AppPreferences preferences = AppPreferences.Companion.getInstance();
        Long defaultValue = 0L;
        Long goodRatingAt = preferences.getLong("gave_good_nps_rating", defaultValue);
        // Zero, the default, means no good rating was ever recorded, so the method returns false
        // at the end.
        if (goodRatingAt == null || goodRatingAt != 0L) {
            Long redirectedAt = preferences.getLong("redirected_to_play", defaultValue);
            if (redirectedAt == null || redirectedAt != 0L) {
                return false;
            }

            Long askedAt = preferences.getLong("asked_to_review_at_play", defaultValue);
            long lastAsked;
            if (askedAt != null) {
                lastAsked = askedAt;
            } else {
                lastAsked = 0L;
            }

            // ask again at most once every three days
            if (lastAsked != 0L && System.currentTimeMillis() - lastAsked <= 259200000L) {
                // 259200000 ms is 72 hours, e.g. asked two days ago gives 172800000, which is not
                // above it, so false; four days ago gives true.
                return false;
            }

            // Stamped before returning true, so calls in the next three days return false.
            preferences.putLong("asked_to_review_at_play", Long.valueOf(System.currentTimeMillis()));
            return true;
        }

        return false;
    }
}
