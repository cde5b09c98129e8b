/*
 * Holds a status string and a CustomPage payload and maps them to and from a JSON object with
 * "status" and "data" keys. GsonTypeAdapter gets one adapter per field from the Gson it is built
 * with; how the page itself is parsed rests with that Gson's adapter for CustomPage. write always
 * emits both keys. read tolerates missing, null or extra keys and leaves absent fields null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ellenia.direto.model.CustomPage;

import java.io.IOException;

final class AutoValue_CustomPageResponse extends CustomPageResponse {
  private final String status;
  private final CustomPage data;

  AutoValue_CustomPageResponse(String status, CustomPage data) {
    this.status = status;
    this.data = data;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public CustomPage data() {
    return data;
  }

  /**
   * Reads and writes a CustomPageResponse as a JSON object with "status", "data".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CustomPageResponse> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<CustomPage> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      // The page adapter comes from the same Gson, so any adapter registered there for CustomPage
      // is used.
      this.dataAdapter = gson.getAdapter(CustomPage.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CustomPageResponse object) throws IOException {
      // A null response is written as JSON null rather than an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public CustomPageResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives null rather than an object with null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String status = null;
      CustomPage data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and its field kept null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // Keys other than "status" and "data" are skipped.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CustomPageResponse(status, data);
    }
  }
}
