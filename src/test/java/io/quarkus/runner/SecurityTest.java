package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.runtime.shutdown.ShutdownRecorder;

/** The permission and CORS filters and graceful shutdown, configured as a user would. */
class SecurityTest {

    @BeforeAll
    static void start() {
        Service.start("quarkus.http.auth.permission.closed.paths", "/closed/*",
                "quarkus.http.auth.permission.closed.policy", "deny",
                "quarkus.http.auth.permission.users.paths", "/users",
                "quarkus.http.auth.permission.users.policy", "authenticated",
                "quarkus.http.auth.permission.open.paths", "/closed/open",
                "quarkus.http.auth.permission.open.policy", "permit",
                "quarkus.http.auth.permission.read.paths", "/files",
                "quarkus.http.auth.permission.read.policy", "permit",
                "quarkus.http.auth.permission.write.paths", "/files",
                "quarkus.http.auth.permission.write.methods", "POST,PUT",
                "quarkus.http.auth.permission.write.policy", "deny",
                "quarkus.http.cors", "true",
                "quarkus.http.cors.origins", "http://good.example",
                "quarkus.shutdown.timeout", "1");
    }

    @AfterAll
    static void stop() throws Exception {
        // with a shutdown timeout the graceful-shutdown filter listens: once shutdown begins it refuses requests
        ShutdownRecorder.runShutdown();
        assertEquals(503, Service.send("GET", "/elsewhere").statusCode());
        Service.stop();
    }

    @Test
    void permissionPolicies() throws Exception {
        // a refused anonymous request is challenged; no identity provider takes user names and passwords,
        // so Basic is not installed and the OIDC mechanism, its tenant off, answers 401 with no header
        assertEquals(401, Service.send("GET", "/closed/x").statusCode());
        // an exact path wins over the prefix that denies
        assertEquals(404, Service.send("GET", "/closed/open").statusCode());
        assertEquals(401, Service.send("GET", "/users").statusCode());
        assertEquals(404, Service.send("GET", "/files").statusCode());
        assertEquals(401, Service.send("POST", "/files").statusCode());
        assertEquals(404, Service.send("GET", "/elsewhere").statusCode());
    }

    @Test
    void corsPreflight() throws Exception {
        HttpResponse<String> allowed = Service.send("OPTIONS", "/x", "Origin", "http://good.example",
                "Access-Control-Request-Method", "GET");
        assertEquals("http://good.example", allowed.headers().firstValue("access-control-allow-origin").get());
        assertEquals("GET", allowed.headers().firstValue("access-control-allow-methods").get());
        HttpResponse<String> other = Service.send("OPTIONS", "/x", "Origin", "http://bad.example",
                "Access-Control-Request-Method", "GET");
        assertFalse(other.headers().firstValue("access-control-allow-origin").isPresent());
    }
}
