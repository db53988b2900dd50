/*
 * Sends form-encoded posts and authenticated gets with OkHttp, as another client of the server
 * would. Each returns the response body as a string. register builds a registration post from
 * fixed fields.
 */
package server;

import java.io.IOException;
import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** What another device does on the stand-in server: form posts, as the app sends them. */
public final class Requests {

    private Requests() {
    }

    /** Posts the fields (name, value, ...) with Basic credentials when login is not null; returns the body. */
    public static String post(StandInServer server, String path, String login, String password, String... fields)
            throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // fields come as name, value pairs. An odd count makes fields[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // path is appended to baseUrl as is, with no slash added, so register's "registration"
        // needs a baseUrl that ends in one.
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(form.build());
        if (login != null) {
            request.header("Authorization", Credentials.basic(login, password));
        }
        // try-with-resources closes the response, and with it the connection, once the body is
        // read.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    public static String get(StandInServer server, String path, String login, String password) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("Authorization", Credentials.basic(login, password)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    public static void register(StandInServer server, String login, String password) throws IOException {
        post(server, "registration", null, null, "name", login, "email", login + "@example.org",
                "password", password, "country_id", "2", "city_id", "5", "gender", "0");
    }
}
