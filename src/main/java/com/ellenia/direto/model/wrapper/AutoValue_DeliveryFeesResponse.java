/*
 * Holds a delivery-fee list reply, with status, message and a DeliveryFeesList, and maps it to and
 * from JSON under those keys. GsonTypeAdapter gets each field's adapter once from the Gson it is
 * built with. The nested list is read by that Gson's adapter for DeliveryFeesList, so the
 * registered adapter decides how "fees" is parsed. write always emits the three keys. read accepts
 * them in any order and leaves missing or null ones as null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DeliveryFeesResponse extends DeliveryFeesResponse {
  private final String status;
  private final String message;
  private final DeliveryFeesList data;

  AutoValue_DeliveryFeesResponse(String status, String message, DeliveryFeesList data) {
    this.status = status;
    this.message = message;
    this.data = data;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public DeliveryFeesList data() {
    return data;
  }

  /**
   * Reads and writes a DeliveryFeesResponse as a JSON object with "status", "message", "data".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DeliveryFeesResponse> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<DeliveryFeesList> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // The data adapter is resolved through Gson, so it is whatever adapter that Gson has for
      // DeliveryFeesList.
      this.dataAdapter = gson.getAdapter(DeliveryFeesList.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DeliveryFeesResponse object) throws IOException {
      // A null reply is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public DeliveryFeesResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives null, not a reply with null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String status = null;
      String message = null;
      DeliveryFeesList data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and their fields kept null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // Keys other than the three known ones are skipped.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Keys that were missing or null leave their fields null in the built reply.
      return new AutoValue_DeliveryFeesResponse(status, message, data);
    }
  }
}
