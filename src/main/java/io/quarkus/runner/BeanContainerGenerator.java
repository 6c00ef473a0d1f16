/*
 * Indexes with Jandex the BEANS classes and their supertypes, every class of each jar that holds
 * an ARCHIVES class, the qualifiers named in SYNTHETIC, and annotation types meta-annotated as
 * qualifier, stereotype or interceptor binding. It then runs ArC's BeanProcessor over that index.
 * The registrar adds beans whose creators read runtime state: SYNTHETIC rows through suppliers in
 * ArcRecorder.supplierMap, and CONFIG_ROOTS through Config's static fields. index() records each
 * class it reads in INDEXED, and the annotation scan in main sees only what was indexed before it.
 */
package io.quarkus.runner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.JarURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.inject.Singleton;

import org.jboss.jandex.AnnotationInstance;
import org.jboss.jandex.ClassInfo;
import org.jboss.jandex.DotName;
import org.jboss.jandex.Index;
import org.jboss.jandex.IndexView;
import org.jboss.jandex.Indexer;
import org.jboss.jandex.Type;

import io.quarkus.arc.processor.BeanConfigurator;
import io.quarkus.arc.processor.BeanProcessor;
import io.quarkus.arc.processor.BeanRegistrar;
import io.quarkus.arc.processor.ResourceOutput;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.gizmo.FieldDescriptor;
import io.quarkus.gizmo.MethodCreator;
import io.quarkus.gizmo.MethodDescriptor;
import io.quarkus.gizmo.ResultHandle;

/**
 * Build-time program, run by the Maven build after compilation: generates the bean container classes
 * (components provider and the beans) with ArC's processor into the directory given as first argument,
 * as Quarkus's build would have generated them.
 */
public class BeanContainerGenerator {

    /** The bean classes that the extensions register. */
    static final String[] BEANS = {
            "io.quarkus.arc.runtime.LifecycleEventRunner",
            "io.quarkus.vertx.http.runtime.RouterProducer",
            "io.quarkus.vertx.http.runtime.CurrentVertxRequest",
            "io.quarkus.vertx.http.runtime.security.HttpAuthenticator",
            "io.quarkus.vertx.http.runtime.security.HttpAuthorizer",
            "io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy",
            "io.quarkus.security.runtime.IdentityProviderManagerCreator",
            "io.quarkus.security.runtime.SecurityIdentityAssociation",
            "io.quarkus.security.runtime.SecurityIdentityProxy",
            "io.quarkus.security.spi.runtime.AuthorizationController",
            "io.quarkus.infinispan.client.runtime.InfinispanClientProducer",
            "io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider",
            "io.smallrye.config.inject.ConfigProducer",
            "io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService",
            "io.quarkus.oidc.runtime.OidcAuthenticationMechanism",
            "io.quarkus.oidc.runtime.OidcIdentityProvider",
            "io.quarkus.oidc.runtime.DefaultTenantConfigResolver",
            "io.quarkus.oidc.runtime.DefaultTokenStateManager",
            "io.quarkus.oidc.runtime.OidcJsonWebTokenProducer",
            "io.quarkus.oidc.runtime.OidcTokenCredentialProducer",
    };

    /** Bean archives: every class of the jar that holds the named class is indexed. */
    static final String[] ARCHIVES = { "io.smallrye.health.SmallRyeHealthReporter" };

    /** Config roots that beans inject, created from the field of the same name in the generated Config. */
    static final String[] CONFIG_ROOTS = {
            "io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig",
    };

    /** Synthetic beans whose instance comes from ArcRecorder.supplierMap: class, qualifier or null, types. */
    static final String[][] SYNTHETIC = {
            { "io.vertx.core.Vertx", null, "io.vertx.core.Vertx" },
            { "io.netty.channel.EventLoopGroup", "io.quarkus.netty.BossEventLoopGroup", "io.netty.channel.EventLoopGroup" },
            { "io.netty.channel.EventLoopGroup", "io.quarkus.netty.MainEventLoopGroup", "io.netty.channel.EventLoopGroup" },
            { "io.smallrye.context.SmallRyeManagedExecutor", null, "io.smallrye.context.SmallRyeManagedExecutor",
                    "org.eclipse.microprofile.context.ManagedExecutor" },
            { "io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism", null,
                    "io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism",
                    "io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism" },
            { "java.lang.Object", "io.quarkus.runtime.annotations.CommandLineArguments", "[Ljava.lang.String;" },
            { "io.quarkus.oidc.runtime.TenantConfigBean", null, "io.quarkus.oidc.runtime.TenantConfigBean" },
            { "io.quarkus.jackson.runtime.JacksonConfigSupport", null, "io.quarkus.jackson.runtime.JacksonConfigSupport" },
            { "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport", null,
                    "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport" },
    };

    /**
     * Used both to read class bytes and to load annotation types, so it must see the runtime jars
     * the beans come from.
     */
    static final ClassLoader LOADER = BeanContainerGenerator.class.getClassLoader();
    /**
     * Holds every ClassInfo that index() returned, in order. A class reached twice, such as an
     * interface two beans share, appears twice; the set-based annotation scan tolerates this.
     */
    static final List<ClassInfo> INDEXED = new ArrayList<>();

    /**
     * args[0] must name the output directory.
     */
    public static void main(String[] args) throws Exception {
        File output = new File(args[0]);
        Indexer indexer = new Indexer();
        for (String bean : BEANS) {
            indexWithSupertypes(indexer, bean);
        }
        for (String archive : ARCHIVES) {
            // The class must be loaded from a jar: its resource URL's connection is cast to
            // JarURLConnection, and a directory class-path entry would fail the cast.
            JarURLConnection jar = (JarURLConnection) LOADER.getResource(archive.replace('.', '/') + ".class")
                    .openConnection();
            try (JarFile file = jar.getJarFile()) {
                for (Enumeration<JarEntry> entries = file.entries(); entries.hasMoreElements();) {
                    String name = entries.nextElement().getName();
                    // Java identifiers cannot contain a hyphen, so this skips module-info.class,
                    // package-info.class and anything under META-INF, such as multi-release
                    // copies.
                    if (name.endsWith(".class") && !name.contains("-")) {
                        // a/b/C$D.class drops its six-character .class suffix and has its slashes
                        // turned to dots, giving a.b.C$D.
                        indexWithSupertypes(indexer, name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        // Only the qualifier annotations are indexed here, not the bean classes in column 0; a
        // lookup of those by name falls to ComputingIndex.
        for (String[] bean : SYNTHETIC) {
            if (bean[1] != null) {
                index(indexer, bean[1]);
            }
        }
        // qualifiers, stereotypes and bindings are found through the annotations on their classes
        Set<DotName> annotations = new HashSet<>();
        // Jandex's annotations() map covers annotations anywhere in the class, so annotations on
        // members and parameters are collected too.
        for (ClassInfo info : INDEXED) {
            annotations.addAll(info.annotations().keySet());
        }
        for (DotName annotation : annotations) {
            // Loaded without initialization; a name that cannot be loaded gives null and is
            // skipped.
            Class<?> type = load(annotation.toString());
            if (type != null && type.isAnnotation()) {
                for (Annotation meta : type.getAnnotations()) {
                    // Matching by simple name accepts the javax and jakarta forms alike. Classes
                    // indexed here are not scanned in turn, so only one level of meta-annotation
                    // is followed.
                    if (meta.annotationType().getSimpleName().matches("Qualifier|Stereotype|InterceptorBinding")) {
                        index(indexer, annotation.toString());
                    }
                }
            }
        }
        // Name lookups for classes outside the collected set are answered from the class loader
        // instead of failing.
        IndexView index = new ComputingIndex(indexer.complete());
        BeanProcessor.builder()
                .setBeanArchiveIndex(index)
                .setApplicationIndex(index)
                .setOutput(resource -> resource.writeTo(resource.getType() == ResourceOutput.Resource.Type.SERVICE_PROVIDER
                        ? new File(output, "META-INF/services") : output))
                .addBeanRegistrar(BeanContainerGenerator::registerSyntheticBeans)
                .build()
                .process();
    }

    /**
     * For each row, the emitted creator fetches a Supplier from ArcRecorder.supplierMap by a key
     * built from the class and qualifier, and returns its get() result. The instance therefore
     * comes from runtime state when the bean is created.
     */
    static void registerSyntheticBeans(BeanRegistrar.RegistrationContext context) {
        for (String[] bean : SYNTHETIC) {
            BeanConfigurator<Object> configurator = context.configure(DotName.createSimple(bean[0]));
            // Types start at column 2. The CommandLineArguments row pairs class java.lang.Object
            // with the single type [Ljava.lang.String;, which is the JVM name of String[].
            for (int i = 2; i < bean.length; i++) {
                configurator.addType(DotName.createSimple(bean[i]));
            }
            if (bean[1] != null) {
                configurator.addQualifier(DotName.createSimple(bean[1]));
            }
            // Example: the unqualified Vertx row gives io_vertx_core_Vertx_ plus the SHA-1 hex of
            // "[]", while a qualified row hashes "[@" + qualifier + "]". The two EventLoopGroup
            // rows therefore get different keys only through their qualifiers.
            String name = bean[0].replace('.', '_') + "_"
                    + sha1(bean[1] == null ? "[]" : "[@" + bean[1] + "]");
            // Singleton scope plus unremovable keeps ArC from dropping a bean that no injection
            // point it sees refers to.
            configurator.scope(Singleton.class).unremovable().creator(mc -> {
                ResultHandle map = mc.readStaticField(FieldDescriptor.of(ArcRecorder.class, "supplierMap", Map.class));
                // If supplierMap has no entry under the key, get returns null and the following
                // Supplier.get call throws NullPointerException when the bean is created.
                ResultHandle supplier = mc.invokeInterfaceMethod(
                        MethodDescriptor.ofMethod(Map.class, "get", Object.class, Object.class), map, mc.load(name));
                mc.returnValue(mc.invokeInterfaceMethod(
                        MethodDescriptor.ofMethod(Supplier.class, "get", Object.class), supplier));
            }).done();
        }
        // Each root becomes a singleton bean whose creator returns the static field of Config
        // named after the root's simple name. For example, InfinispanClientRuntimeConfig reads
        // Config.InfinispanClientRuntimeConfig, so a root added here needs a field of exactly that
        // name and type.
        for (String root : CONFIG_ROOTS) {
            context.configure(DotName.createSimple(root)).types(Type.create(DotName.createSimple(root), Type.Kind.CLASS))
                    .scope(Singleton.class).unremovable().creator((MethodCreator mc) -> mc.returnValue(mc.readStaticField(
                            FieldDescriptor.of("io.quarkus.runtime.generated.Config",
                                    root.substring(root.lastIndexOf('.') + 1), root))))
                    .done();
        }
    }

    /**
     * Produces lowercase hex with two digits per byte, so SHA-1's 20 bytes give 40 characters;
     * %02x keeps leading zeros, so byte 0x0a gives 0a.
     */
    static String sha1(String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(value.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * initialize is false, so no static initializer of the type runs; any Throwable, linkage
     * errors included, turns into null.
     */
    static Class<?> load(String name) {
        try {
            return Class.forName(name, false, LOADER);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Returns null, leaving INDEXED untouched, when the loader finds no bytes for the name; an
     * IOException becomes IllegalStateException.
     */
    static ClassInfo index(Indexer indexer, String name) {
        try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
            ClassInfo info = in == null ? null : indexer.index(in);
            if (info != null) {
                INDEXED.add(info);
            }
            return info;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Recursion stops at java.lang.Object and at names the loader cannot find. With no visited
     * set, a supertype reached along two paths is indexed twice.
     */
    static void indexWithSupertypes(Indexer indexer, String name) {
        ClassInfo info = index(indexer, name);
        if (info != null) {
            if (info.superName() != null && !info.superName().toString().equals("java.lang.Object")) {
                indexWithSupertypes(indexer, info.superName().toString());
            }
            for (DotName type : info.interfaceNames()) {
                indexWithSupertypes(indexer, type.toString());
            }
        }
    }

    /** The bean archive index, which resolves any other class on demand from the class loader. */
    static class ComputingIndex implements IndexView {
        final Index index;
        /**
         * Caches on-demand lookups. computeIfAbsent stores nothing for a null result, so a class
         * the loader cannot find is looked up again on every call.
         */
        final Map<DotName, ClassInfo> computed = new HashMap<>();

        ComputingIndex(Index index) {
            this.index = index;
        }

        @Override
        public ClassInfo getClassByName(DotName className) {
            // Each miss goes through index() with a fresh Indexer, so the class found is also
            // added to INDEXED.
            ClassInfo info = index.getClassByName(className);
            return info != null ? info
                    : computed.computeIfAbsent(className, name -> index(new Indexer(), name.toString()));
        }

        /**
         * This and the remaining queries answer from the completed index only; classes found on
         * demand never show up in subclass, implementor or annotation results.
         */
        @Override
        public Collection<ClassInfo> getKnownClasses() {
            return index.getKnownClasses();
        }

        @Override
        public Collection<ClassInfo> getKnownDirectSubclasses(DotName className) {
            return index.getKnownDirectSubclasses(className);
        }

        @Override
        public Collection<ClassInfo> getAllKnownSubclasses(DotName className) {
            return index.getAllKnownSubclasses(className);
        }

        @Override
        public Collection<ClassInfo> getKnownDirectImplementors(DotName className) {
            return index.getKnownDirectImplementors(className);
        }

        @Override
        public Collection<ClassInfo> getAllKnownImplementors(DotName interfaceName) {
            return index.getAllKnownImplementors(interfaceName);
        }

        @Override
        public Collection<AnnotationInstance> getAnnotations(DotName annotationName) {
            return index.getAnnotations(annotationName);
        }

        @Override
        public Collection<AnnotationInstance> getAnnotationsWithRepeatable(DotName annotationName, IndexView view) {
            return index.getAnnotationsWithRepeatable(annotationName, view);
        }
    }
}
