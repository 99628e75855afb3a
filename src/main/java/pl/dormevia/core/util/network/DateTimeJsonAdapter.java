/*
 * Converts Joda DateTime values to and from JSON strings for Moshi. Reading uses DateTime.parse
 * and turns a JSON null or an unparseable string into null. Writing uses format and padInt to
 * render the instant in GMT as ISO-8601 text with milliseconds and a Z suffix.
 */
package pl.dormevia.core.util.network;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;

public final class DateTimeJsonAdapter extends JsonAdapter<DateTime> {
    public static final TimeZone TIMEZONE_Z = TimeZone.getTimeZone("GMT");
    public static final String GMT_ID = "GMT";

    public static String format(Date date) {
        TimeZone timeZone = TIMEZONE_Z;
        Locale locale = Locale.US;
        // GMT and a fixed US locale keep the output independent of the device's time zone and
        // locale settings.
        Calendar calendar = new GregorianCalendar(timeZone, locale);
        calendar.setTime(date);
        // The capacity of 24 matches the fixed output length: epoch 0 gives
        // 1970-01-01T00:00:00.000Z.
        StringBuilder formatted = new StringBuilder(24);
        padInt(formatted, calendar.get(Calendar.YEAR), 4);
        formatted.append('-');
        // Calendar months start at zero, so January, 0, is written as 01.
        padInt(formatted, calendar.get(Calendar.MONTH) + 1, 2);
        formatted.append('-');
        padInt(formatted, calendar.get(Calendar.DAY_OF_MONTH), 2);
        formatted.append('T');
        padInt(formatted, calendar.get(Calendar.HOUR_OF_DAY), 2);
        formatted.append(':');
        padInt(formatted, calendar.get(Calendar.MINUTE), 2);
        formatted.append(':');
        padInt(formatted, calendar.get(Calendar.SECOND), 2);
        formatted.append('.');
        padInt(formatted, calendar.get(Calendar.MILLISECOND), 3);
        formatted.append('Z');
        return formatted.toString();
    }

    /**
     * Left-pads with zeros up to length, so value 7 with length 3 gives 007; a value already
     * longer than length is appended unchanged.
     */
    public static void padInt(StringBuilder buffer, int value, int length) {
        String strValue = Integer.toString(value);
        for (int i = length - strValue.length(); i > 0; i--) {
            buffer.append('0');
        }
        buffer.append(strValue);
    }

    @FromJson
    @Override
    public synchronized DateTime fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        String jsonDate = reader.nextString();
        try {
            return DateTime.parse(jsonDate);
        } catch (Exception e) {
            // A parse failure is printed and the value becomes null, so the rest of the response
            // still decodes.
            e.printStackTrace();
        }
        return null;
    }

    @ToJson
    @Override
    public synchronized void toJson(JsonWriter writer, DateTime value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Only the instant is kept; the DateTime's own zone is dropped and the output is always in
        // GMT.
        Date date = new Date(value.getMillis());
        writer.value(format(date));
    }
}
