/*
 * Wraps a single location and converts it to and from a JSON object through the nested Gson
 * adapter. The concrete class only forwards its constructor argument to its parent, which supplies
 * location(). The adapter writes that value under one key, and on read it hands the matching value
 * to the location delegate.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GeocodingGeometryWrapper extends $AutoValue_GeocodingGeometryWrapper {
  AutoValue_GeocodingGeometryWrapper(GeocodingLocation location) {
    super(location);
  }

  /**
   * Reads and writes a GeocodingGeometryWrapper as a JSON object with "location".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GeocodingGeometryWrapper> {
    private final TypeAdapter<GeocodingLocation> locationAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.locationAdapter = gson.getAdapter(GeocodingLocation.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, GeocodingGeometryWrapper object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("location");
      locationAdapter.write(jsonWriter, object.location());
      jsonWriter.endObject();
    }

    @Override
    public GeocodingGeometryWrapper read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Any token other than an object start, such as an array, makes beginObject throw
      // IllegalStateException before any field is read.
      jsonReader.beginObject();
      GeocodingLocation location = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "location": {
            location = locationAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // If "location" never appears, or appears only as null, the wrapper is still built and holds
      // null.
      return new AutoValue_GeocodingGeometryWrapper(location);
    }
  }
}
