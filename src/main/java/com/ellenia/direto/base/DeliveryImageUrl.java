package com.ellenia.direto.base;

/**
 * An image address that Glide loads through GlideModule, which writes in the size of the target
 * so that the server can answer an image of that size.
 */
public class DeliveryImageUrl {

    public final String url;

    public int width;

    public int height;

    public DeliveryImageUrl(String url) {
        this.url = url;
    }

    /**
     * The address with the width and height as query parameters, when known.
     */
    public String buildUrl() {
        // Without a known size the address stays as it is. With 300 by 200, "x.jpg" becomes
        // "x.jpg?w=300&h=200" and "x.jpg?a=1" becomes "x.jpg?a=1&w=300&h=200".
        if (url == null || url.isEmpty() || width <= 0 || height <= 0) {
            return url;
        }
        String separator = url.contains("?") ? "&" : "?";
        return url + separator + "w=" + width + "&h=" + height;
    }
}
