/*
 * Response body that Gson fills from the JSON keys "status", "message" and "data", with the data
 * read as an OrderWrapper; getStatusString hands the raw status to the BaseResponse override.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.annotations.SerializedName;

public final class OrderResponse
    extends BaseResponse {
    @SerializedName("status")
    private final String statusString;
    @SerializedName("message")
    private final String message;
    @SerializedName("data")
    private final OrderWrapper data;

    @Override
    protected final String getStatusString() {
        return statusString;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    public final OrderWrapper getData() {
        return data;
    }

    public OrderResponse(String statusString, String message, OrderWrapper data) {
        this.statusString = statusString;
        this.message = message;
        this.data = data;
    }
}
