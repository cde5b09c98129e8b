/*
 * Concrete Payment together with the Gson TypeAdapter that converts it to and from a JSON object
 * with the keys id, name and type. Payment.typeAdapter hands out this adapter. The write method
 * emits all three keys, and the read method collects them in any order before building the object
 * through the null-checking constructor.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Payment extends $AutoValue_Payment {
  public static final class GsonTypeAdapter extends TypeAdapter<Payment> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> typeAdapter;
    /**
     * All three adapters are Gson's String adapter, looked up once here and reused for every read
     * and write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.typeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(JsonWriter jsonWriter, Payment object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getName());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.endObject();
    }

    @Override
    public final Payment read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String name = null;
      String type = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped and the field stays null, so a key like "id":null behaves the
        // same as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra fields in the payload do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // If id, name or type was absent or null, the superclass constructor throws
      // NullPointerException here, after the whole object has been consumed.
      return new AutoValue_Payment(id, name, type);
    }
  }

  AutoValue_Payment(String id, String name, String type) {
    super(id, name, type);
  }
}
