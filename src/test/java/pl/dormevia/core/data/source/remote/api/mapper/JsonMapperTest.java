/*
 * Parses small JSON strings with the shared mapper from JsonMapper.INSTANCE, adapting straight to
 * model classes, so these rules are checked without any network call.
 */
package pl.dormevia.core.data.source.remote.api.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.joda.time.DateTime;
import org.junit.Test;

import pl.dormevia.core.data.model.error.Error;
import pl.dormevia.core.data.model.user.UserData;

/** The API's JSON rules that every response goes through. */
public class JsonMapperTest {

    @Test
    public void emptyArrayStandsForAMissingObject() throws Exception {
        Error none = JsonMapper.INSTANCE.getJsonMapper().adapter(Error.class).fromJson("{\"errors\":[]}");
        // An empty array where an object is expected reads as null, while a real object is read
        // normally.
        assertNull(none.getErrors());
        Error some = JsonMapper.INSTANCE.getJsonMapper().adapter(Error.class)
                .fromJson("{\"errors\":{\"userMessage\":\"Wrong password\"}}");
        assertEquals("Wrong password", some.getErrors().getUserMessage());
    }

    @Test
    public void datesKeepTheirInstantAndBadDatesReadAsNull() throws Exception {
        UserData user = JsonMapper.INSTANCE.getJsonMapper().adapter(UserData.class)
                .fromJson("{\"forename\":\"Ada\",\"next_password_update\":\"2026-03-01T10:00:00+02:00\",\"birthday\":\"soon\"}");
        assertEquals("Ada", user.getForename());
        // 10:00 at +02:00 is 08:00 UTC; comparing millis checks the instant, whatever zone the
        // parsed value keeps.
        assertEquals(new DateTime("2026-03-01T08:00:00Z").getMillis(), user.getNextPasswordUpdate().getMillis());
        // An unparseable date reads as null instead of failing the whole object.
        assertNull(user.getBirthday());
    }
}
