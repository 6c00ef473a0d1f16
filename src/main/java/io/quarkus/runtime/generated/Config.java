/*
 * Builds one SmallRyeConfig and, during class initialization, fills each public static config root
 * by reflection. root() derives the quarkus.* prefix, group() sets every instance field of the
 * class and its superclasses, item() works out each property name, and value() converts the raw
 * string by the field's declared type, recursing into groups, maps and optionals. Static
 * initializers run in textual order, so DEFAULTS exists before the first root, while the defaults
 * reach CONFIG only in the last block, after all roots are filled. During filling, property scans
 * and raw lookups therefore see no defaults, and item() supplies them itself.
 */
package io.quarkus.runtime.generated;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;

import org.eclipse.microprofile.config.spi.Converter;

import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.config.Converters;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;

/**
 * The config roots that the startup tasks read, filled from the Quarkus config (application.properties,
 * system properties, environment) by each root's own {@code @ConfigRoot}, {@code @ConfigItem} and
 * {@code @ConfigGroup} annotations, as Quarkus's build would have generated them.
 */
public class Config {

    /**
     * Maps each full property name to its default value; item() writes it as the roots fill.
     */
    static final Map<String, String> DEFAULTS = new HashMap<>();

    /**
     * HttpHostConfigSource gets ordinal Integer.MIN_VALUE + 100: any source with a higher ordinal
     * overrides it, yet it still outranks the defaults source added at Integer.MIN_VALUE.
     */
    public static final SmallRyeConfig CONFIG = ConfigUtils.configBuilder(true)
            .withSources(new HttpHostConfigSource(Integer.MIN_VALUE + 100)).build();

    static {
        QuarkusConfigFactory.setConfig(CONFIG);
    }

    /**
     * Each root is filled once, here, at class initialization. A conversion or reflection failure
     * aborts Config's initialization, and later config changes are not seen by these objects.
     */
    public static io.quarkus.oidc.runtime.OidcConfig OidcConfig = root(io.quarkus.oidc.runtime.OidcConfig.class);
    public static io.quarkus.runtime.TlsConfig TlsConfig = root(io.quarkus.runtime.TlsConfig.class);
    public static io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration = root(
            io.quarkus.vertx.core.runtime.config.VertxConfiguration.class);
    public static io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig = root(
            io.quarkus.vertx.http.runtime.HttpBuildTimeConfig.class);
    public static io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration_2 = root(
            io.quarkus.vertx.http.runtime.HttpConfiguration.class);
    public static io.quarkus.runtime.LiveReloadConfig LiveReloadConfig = root(io.quarkus.runtime.LiveReloadConfig.class);
    public static io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig = root(
            io.quarkus.runtime.shutdown.ShutdownConfig.class);
    public static io.quarkus.runtime.logging.LogConfig LogConfig = root(io.quarkus.runtime.logging.LogConfig.class);
    public static io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig = root(
            io.quarkus.runtime.logging.LogBuildTimeConfig.class);
    public static io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig = root(io.quarkus.runtime.ThreadPoolConfig.class);
    public static io.quarkus.jackson.runtime.JacksonBuildTimeConfig JacksonBuildTimeConfig = root(
            io.quarkus.jackson.runtime.JacksonBuildTimeConfig.class);
    public static io.quarkus.resteasy.runtime.ResteasyVertxConfig ResteasyVertxConfig = root(
            io.quarkus.resteasy.runtime.ResteasyVertxConfig.class);
    public static io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig OpenApiRuntimeConfig = root(
            io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig.class);
    public static io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig InfinispanClientRuntimeConfig = root(
            io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig.class);

    static {
        // the defaults of the items above answer through the config too, as to @ConfigProperty injection
        CONFIG.addConfigSource(new PropertiesConfigSource(DEFAULTS, "Config root defaults", Integer.MIN_VALUE));
    }

    /** Creates a config root and fills it under its name. */
    public static <T> T root(Class<T> type) {
        // The class must carry @ConfigRoot; without it, getAnnotation returns null and this line
        // throws.
        String name = type.getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            // Example: FooBuildTimeConfig loses Config, then BuildTime, and hyphenates to foo,
            // giving prefix quarkus.foo; VertxConfiguration loses Configuration and gives
            // quarkus.vertx.
            name = type.getSimpleName().replaceFirst("(Config|Configuration)$", "")
                    .replaceFirst("(BuildTime|RunTime|Runtime)$", "");
            name = hyphenate(name);
        }
        return group(type, "quarkus." + name);
    }

    static <T> T group(Class<T> type, String prefix) {
        try {
            // Needs a declared no-arg constructor; reflection failures become
            // IllegalStateException naming the type.
            T group = type.getDeclaredConstructor().newInstance();
            // Walks up to Object so inherited fields are filled too. Static and synthetic fields
            // are left alone, and fields without @ConfigItem are filled like hyphenated items with
            // no default.
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(group, item(field, prefix, group));
                }
            }
            return group;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create config group " + type, e);
        }
    }

    static Object item(Field field, String prefix, Object owner) {
        // Name rules, with prefix quarkus.x and field maxSize: the default hyphenated form gives
        // quarkus.x.max-size, ELEMENT_NAME gives quarkus.x.maxSize, PARENT gives quarkus.x, and an
        // explicit a.b gives quarkus.x.a.b.
        ConfigItem item = field.getAnnotation(ConfigItem.class);
        String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = prefix + "." + hyphenate(field.getName());
        } else if (name.equals(ConfigItem.ELEMENT_NAME)) {
            name = prefix + "." + field.getName();
        } else if (name.equals(ConfigItem.PARENT)) {
            name = prefix;
        } else {
            name = prefix + "." + name;
        }
        // NO_DEFAULT and a missing annotation both mean no default, which is null.
        String defaultValue = item == null || item.defaultValue().equals(ConfigItem.NO_DEFAULT) ? null
                : item.defaultValue();
        if (defaultValue != null) {
            DEFAULTS.put(name, defaultValue);
        }
        ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
        // The owner's class goes along so that a map can leave out the owner's own item names.
        return value(field.getGenericType(), name, defaultValue, convertWith, owner.getClass());
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    static Object value(Type type, String name, String defaultValue, ConvertWith convertWith, Class<?> owner) {
        // raw is the field's class; arg is its first type argument, or null when the type has
        // none.
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        Type arg = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
        // A nested group takes this item's full name as its prefix.
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            return group(raw, name);
        }
        if (raw == Map.class) {
            // Map keys come from property names, not from values; each entry is converted with no
            // default, so map entries never draw on DEFAULTS.
            Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
            Map<String, Object> map = new HashMap<>();
            for (String key : keys(name, owner)) {
                map.put(key, value(valueType, name + "." + key, null, convertWith, owner));
            }
            return map;
        }
        if (raw == Optional.class && arg instanceof Class && ((Class<?>) arg).isAnnotationPresent(ConfigGroup.class)) {
            // An optional group is present only if some property lies under name + "."; because
            // the defaults source is not in CONFIG yet, defaults alone never make it present.
            boolean present = false;
            for (String property : CONFIG.getPropertyNames()) {
                present |= property.startsWith(name + ".");
            }
            return present ? Optional.of(group((Class<?>) arg, name)) : Optional.empty();
        }
        // A raw value that is missing or empty falls back to the default: with quarkus.x.port= and
        // default 8080, the item gets 8080.
        String value = CONFIG.getRawValue(name);
        if (value == null || value.isEmpty()) {
            value = defaultValue;
        }
        boolean empty = value == null || value.isEmpty();
        if (raw == Optional.class) {
            // Recursing with the chosen value as the default lets the inner type convert it; the
            // raw lookup inside returns the same raw value.
            return empty ? Optional.empty() : Optional.of(value(arg, name, value, convertWith, owner));
        }
        // Values are trimmed before parsing; text that is not a number throws
        // NumberFormatException.
        if (raw == OptionalInt.class) {
            return empty ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(value.trim()));
        }
        if (raw == OptionalLong.class) {
            return empty ? OptionalLong.empty() : OptionalLong.of(Long.parseLong(value.trim()));
        }
        if (raw == OptionalDouble.class) {
            return empty ? OptionalDouble.empty() : OptionalDouble.of(Double.parseDouble(value.trim()));
        }
        if (raw == List.class || raw == Set.class) {
            // The element converter comes from the first type argument, and SmallRye's collection
            // converter splits the value, so a,b becomes [a, b]. An empty value gives an empty
            // collection.
            Converter<?> items = converter((Class<?>) arg, convertWith);
            return empty ? (raw == List.class ? new ArrayList<>() : new HashSet<>())
                    : Converters.newCollectionConverter(items, raw == List.class ? ArrayList::new : HashSet::new)
                            .convert(value);
        }
        // With no value and no default, a boolean becomes false, other primitives convert the text
        // 0 (so an int becomes 0), and object types become null.
        if (empty) {
            return raw == boolean.class ? Boolean.FALSE
                    : raw.isPrimitive() ? converter(raw, null).convert("0") : null;
        }
        return converter(raw, convertWith).convert(value);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    static Converter<?> converter(Class<?> type, ConvertWith convertWith) {
        try {
            if (convertWith != null) {
                // A @ConvertWith converter is created anew on each call through its no-arg
                // constructor, and it takes precedence over the type's own converter.
                return convertWith.value().getDeclaredConstructor().newInstance();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Enums go through HyphenateEnumConverter; every other type uses the converter CONFIG
        // holds for it.
        return type.isEnum() ? HyphenateEnumConverter.of((Class) type) : CONFIG.getConverter(type);
    }

    /** The map keys under a name: the next segment of each property, less the names of the owner's own items. */
    static Set<String> keys(String name, Class<?> owner) {
        Set<String> own = new HashSet<>();
        ownNames(owner, own);
        Set<String> keys = new HashSet<>();
        for (String property : CONFIG.getPropertyNames()) {
            if (property.startsWith(name + ".")) {
                String key = property.substring(name.length() + 1);
                // Example with name quarkus.x.m: property quarkus.x.m.a.b yields key a, and
                // quarkus.x.m."a.b".c yields a.b. A map named as PARENT shares its prefix with the
                // owner's other items, so those names are dropped from the keys.
                key = key.startsWith("\"") ? key.substring(1, key.indexOf('"', 1)) : key.split("\\.")[0];
                if (!own.contains(key)) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    static void ownNames(Class<?> type, Set<String> names) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                if (name.equals(ConfigItem.PARENT)) {
                    if (field.getType().isAnnotationPresent(ConfigGroup.class)) {
                        ownNames(field.getType(), names);
                    }
                } else {
                    names.add(name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? hyphenate(field.getName())
                            : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name.split("\\.")[0]);
                }
            }
        }
    }

    /**
     * Example: maxPoolSize gives max-pool-size. HTTPServer passes the lower-then-upper rule
     * unchanged, the acronym rule then makes HTTP-Server, and lowercasing gives http-server.
     */
    static String hyphenate(String name) {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2").replaceAll("([A-Z])([A-Z][a-z])", "$1-$2").toLowerCase();
    }
}
