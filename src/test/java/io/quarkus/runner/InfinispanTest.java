package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.infinispan.client.hotrod.RemoteCacheManager;
import org.infinispan.manager.EmbeddedCacheManager;
import org.infinispan.server.hotrod.HotRodServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.arc.Arc;
import stubs.HotRodServerStandIn;

/** The container's RemoteCacheManager against the stand-in server. */
class InfinispanTest {

    static HotRodServer server;

    @BeforeAll
    static void start() throws Exception {
        // Started first, since the service's client is configured to this exact host and port.
        server = HotRodServerStandIn.start("127.0.0.1", 11322);
        Service.start("quarkus.infinispan-client.server-list", "127.0.0.1:11322");
    }

    @AfterAll
    static void stop() {
        // The service and its client go down first, then the server, then the cache manager behind
        // it.
        Service.stop();
        server.stop();
        server.getCacheManager().stop();
    }

    @Test
    void cachesAndProtoFilesReachTheServer() {
        RemoteCacheManager client = Arc.container().instance(RemoteCacheManager.class).get();
        client.getCache("decisions").put("id", "decision");
        assertEquals("decision", client.getCache("decisions").get("id"));
        EmbeddedCacheManager caches = server.getCacheManager();
        // Kept only to print in the failure messages below.
        Object metadata = caches.getCache("___protobuf_metadata").keySet();
        for (String file : new String[] { "decision.proto", "org/infinispan/protostream/message-wrapping.proto",
                "org/infinispan/query/remote/client/query.proto" }) {
            assertTrue(caches.getCache("___protobuf_metadata").containsKey(file), file + " in " + metadata);
        }
        // An .errors key in the metadata cache would mean a registered file was rejected.
        assertFalse(caches.getCache("___protobuf_metadata").containsKey(".errors"), metadata.toString());
        for (String name : new String[] { "counterfactuals", "explainability-results", "counterfactual-results",
                "models", "decisions" }) {
            // The client's getCache is what makes the server create the cache on first use;
            // without it cacheExists would fail.
            client.getCache(name);
            assertTrue(caches.cacheExists(name), name);
        }
        assertTrue(caches.getCacheConfiguration("decisions").indexing().enabled());
    }
}
