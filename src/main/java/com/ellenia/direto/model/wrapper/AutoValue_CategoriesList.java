/*
 * Wraps a category list and maps it to and from a JSON object with a single "categories" key.
 * GsonTypeAdapter builds a list adapter for Category from the Gson it receives. It writes the key
 * even when the list is null, and when reading it ignores every other key. The result of read is
 * null only when the whole value is JSON null.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ellenia.direto.model.entity.Category;

import java.io.IOException;

final class AutoValue_CategoriesList extends CategoriesList {
  private final java.util.List<Category> categories;

  AutoValue_CategoriesList(java.util.List<Category> categories) {
    this.categories = categories;
  }

  @Override
  public java.util.List<Category> categories() {
    return categories;
  }

  /**
   * Reads and writes a CategoriesList as a JSON object with "categories".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CategoriesList> {
    private final TypeAdapter<java.util.List<Category>> categoriesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The parameterized token lets Gson build elements as Category; the raw cast fits the result
      // into the typed field.
      this.categoriesAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, Category.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, CategoriesList object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("categories");
      categoriesAdapter.write(jsonWriter, object.categories());
      jsonWriter.endObject();
    }

    @Override
    public CategoriesList read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields null, not an empty list wrapper.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      java.util.List<Category> categories = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null "categories" value is skipped, leaving the list null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "categories": {
            categories = categoriesAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped so extra fields do not stop reading.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // A missing or null key gives a null list, not an empty one.
      return new AutoValue_CategoriesList(categories);
    }
  }
}
