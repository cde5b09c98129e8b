/*
 * Holds a status string and a message string and converts them to and from JSON with the nested
 * Gson adapter. Both values pass through without checks, so the meaning of any status value is
 * left to the caller.
 */
package com.ellenia.direto.model.wrapper;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LogoutResponse extends LogoutResponse {
  private final String status;
  private final String message;

  /**
   * No argument is checked, so either field may be null after a read that lacked the key.
   */
  AutoValue_LogoutResponse(String status, String message) {
    this.status = status;
    this.message = message;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public String message() {
    return message;
  }

  /**
   * Reads and writes a LogoutResponse as a JSON object with "status", "message".
   */
  public static final class GsonTypeAdapter extends TypeAdapter<LogoutResponse> {
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> messageAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.statusAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LogoutResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("status");
      // Write emits status before message, whatever order the input used when the object was read.
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.endObject();
    }

    @Override
    public LogoutResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String status = null;
      String message = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys must match exactly, so "Status" or "MESSAGE" fall to the default branch and are
        // skipped.
        switch (_name) {
          case "status": {
            status = statusAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // For example, {"status":"ok"} returns an instance with status "ok" and a null message.
      return new AutoValue_LogoutResponse(status, message);
    }
  }
}
