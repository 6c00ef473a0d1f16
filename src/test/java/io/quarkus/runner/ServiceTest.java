/*
 * Starts the service once with only its shipped configuration and checks it end to end. Synthetic
 * beans in the Arc container must match what their recorded suppliers return. Health endpoints
 * must report UP, then 503 once a failing liveness check is registered. Old paths must redirect
 * under /q, the OpenAPI document must be served as YAML and JSON, and unmatched requests must
 * reach RESTEasy. After stop, no container may remain.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.annotation.Annotation;
import java.net.http.HttpResponse;

import javax.enterprise.util.AnnotationLiteral;

import org.eclipse.microprofile.health.HealthCheckResponse;
import org.eclipse.microprofile.health.Liveness;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport;
import io.quarkus.jackson.runtime.JacksonConfigSupport;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.health.api.HealthRegistry;
import io.vertx.core.Vertx;

/** The shipped configuration: start and stop, synthetic beans, health, redirects, OpenAPI, RESTEasy. */
class ServiceTest {

    @BeforeAll
    static void start() {
        Service.start();
    }

    @AfterAll
    static void stopRunsShutdownTasks() {
        Service.stop();
        // A null container after stop shows that the shutdown tasks ran and tore Arc down.
        assertNull(Arc.container());
    }

    @Test
    void syntheticBeansComeFromTheirSuppliers() {
        // Checks identity, not equality: the main event loop bean must be the very group Vert.x
        // uses.
        assertSame(Arc.container().instance(Vertx.class).get().nettyEventLoopGroup(),
                Arc.container().instance(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get());
        // Service.start always passes {"first", "second"}, so index 1 is second.
        assertEquals("second", Arc.container().instance(String[].class,
                new AnnotationLiteral<CommandLineArguments>() {
                }).get()[1]);
        Object[][] beans = { { Vertx.class }, { EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE },
                { EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE }, { SmallRyeManagedExecutor.class },
                { BasicAuthenticationMechanism.class }, { TenantConfigBean.class }, { JacksonConfigSupport.class },
                { ResteasyConfigSupport.class } };
        for (Object[] bean : beans) {
            Annotation[] qualifiers = bean.length > 1 ? new Annotation[] { (Annotation) bean[1] } : new Annotation[0];
            Object instance = Arc.container().instance((Class<?>) bean[0], qualifiers).get();
            // Supplier keys are matched by a prefix built from the class name, e.g. Vertx gives
            // io_vertx_core_Vertx_.
            String prefix = ((Class<?>) bean[0]).getName().replace('.', '_') + "_";
            // Each matching supplier is called and compared by the class of its result, not by
            // identity.
            assertTrue(ArcRecorder.supplierMap.entrySet().stream().anyMatch(
                    e -> e.getKey().startsWith(prefix) && e.getValue().get().getClass() == instance.getClass()), prefix);
        }
        // Eight bean types are checked above but nine suppliers are expected, so one recorded
        // supplier is not covered by the list.
        assertEquals(9, ArcRecorder.supplierMap.size());
    }

    @Test
    void healthAnswersDownChecksWith503() throws Exception {
        HttpResponse<String> health = Service.send("GET", "/q/health");
        assertEquals(200, health.statusCode());
        // Matched as plain text, including the space after the colon that the endpoint prints.
        assertTrue(health.body().contains("\"status\": \"UP\""));
        for (String path : new String[] { "/q/health/ready", "/q/health/group", "/q/health/well" }) {
            assertEquals(200, Service.send("GET", path).statusCode(), path);
        }
        // The check is registered at runtime and stays for the rest of this class.
        Arc.container().instance(HealthRegistry.class, Liveness.Literal.INSTANCE).get()
                .register("down", () -> HealthCheckResponse.down("down"));
        assertEquals(503, Service.send("GET", "/q/health/live").statusCode());
        // The combined endpoint includes liveness, so it also turns 503.
        assertEquals(503, Service.send("GET", "/q/health").statusCode());
    }

    @Test
    void redirectsToTheFrameworkPaths() throws Exception {
        for (String path : new String[] { "/health", "/health/live", "/health/ready", "/health/group",
                "/health/well", "/openapi" }) {
            HttpResponse<String> response = Service.send("GET", path);
            assertEquals(301, response.statusCode(), path);
            // Location is a relative path: /health becomes /q/health, /openapi becomes /q/openapi.
            assertEquals("/q" + path, response.headers().firstValue("location").get());
        }
    }

    @Test
    void openApiDocument() throws Exception {
        assertTrue(Service.send("GET", "/q/openapi").body().contains("openapi: 3.0.3"));
        // format=json serves the same document as JSON, where the colon is written with a space on
        // each side.
        assertTrue(Service.send("GET", "/q/openapi?format=json").body().contains("\"openapi\" : \"3.0.3\""));
    }

    @Test
    void applicationRequestsReachResteasy() throws Exception {
        HttpResponse<String> response = Service.send("GET", "/no/such/path");
        assertEquals(404, response.statusCode());
        // The body starts with a RESTEasy message code, showing that RESTEasy, not the HTTP layer,
        // produced this 404.
        assertTrue(response.body().startsWith("RESTEASY003210"));
    }
}
