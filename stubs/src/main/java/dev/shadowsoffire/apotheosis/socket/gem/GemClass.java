// Stand-in for the loot-and-gem mod's GemClass: the loot categories a gem bonus applies to.
package dev.shadowsoffire.apotheosis.socket.gem;

import java.util.Set;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;

public record GemClass(String key, Set<ResourceLocation> types) {
    public static final Codec<GemClass> CODEC = json -> new GemClass(
            json.getAsJsonObject().get("key").getAsString(),
            json.getAsJsonObject().getAsJsonArray("types").asList().stream()
                    .map(JsonElement::getAsString).map(ResourceLocation::parse).collect(Collectors.toSet()));
}
