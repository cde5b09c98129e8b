/*
 * Holds a top-level geocoding reply, a status string plus a list of results, and converts it to
 * and from JSON with the nested Gson adapter. Reading hands the "results" array to a list
 * delegate, whose elements go to the adapter Gson returns for GeocodingAddressWrapper. The wrapper
 * adapter in this package then descends further into components and geometry.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GeocodingResponse extends GeocodingResponse {
  private final String status;
  private final java.util.List<GeocodingAddressWrapper> results;

  AutoValue_GeocodingResponse(String status, java.util.List<GeocodingAddressWrapper> results) {
    this.status = status;
    this.results = results;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public java.util.List<GeocodingAddressWrapper> results() {
    return results;
  }

  /**
   * Reads and writes a GeocodingResponse as a JSON object with "status", "results".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GeocodingResponse> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<java.util.List<GeocodingAddressWrapper>> resultsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      // The raw cast only lets the wildcard-typed adapter be stored in the generically typed
      // field; no conversion happens at runtime.
      this.resultsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, GeocodingAddressWrapper.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, GeocodingResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("results");
      resultsAdapter.write(jsonWriter, object.results());
      jsonWriter.endObject();
    }

    @Override
    public GeocodingResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String status = null;
      java.util.List<GeocodingAddressWrapper> results = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          // The status is read as raw text and never compared to anything here, so an unexpected
          // value still parses.
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "results": {
            // An empty array gives an empty list, while an absent or null "results" leaves results
            // null, so callers must handle both.
            results = resultsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GeocodingResponse(status, results);
    }
  }
}
