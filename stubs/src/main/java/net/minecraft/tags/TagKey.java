// Stand-in for the game's TagKey: a tag read from data/<ns>/tags/item/<path>.json on the class path.
package net.minecraft.tags;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.*;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public final class TagKey<T> {
    private final Registry<T> registry;
    private final ResourceLocation location;
    private Set<T> values;

    private TagKey(Registry<T> registry, ResourceLocation location) {
        this.registry = registry;
        this.location = location;
    }

    public static <T> TagKey<T> create(Registry<T> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public Set<T> values() {
        // The tag's values are read once and cached for good here, while the game binds tags in
        // its own loading and can reload them.
        if (values == null) {
            values = new HashSet<>();
            String path = "data/" + location.namespace() + "/tags/item/" + location.path() + ".json";
            try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
                if (in != null) {
                    for (JsonElement entry : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                            .getAsJsonObject().getAsJsonArray("values")) {
                        String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString()
                                : entry.getAsString();
                        // Any id that is not registered, including a "#" reference to another tag,
                        // is skipped silently here, even when the entry is required; the game
                        // resolves nested tags.
                        T value = registry.get(ResourceLocation.parse(id));
                        if (value != null) {
                            values.add(value);
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return values;
    }
}
