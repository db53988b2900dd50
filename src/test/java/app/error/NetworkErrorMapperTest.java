/*
 * Checks how NetworkErrorMapper turns Retrofit HTTP failures and a missing host into the app's
 * error classes and messages. Each case builds an HttpException from a status code and a JSON
 * body, passes it through handleError, and reads the first error the returned stream emits through
 * a test observer. Messages come from the server's errors array when the body parses, and
 * otherwise from string resources or fixed texts.
 */
package app.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.error.exception.BadRequestError;
import app.error.exception.NoConnectionError;
import app.error.exception.NotFoundError;
import app.error.exception.ServiceUnavailableError;
import app.error.exception.UnauthorizedError;
import app.json.parsing.GsonJsonParser;
import app.resources2.ResourceStringResolver;
import com.google.gson.Gson;
import com.lorberia.workout100days.R;
import java.net.UnknownHostException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class NetworkErrorMapperTest {

    private final NetworkErrorMapper mapper = new NetworkErrorMapper(
            new ResourceStringResolver(RuntimeEnvironment.getApplication()), new GsonJsonParser(new Gson()));

    private Throwable mapped(Throwable error) {
        // test() subscribes at once; get(0) throws if the stream ended without emitting an error.
        return mapper.handleError(error).test().errors().get(0);
    }

    private static HttpException http(int code, String body) {
        // Response.error accepts only non-success codes, and every code used here is 400 or above.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void statusCodesAndTheFirstServerMessageBecomeTheAppsErrors() {
        // Only the first entry of errors becomes the message; "second" is dropped.
        Throwable unauthorized = mapped(http(401, "{\"errors\":[\"Invalid credentials\",\"second\"]}"));
        assertTrue(unauthorized instanceof UnauthorizedError);
        assertEquals("Invalid credentials", unauthorized.getMessage());

        // A body that is not JSON falls back to the wrongLoginPasswordTitle string.
        Throwable unauthorizedWithoutBody = mapped(http(401, "not json"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wrongLoginPasswordTitle),
                unauthorizedWithoutBody.getMessage());

        assertTrue(mapped(http(400, "{\"errors\":[]}")) instanceof BadRequestError);
        // 404 gets a fixed message whatever the body holds; 418, which has no case of its own,
        // gets the default message below.
        assertEquals("Не найдено", mapped(http(404, "{}")).getMessage());
        assertTrue(mapped(http(503, "")) instanceof ServiceUnavailableError);
        assertEquals("Неизвестная ошибка", mapped(http(418, "")).getMessage());
        // With no HTTP response at all, an UnknownHostException maps to NoConnectionError.
        assertTrue(mapped(new UnknownHostException("no.such.host")) instanceof NoConnectionError);
    }
}
