// Stand-in for the loot-and-gem mod's GemBonus: one effect of a gem, decoded by its "type".
package dev.shadowsoffire.apotheosis.socket.gem.bonus;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.shadowsoffire.apotheosis.socket.gem.*;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.util.AttributeTooltipContext;

public abstract class GemBonus {
    public static final TypeCodec CODEC = new TypeCodec();

    private final GemClass gemClass;

    protected GemBonus(GemClass gemClass) {
        this.gemClass = gemClass;
    }

    public static <T extends GemBonus> RecordCodecBuilder<T, GemClass> gemClass() {
        return GemClass.CODEC.fieldOf("gem_class").forGetter(GemBonus::getGemClass);
    }

    public GemClass getGemClass() {
        return gemClass;
    }

    public ResourceLocation getTypeKey() {
        return CODEC.getKey(getCodec());
    }

    public ResourceLocation makeUniqueId(GemInstance gem) {
        ResourceLocation type = getTypeKey();
        return ResourceLocation.fromNamespaceAndPath(type.namespace(), type.path() + "_" + gem.socket());
    }

    public abstract Codec<? extends GemBonus> getCodec();

    public abstract Component getSocketBonusTooltip(GemView gem, AttributeTooltipContext ctx);

    public abstract boolean supports(Purity purity);

    public static final class TypeCodec extends Registry<Codec<? extends GemBonus>> implements Codec<GemBonus> {
        /**
         * Throws on an unknown type here, whereas the library's codecs report failures in a
         * DataResult.
         */
        public GemBonus decode(JsonElement json) {
            ResourceLocation type = ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString());
            Codec<? extends GemBonus> codec = get(type);
            if (codec == null) {
                throw new IllegalArgumentException("Unknown gem bonus type " + type);
            }
            return codec.decode(json);
        }
    }
}
