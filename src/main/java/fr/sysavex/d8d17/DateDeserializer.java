/*
 * Parses Jackson string tokens into Date with a fixed pattern that has a numeric zone offset, and
 * reports bad text as a Jackson mapping error.
 */
package fr.sysavex.d8d17;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads a date such as 2026-12-16T20:55:00+0100. Text that does not parse fails the read.
 */
public class DateDeserializer extends JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser parser, DeserializationContext context) throws IOException {
        String text = parser.getText();
        try {
            // A new SimpleDateFormat is made on each call because instances are not thread-safe.
            // Locale.US keeps parsing the same whatever the device locale is.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(text);
        } catch (ParseException e) {
            // This becomes a Jackson mapping exception that names the text and the target type, so
            // the whole read fails.
            throw context.weirdStringException(text, Date.class, e.getMessage());
        }
    }
}
