package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.PolicyMappingConfig;

class ConfigTest {

    @Test
    void readsParentItemsMapsOfGroupsAndDefaults() {
        System.setProperty("quarkus.http.auth.permission.x.paths", "/a,/b/*");
        System.setProperty("quarkus.http.auth.permission.x.policy", "deny");
        // application.properties turns the default tenant off through a PARENT-named group
        assertFalse(Config.OidcConfig.defaultTenant.tenantEnabled);
        assertEquals(List.of(), List.copyOf(Config.OidcConfig.namedTenants.keySet()));
        PolicyMappingConfig permission = Config.HttpBuildTimeConfig.auth.permissions.get("x");
        assertEquals(List.of("/a", "/b/*"), permission.paths.get());
        assertEquals("deny", permission.policy);
        assertEquals(8080, Config.HttpConfiguration_2.port);
        assertEquals("0.0.0.0", Config.HttpConfiguration_2.host);
    }
}
