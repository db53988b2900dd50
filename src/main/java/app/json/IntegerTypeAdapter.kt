/*
 * Gson adapter that reads integers leniently, turning JSON null, empty strings and unparsable text
 * into 0, and writes null as JSON null.
 */
package app.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntegerTypeAdapter : TypeAdapter<Int?>() {

    override fun write(writer: JsonWriter?, value: Int?) {
        if (value == null) writer?.nullValue() else writer?.value(value)
    }

    override fun read(reader: JsonReader?): Int? {
        return if (reader?.peek() == JsonToken.NULL) {
            reader.nextNull()
            0
        } else {
            // nextString also accepts number tokens, so 5 and "5" both read as 5, while 5.0 fails
            // toInt and gives 0.
            val string = reader?.nextString()
            return if (string != null) {
                if (string.isEmpty()) {
                    return 0
                }
                try {
                    return string.toInt()
                } catch (e: NumberFormatException) {
                    return 0
                }
            } else {
                0
            }
        }
    }
}
