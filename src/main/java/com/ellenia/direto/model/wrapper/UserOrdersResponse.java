/*
 * Response body that Gson fills from the JSON keys "status", "message" and "data", with the data
 * read as an OrdersWrapper; getStatusString hands the raw status to the BaseResponse override.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.annotations.SerializedName;

public final class UserOrdersResponse
    extends BaseResponse {
    @SerializedName("status")
    private final String statusString;
    @SerializedName("message")
    private final String message;
    @SerializedName("data")
    private final OrdersWrapper data;

    @Override
    protected final String getStatusString() {
        return statusString;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    public final OrdersWrapper getData() {
        return data;
    }

    public UserOrdersResponse(String statusString, String message, OrdersWrapper data) {
        this.statusString = statusString;
        this.message = message;
        this.data = data;
    }
}
