/*
 * Gson adapter that writes a Double as a JSON number or null and reads one back. When reading,
 * JSON null, an empty string and text that fails to parse all become 0.0 instead of an exception.
 */
package app.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DoubleTypeAdapter extends TypeAdapter<Double> {
	@Override
	public void write(JsonWriter writer, Double value) throws IOException {
		if (value == null) {
			// A null writer is skipped, so nothing is written and no exception is thrown.
			if (writer != null) {
				writer.nullValue();
			}

		} else {
			if (writer != null) {
				writer.value(value.doubleValue());
			}

		}
	}

	// null, empty and unparsable values are read as 0.0
	@Override
	public Double read(JsonReader reader) throws IOException {
		if (reader != null && reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return 0.0D;
		} else {
			double result = 0.0D;
			String text;
			if (reader != null) {
				// Gson's nextString also accepts a number token and returns its text, so quoted
				// and unquoted numbers share the parse below.
				text = reader.nextString();
			} else {
				text = null;
			}

			if (text != null) {
				// result is used as a flag here: 1 marks an empty string, which returns 0.0 before
				// any parse is tried.
				if (text.length() == 0) {
					result = 1;
				} else {
					result = 0;
				}

				if (result != 0) {
					return 0.0D;
				}

				try {
					// For example "2.5" gives 2.5, while "abc" throws and falls back to 0.0.
					result = Double.parseDouble(text);
				} catch (NumberFormatException e) {
					result = 0.0D;
				}

				return result;
			} else {
				return 0.0D;
			}
		}
	}
}
