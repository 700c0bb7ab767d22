// Stand-in for the codec library's MapCodec: one named field of a JSON object.
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonElement;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record MapCodec<A>(String name, Codec<A> codec) {
    /**
     * This stub drops the getter; the library keeps it for encoding.
     */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }

    public A decode(JsonElement object) {
        JsonElement value = object.getAsJsonObject().get(name);
        if (value == null) {
            throw new IllegalArgumentException("No key " + name);
        }
        try {
            return codec.decode(value);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException(name + ": " + e.getMessage(), e);
        }
    }
}
