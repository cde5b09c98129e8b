/*
 * Stores a detail reply's status and result in final fields and converts the reply to and from
 * JSON. GsonTypeAdapter takes one adapter per field from the Gson passed to it. On writing it
 * always emits both keys. On reading it fills each field from its key and leaves the field null
 * when the key is absent or null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AutoCompleteDetailResponse extends AutoCompleteDetailResponse {
  private final String status;
  private final AutoCompleteDetailWrapper result;

  AutoValue_AutoCompleteDetailResponse(String status, AutoCompleteDetailWrapper result) {
    this.status = status;
    this.result = result;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public AutoCompleteDetailWrapper result() {
    return result;
  }

  /**
   * Reads and writes a AutoCompleteDetailResponse as a JSON object with "status", "result".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AutoCompleteDetailResponse> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<AutoCompleteDetailWrapper> resultAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Adapters are looked up once here and reused for each read and write.
      this.statusAdapter = gson.getAdapter(String.class);
      this.resultAdapter = gson.getAdapter(AutoCompleteDetailWrapper.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, AutoCompleteDetailResponse object) throws IOException {
      // A null response becomes JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("result");
      resultAdapter.write(jsonWriter, object.result());
      jsonWriter.endObject();
    }

    @Override
    public AutoCompleteDetailResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives a null response rather than an object with null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String status = null;
      AutoCompleteDetailWrapper result = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and its field is left null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "result": {
            result = resultAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra fields in the reply do not stop reading.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Keys may arrive in any order; only the last value seen for a repeated key is kept.
      return new AutoValue_AutoCompleteDetailResponse(status, result);
    }
  }
}
