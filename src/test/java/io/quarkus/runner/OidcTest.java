package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.smallrye.jwt.build.Jwt;

/** Bearer tokens checked by the default OIDC tenant against its public key. */
class OidcTest {

    /**
     * Generated once per class; the public key goes into configuration and the private key signs
     * the accepted tokens.
     */
    static KeyPair keys;

    @BeforeAll
    static void start() throws Exception {
        keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // The public key is passed as base64 of getEncoded, which for an RSA public key is its
        // X.509 encoding.
        Service.start("quarkus.oidc.tenant-enabled", "true", "quarkus.oidc.client-id", "service",
                "quarkus.oidc.public-key", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()),
                "quarkus.http.auth.permission.users.paths", "/users/*",
                "quarkus.http.auth.permission.users.policy", "authenticated",
                "quarkus.http.auth.permission.admin.paths", "/users/admin",
                "quarkus.http.auth.permission.admin.policy", "deny");
    }

    @AfterAll
    static void stop() {
        Service.stop();
    }

    static int get(String token) throws Exception {
        return get("/users/me", token);
    }

    static int get(String path, String token) throws Exception {
        return Service.send("GET", path, "Authorization", "Bearer " + token).statusCode();
    }

    static String token(PrivateKey key, long expiresAt) {
        // expiresAt takes seconds since the epoch, hence the division by 1000 in bearerTokens.
        return Jwt.upn("alice").expiresAt(expiresAt).sign(key);
    }

    @Test
    void bearerTokens() throws Exception {
        // now + 300 is five minutes ahead and now - 300 five minutes past.
        long now = System.currentTimeMillis() / 1000;
        // through the filters to RESTEasy, which holds no resources
        assertEquals(404, get(token(keys.getPrivate(), now + 300)));
        // an authenticated identity that a policy denies gets 403
        assertEquals(403, get("/users/admin", token(keys.getPrivate(), now + 300)));
        // Signed by an unrelated key pair, so the signature does not verify against the configured
        // public key.
        assertEquals(401, get(token(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate(), now + 300)));
        // Right key but already expired, so the token is rejected.
        assertEquals(401, get(token(keys.getPrivate(), now - 300)));
        // No Authorization header: an anonymous request on an authenticated path is challenged.
        assertEquals(401, Service.send("GET", "/users/me").statusCode());
    }
}
