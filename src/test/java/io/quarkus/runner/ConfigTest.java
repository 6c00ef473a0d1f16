/*
 * Checks values held by the generated Config class: an HTTP permission entry, the default HTTP
 * host and port, and the OIDC default tenant beside its map of named tenants. The static block
 * sets system properties before any test reads Config, so they must be in place before the first
 * access to that class.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.Test;

import io.quarkus.oidc.OidcTenantConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.PolicyMappingConfig;

class ConfigTest {

    static {
        System.setProperty("quarkus.http.auth.permission.x.paths", "/a,/b/*");
        System.setProperty("quarkus.http.auth.permission.x.policy", "deny");
        System.setProperty("quarkus.oidc.credentials.secret", "s");
        // A name between quarkus.oidc. and the item makes a named tenant; here other gets web-app
        // and, below, a 3s timeout.
        System.setProperty("quarkus.oidc.other.application-type", "web-app");
        System.setProperty("quarkus.oidc.other.connection-timeout", "3s");
    }

    @Test
    void readsParentItemsMapsOfGroupsAndDefaults() {
        // application.properties turns the default tenant off through a PARENT-named group
        assertFalse(Config.OidcConfig.defaultTenant.tenantEnabled);
        PolicyMappingConfig permission = Config.HttpBuildTimeConfig.auth.permissions.get("x");
        assertEquals(List.of("/a", "/b/*"), permission.paths.get());
        assertEquals("deny", permission.policy);
        // Neither port nor host is set in this class, so these values come from defaults.
        assertEquals(8080, Config.HttpConfiguration_2.port);
        assertEquals("0.0.0.0", Config.HttpConfiguration_2.host);
    }

    @Test
    void namedTenantsLeaveTheDefaultTenantsItems() {
        // the map under the same PARENT name takes only keys that are no item of the default tenant
        assertEquals(List.of("other"), List.copyOf(Config.OidcConfig.namedTenants.keySet()));
        assertEquals("s", Config.OidcConfig.defaultTenant.credentials.secret.get());
        OidcTenantConfig other = Config.OidcConfig.namedTenants.get("other");
        assertEquals(OidcTenantConfig.ApplicationType.WEB_APP, other.applicationType);
        assertEquals(Duration.ofSeconds(3), other.connectionTimeout);
        // The default tenant keeps its own 10 second value, untouched by the 3s given to other.
        assertEquals(Duration.ofSeconds(10), Config.OidcConfig.defaultTenant.connectionTimeout);
    }
}
