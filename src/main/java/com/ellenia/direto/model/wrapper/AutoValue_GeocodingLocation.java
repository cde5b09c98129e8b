/*
 * Holds a latitude and longitude pair as boxed doubles and converts it to and from JSON with the
 * nested Gson adapter. The boxed type lets either coordinate be null when the input omits it,
 * which a primitive double could not express.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GeocodingLocation extends GeocodingLocation {
  private final Double lat;
  private final Double lng;

  AutoValue_GeocodingLocation(Double lat, Double lng) {
    this.lat = lat;
    this.lng = lng;
  }

  @Override
  public Double lat() {
    return lat;
  }

  @Override
  public Double lng() {
    return lng;
  }

  /**
   * Reads and writes a GeocodingLocation as a JSON object with "lat", "lng".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GeocodingLocation> {
    private final TypeAdapter<Double> latAdapter;
    private final TypeAdapter<Double> lngAdapter;

    public GsonTypeAdapter(Gson gson) {
      // When reading, Gson's double adapter also accepts a number written as a JSON string. When
      // writing, it refuses NaN or infinite values by default.
      this.latAdapter = gson.getAdapter(Double.class);
      this.lngAdapter = gson.getAdapter(Double.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, GeocodingLocation object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("lat");
      latAdapter.write(jsonWriter, object.lat());
      jsonWriter.name("lng");
      lngAdapter.write(jsonWriter, object.lng());
      jsonWriter.endObject();
    }

    @Override
    public GeocodingLocation read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Double lat = null;
      Double lng = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Trace: {"lat":-23.5,"lng":null,"alt":10} gives lat -23.5, consumes the null so lng stays
        // null, and skips alt in the default branch.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "lat": {
            lat = latAdapter.read(jsonReader);
            break;
          }
          case "lng": {
            lng = lngAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // A coordinate of 0.0 is kept as 0.0, so only null signals a missing value.
      return new AutoValue_GeocodingLocation(lat, lng);
    }
  }
}
