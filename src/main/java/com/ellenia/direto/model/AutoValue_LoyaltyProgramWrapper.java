/*
 * Reads and writes the status-only wrapper as JSON through Gson. A JSON null becomes a null
 * wrapper, and any status read is passed to the superclass constructor.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LoyaltyProgramWrapper extends $AutoValue_LoyaltyProgramWrapper {
  /**
   * status may be null. Reading leaves it null when the key is missing or holds JSON null.
   */
  AutoValue_LoyaltyProgramWrapper(String status) {
    super(status);
  }

  /**
   * Reads and writes a LoyaltyProgramWrapper as a JSON object with "status".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<LoyaltyProgramWrapper> {
    private final TypeAdapter<String> statusAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LoyaltyProgramWrapper object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.getStatus());
      jsonWriter.endObject();
    }

    @Override
    public LoyaltyProgramWrapper read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String status = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON null values are skipped rather than read, so {"status":null} gives a wrapper whose
        // status is null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped whole, nested objects and arrays included, so extra fields do
          // not stop the read.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // An empty object {} still gives a wrapper, with a null status. Only a top-level JSON null
      // gives null.
      return new AutoValue_LoyaltyProgramWrapper(status);
    }
  }
}
