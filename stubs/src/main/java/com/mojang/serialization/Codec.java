// Stand-in for the codec library's Codec: turns a gson JSON tree into a value.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
    Codec<Float> FLOAT = JsonElement::getAsFloat;
    Codec<Integer> INT = JsonElement::getAsInt;

    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
