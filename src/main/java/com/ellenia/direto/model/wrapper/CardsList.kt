/*
 * Carries the nullable card list mapped to the "creditcards" JSON key.
 */
package com.ellenia.direto.model.wrapper

import com.ellenia.direto.model.Card
import com.google.gson.annotations.SerializedName

data class CardsList(
        @SerializedName("creditcards")
        var creditcards: List<Card>?
)
