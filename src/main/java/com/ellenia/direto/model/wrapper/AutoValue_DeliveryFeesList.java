/*
 * Maps a list of delivery fees to and from a JSON object with a single "fees" key. The class adds
 * only a constructor and passes the list to $AutoValue_DeliveryFeesList, and the writer reads the
 * list through fees(). GsonTypeAdapter builds a list adapter for DeliveryFee from the Gson it
 * receives and skips any other key when reading.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ellenia.direto.model.entity.DeliveryFee;

import java.io.IOException;

final class AutoValue_DeliveryFeesList extends $AutoValue_DeliveryFeesList {
  AutoValue_DeliveryFeesList(java.util.List<DeliveryFee> fees) {
    super(fees);
  }

  /**
   * Reads and writes a DeliveryFeesList as a JSON object with "fees".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DeliveryFeesList> {
    private final TypeAdapter<java.util.List<DeliveryFee>> feesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The type token supplies the DeliveryFee element type that a plain List adapter would lack.
      this.feesAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, DeliveryFee.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, DeliveryFeesList object) throws IOException {
      // A null list wrapper is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("fees");
      feesAdapter.write(jsonWriter, object.fees());
      jsonWriter.endObject();
    }

    @Override
    public DeliveryFeesList read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      java.util.List<DeliveryFee> fees = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null "fees" value is consumed, leaving the list null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "fees": {
            fees = feesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // A missing or null key gives a null list rather than an empty one.
      return new AutoValue_DeliveryFeesList(fees);
    }
  }
}
