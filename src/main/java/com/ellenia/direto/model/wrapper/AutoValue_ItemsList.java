/*
 * Holds a list of items and converts it to and from a JSON object whose single key carries the
 * array. Item elements are handled entirely by the adapter the given Gson returns for Item, so
 * this adapter only unwraps and rewraps the outer object.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ellenia.direto.model.entity.Item;

import java.io.IOException;

final class AutoValue_ItemsList extends ItemsList {
  private final java.util.List<Item> items;

  AutoValue_ItemsList(java.util.List<Item> items) {
    this.items = items;
  }

  @Override
  public java.util.List<Item> items() {
    return items;
  }

  /**
   * Reads and writes a ItemsList as a JSON object with "items".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ItemsList> {
    private final TypeAdapter<java.util.List<Item>> itemsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.itemsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, Item.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, ItemsList object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("items");
      itemsAdapter.write(jsonWriter, object.items());
      jsonWriter.endObject();
    }

    @Override
    public ItemsList read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      java.util.List<Item> items = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming the null here moves the cursor on to the next key; without it, the following
        // nextName call would find a value instead of a name and fail.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "items": {
            // Duplicate keys are not rejected: with two "items" entries, the second array replaces
            // the first.
            items = itemsAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // A reply of {} or {"items":null} still yields an instance, whose items() returns null
      // rather than an empty list.
      return new AutoValue_ItemsList(items);
    }
  }
}
