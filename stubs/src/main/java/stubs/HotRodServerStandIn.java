package stubs;

import java.io.IOException;
import java.nio.file.Files;

import org.infinispan.commons.dataconversion.MediaType;
import org.infinispan.configuration.cache.Configuration;
import org.infinispan.configuration.cache.ConfigurationBuilder;
import org.infinispan.globalstate.ConfigurationStorage;
import org.infinispan.configuration.global.GlobalConfigurationBuilder;
import org.infinispan.manager.DefaultCacheManager;
import org.infinispan.server.core.admin.AdminOperationsHandler;
import org.infinispan.server.core.admin.embeddedserver.CacheGetOrCreateTask;
import org.infinispan.server.hotrod.HotRodServer;
import org.infinispan.server.hotrod.configuration.HotRodServerConfigurationBuilder;

/**
 * Stand-in for the cache server (an Infinispan Server) that the service's Hot Rod client talks to: a Hot Rod
 * endpoint over an embedded cache manager, from the served infinispan-server-hotrod and
 * infinispan-remote-query-server packages. Remote query keeps the protobuf metadata cache where the client
 * registers its proto files; the admin handler creates a cache from the client's definition on first use.
 * Listens on -Dhotrod.host (127.0.0.1) and -Dhotrod.port (11222).
 */
public class HotRodServerStandIn {

    public static HotRodServer start(String host, int port) throws IOException {
        // caches created by the client are kept in a state directory of this run, as the server keeps them
        GlobalConfigurationBuilder global = new GlobalConfigurationBuilder().nonClusteredDefault();
        global.globalState().enable().configurationStorage(ConfigurationStorage.OVERLAY)
                .persistentLocation(Files.createTempDirectory("hotrod-stand-in").toString());
        DefaultCacheManager caches = new DefaultCacheManager(global.build());
        // the local-cache template that a real server ships and the client's "models" cache names
        caches.defineConfiguration("org.infinispan.LOCAL", new ConfigurationBuilder().template(true).build());
        HotRodServer server = new HotRodServer();
        server.start(new HotRodServerConfigurationBuilder().host(host).port(port)
                .adminOperationsHandler(new AdminOperationsHandler(new ProtostreamGetOrCreateTask()) {
                }).build(), caches);
        return server;
    }

    /**
     * Creates a cache from the client's definition on first use, storing it in the protostream encoding as the
     * server does, so that indexed entities are the message types of the registered proto files.
     */
    static class ProtostreamGetOrCreateTask extends CacheGetOrCreateTask {
        @Override
        protected Configuration getConfiguration(String name, String configuration) {
            Configuration defined = super.getConfiguration(name, configuration);
            if (defined == null || defined.encoding().valueDataType().isMediaTypeChanged()) {
                return defined;
            }
            ConfigurationBuilder builder = new ConfigurationBuilder().read(defined);
            builder.encoding().mediaType(MediaType.APPLICATION_PROTOSTREAM_TYPE);
            return builder.build();
        }
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        HotRodServer server = start(System.getProperty("hotrod.host", "127.0.0.1"), Integer.getInteger("hotrod.port", 11222));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            server.getCacheManager().stop();
        }));
        System.out.println("Hot Rod stand-in listening on " + server.getHost() + ":" + server.getPort());
        Thread.currentThread().join();
    }
}
