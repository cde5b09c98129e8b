/*
 * Wraps one DeliveryFee and maps it to and from a JSON object whose only key is "delivery_fee".
 * GsonTypeAdapter takes the fee adapter from the Gson it is given, writes the key even when the
 * fee is null, and ignores every other key when reading. read returns null only for a top-level
 * JSON null; otherwise it returns a wrapper whose fee may be null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ellenia.direto.model.entity.DeliveryFee;

import java.io.IOException;

final class AutoValue_DeliveryFeeByLatLngWrapper extends DeliveryFeeByLatLngWrapper {
  private final DeliveryFee deliveryFee;

  AutoValue_DeliveryFeeByLatLngWrapper(DeliveryFee deliveryFee) {
    this.deliveryFee = deliveryFee;
  }

  @Override
  public DeliveryFee deliveryFee() {
    return deliveryFee;
  }

  /**
   * Reads and writes a DeliveryFeeByLatLngWrapper as a JSON object with "delivery_fee".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DeliveryFeeByLatLngWrapper> {
    private final TypeAdapter<DeliveryFee> deliveryFeeAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The fee adapter comes from the given Gson, so the DeliveryFee format is whatever that Gson
      // uses.
      this.deliveryFeeAdapter = gson.getAdapter(DeliveryFee.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DeliveryFeeByLatLngWrapper object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key is written even when the fee is null.
      jsonWriter.name("delivery_fee");
      deliveryFeeAdapter.write(jsonWriter, object.deliveryFee());
      jsonWriter.endObject();
    }

    @Override
    public DeliveryFeeByLatLngWrapper read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      DeliveryFee deliveryFee = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null "delivery_fee" is consumed and leaves the fee null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "delivery_fee": {
            deliveryFee = deliveryFeeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // An object without the key still yields a wrapper, holding a null fee.
      return new AutoValue_DeliveryFeeByLatLngWrapper(deliveryFee);
    }
  }
}
