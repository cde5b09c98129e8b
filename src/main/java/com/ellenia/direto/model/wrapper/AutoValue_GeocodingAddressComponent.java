/*
 * Holds one address component as two name strings and a list of type strings, and converts it to
 * and from a JSON object through the nested Gson adapter. The adapter's constructor fetches one
 * delegate per field from the given Gson. Write emits the three keys in a fixed order through
 * those delegates. Read accepts the keys in any order, gathers values in locals and builds the
 * holder only after the closing brace.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GeocodingAddressComponent extends GeocodingAddressComponent {
  private final String longName;
  private final String shortName;
  private final java.util.List<String> types;

  /**
   * No argument is checked, so any of the three may be null, which is what read produces whenever
   * a key is missing.
   */
  AutoValue_GeocodingAddressComponent(String longName, String shortName, java.util.List<String> types) {
    this.longName = longName;
    this.shortName = shortName;
    this.types = types;
  }

  @Override
  public String longName() {
    return longName;
  }

  @Override
  public String shortName() {
    return shortName;
  }

  @Override
  public java.util.List<String> types() {
    return types;
  }

  /**
   * Reads and writes a GeocodingAddressComponent as a JSON object with "long_name", "short_name", "types".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GeocodingAddressComponent> {
    private final TypeAdapter<String> longNameAdapter;
    private final TypeAdapter<String> shortNameAdapter;
    private final TypeAdapter<java.util.List<String>> typesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.longNameAdapter = gson.getAdapter(String.class);
      this.shortNameAdapter = gson.getAdapter(String.class);
      // The raw cast is needed because getAdapter with a runtime-built TypeToken returns an
      // adapter of unknown type. The token still describes List<String>, so the delegate reads a
      // JSON array of strings.
      this.typesAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, String.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, GeocodingAddressComponent object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("long_name");
      longNameAdapter.write(jsonWriter, object.longName());
      jsonWriter.name("short_name");
      shortNameAdapter.write(jsonWriter, object.shortName());
      jsonWriter.name("types");
      typesAdapter.write(jsonWriter, object.types());
      jsonWriter.endObject();
    }

    @Override
    public GeocodingAddressComponent read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String longName = null;
      String shortName = null;
      java.util.List<String> types = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and the local left null, the same result as an absent key. For
        // example, {"long_name":null,"types":["route"]} gives a null longName, a null shortName
        // and a one-element types list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "long_name": {
            longName = longNameAdapter.read(jsonReader);
            break;
          }
          case "short_name": {
            shortName = shortNameAdapter.read(jsonReader);
            break;
          }
          case "types": {
            types = typesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_GeocodingAddressComponent(longName, shortName, types);
    }
  }
}
