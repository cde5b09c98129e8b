/*
 * Holds a page's title and content as immutable fields and converts the page to and from a JSON
 * object with Gson. Either key may be missing or null.
 */
package com.ellenia.direto.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CustomPage extends CustomPage {
  private final String title;
  private final String content;

  AutoValue_CustomPage(String title, String content) {
    this.title = title;
    this.content = content;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getContent() {
    return content;
  }

  /**
   * Reads and writes a CustomPage as a JSON object with "title", "content".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CustomPage> {
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> contentAdapter;

    /**
     * Both fields use the String adapter from the same Gson, so any String adapter registered with
     * that Gson applies to them.
     */
    public GsonTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.contentAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CustomPage object) throws IOException {
      // A null page is written as JSON null, not as an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("content");
      contentAdapter.write(jsonWriter, object.getContent());
      jsonWriter.endObject();
    }

    @Override
    public CustomPage read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = null;
      String content = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is skipped, which leaves that field null, the same as
        // when the key is absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "content": {
            content = contentAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, so {"title":"A","extra":1} reads as a page with title
          // A and null content.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // If a key appears twice, the later value is used, because each read overwrites the local.
      return new AutoValue_CustomPage(title, content);
    }
  }
}
