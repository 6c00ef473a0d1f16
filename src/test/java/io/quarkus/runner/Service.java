package io.quarkus.runner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Starts the service in the test's JVM (one per test class) and sends it requests. */
class Service {

    static final String PORT = "18080";
    static final HttpClient CLIENT = HttpClient.newHttpClient();
    static ApplicationImpl application;

    /** Sets the given properties (name, value, ...) and starts the service. */
    static void start(String... properties) {
        System.setProperty("quarkus.http.port", PORT);
        for (int i = 0; i < properties.length; i += 2) {
            System.setProperty(properties[i], properties[i + 1]);
        }
        application = new ApplicationImpl();
        application.start(new String[] { "first", "second" });
    }

    static void stop() {
        application.stop();
    }

    /** Sends a request: method, path, then header names and values. */
    static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
