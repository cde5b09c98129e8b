/*
 * Reply with the user's saved cards, written as a plain Java class. The three final fields take
 * the JSON keys status, message and data, and the getters hand status and message to BaseResponse.
 */
package com.ellenia.direto.model.wrapper;

import com.ellenia.direto.model.Card;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's saved cards.
 */
public final class UserCardsResponse extends BaseResponse {
    @SerializedName("status")
    private final String statusString;
    @SerializedName("message")
    private final String message;
    @SerializedName("data")
    private final Data data;

    @Override
    protected final String getStatusString() {
        return statusString;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    public final Data getData() {
        return data;
    }

    public UserCardsResponse(String statusString, String message, Data data) {
        this.statusString = statusString;
        this.message = message;
        this.data = data;
    }

    /**
     * Data wraps the cards under the cards key; getCards returns the stored list itself, not a
     * copy.
     */
    public static final class Data {
        @SerializedName("cards")
        private final List<Card> cards;

        public Data(List<Card> cards) {
            this.cards = cards;
        }

        public final List<Card> getCards() {
            return cards;
        }
    }
}
