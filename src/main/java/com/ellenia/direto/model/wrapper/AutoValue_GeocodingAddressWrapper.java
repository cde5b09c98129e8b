/*
 * Holds one geocoding result (a formatted text, a list of address components and a geometry) and
 * converts it to and from JSON with the nested Gson adapter. Nested values are not parsed here.
 * The list and the geometry go to whatever adapters the given Gson returns for those types, so the
 * shape of each element depends on how that Gson is configured. Read accepts keys in any order and
 * leaves any field missing from the input as null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GeocodingAddressWrapper extends GeocodingAddressWrapper {
  private final String formattedAddress;
  private final java.util.List<GeocodingAddressComponent> addressComponents;
  private final GeocodingGeometryWrapper geometry;

  AutoValue_GeocodingAddressWrapper(String formattedAddress, java.util.List<GeocodingAddressComponent> addressComponents, GeocodingGeometryWrapper geometry) {
    this.formattedAddress = formattedAddress;
    this.addressComponents = addressComponents;
    this.geometry = geometry;
  }

  @Override
  public String formattedAddress() {
    return formattedAddress;
  }

  @Override
  public java.util.List<GeocodingAddressComponent> addressComponents() {
    return addressComponents;
  }

  @Override
  public GeocodingGeometryWrapper geometry() {
    return geometry;
  }

  /**
   * Reads and writes a GeocodingAddressWrapper as a JSON object with "formatted_address", "address_components", "geometry".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<GeocodingAddressWrapper> {
    private final TypeAdapter<String> formattedAddressAdapter;
    private final TypeAdapter<java.util.List<GeocodingAddressComponent>> addressComponentsAdapter;
    private final TypeAdapter<GeocodingGeometryWrapper> geometryAdapter;

    /**
     * Delegates are resolved once here and reused by every read and write call on this adapter
     * instance.
     */
    public GsonTypeAdapter(Gson gson) {
      this.formattedAddressAdapter = gson.getAdapter(String.class);
      this.addressComponentsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, GeocodingAddressComponent.class));
      this.geometryAdapter = gson.getAdapter(GeocodingGeometryWrapper.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, GeocodingAddressWrapper object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("formatted_address");
      formattedAddressAdapter.write(jsonWriter, object.formattedAddress());
      jsonWriter.name("address_components");
      // A null list is passed on to the list delegate, which writes a JSON null. Whether the key
      // then appears in the output depends on the writer's serializeNulls setting.
      addressComponentsAdapter.write(jsonWriter, object.addressComponents());
      jsonWriter.name("geometry");
      geometryAdapter.write(jsonWriter, object.geometry());
      jsonWriter.endObject();
    }

    @Override
    public GeocodingAddressWrapper read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String formattedAddress = null;
      java.util.List<GeocodingAddressComponent> addressComponents = null;
      GeocodingGeometryWrapper geometry = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "formatted_address": {
            formattedAddress = formattedAddressAdapter.read(jsonReader);
            break;
          }
          case "address_components": {
            addressComponents = addressComponentsAdapter.read(jsonReader);
            break;
          }
          case "geometry": {
            geometry = geometryAdapter.read(jsonReader);
            break;
          }
          // Keys other than the three known ones are skipped whole, including nested objects or
          // arrays, so extra fields do not break parsing. For example, {"extra":1,"geometry":{}}
          // keeps only geometry.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Each read builds a new instance even when the object was {}, which gives a holder whose
      // three accessors all return null.
      return new AutoValue_GeocodingAddressWrapper(formattedAddress, addressComponents, geometry);
    }
  }
}
