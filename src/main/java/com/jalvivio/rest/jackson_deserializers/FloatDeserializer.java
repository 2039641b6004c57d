/*
 * Jackson serializer in which the Float is unboxed and passed to writeNumber. The value is written
 * as a plain JSON number, with no quoting or formatting of its own.
 */
package com.jalvivio.rest.jackson_deserializers;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Writes a Float as a JSON number.
 */
public class FloatDeserializer extends JsonSerializer<Float> {
    @Override
    public void serialize(Float value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeNumber(value);
    }
}
