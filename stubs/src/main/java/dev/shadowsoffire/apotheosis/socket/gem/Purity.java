// Stand-in for the loot-and-gem mod's Purity: a gem's grade.
package dev.shadowsoffire.apotheosis.socket.gem;

import java.util.*;

import com.mojang.serialization.Codec;

public enum Purity {
    CRACKED, CHIPPED, FLAWED, NORMAL, FLAWLESS, PERFECT;

    public static <T> Codec<Map<Purity, T>> mapCodec(Codec<T> codec) {
        return json -> {
            Map<Purity, T> values = new EnumMap<>(Purity.class);
            json.getAsJsonObject().entrySet().forEach(
                    e -> values.put(valueOf(e.getKey().toUpperCase(Locale.ROOT)), codec.decode(e.getValue())));
            return values;
        };
    }
}
