/*
 * Holds a list of loyalty program wrappers and converts it to and from a JSON object under the
 * single key "loyaltyprograms". The concrete class passes its list to its parent, which supplies
 * the loyaltyprograms() accessor that write reads from. Read rebuilds the holder through this
 * class's constructor.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ellenia.direto.model.LoyaltyProgramWrapper;

import java.io.IOException;

final class AutoValue_LoyaltyProgramsList extends $AutoValue_LoyaltyProgramsList {
  AutoValue_LoyaltyProgramsList(java.util.List<LoyaltyProgramWrapper> loyaltyprograms) {
    super(loyaltyprograms);
  }

  /**
   * Reads and writes a LoyaltyProgramsList as a JSON object with "loyaltyprograms".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<LoyaltyProgramsList> {
    private final TypeAdapter<java.util.List<LoyaltyProgramWrapper>> loyaltyprogramsAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Elements are parsed by the adapter the given Gson returns for LoyaltyProgramWrapper, a
      // type from a different package than this holder.
      this.loyaltyprogramsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, LoyaltyProgramWrapper.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, LoyaltyProgramsList object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The key is all lower case with no separator, and read matches the same literal, so
      // renaming it here breaks the round trip with existing JSON.
      jsonWriter.name("loyaltyprograms");
      loyaltyprogramsAdapter.write(jsonWriter, object.loyaltyprograms());
      jsonWriter.endObject();
    }

    @Override
    public LoyaltyProgramsList read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      java.util.List<LoyaltyProgramWrapper> loyaltyprograms = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "loyaltyprograms": {
            loyaltyprograms = loyaltyprogramsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // An input with no "loyaltyprograms" key still produces a holder whose list is null.
      return new AutoValue_LoyaltyProgramsList(loyaltyprograms);
    }
  }
}
