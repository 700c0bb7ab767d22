// Stand-in for the codec library's RecordCodecBuilder: reads the named fields of a JSON object into a constructor.
package com.mojang.serialization.codecs;

import java.util.function.*;

import com.mojang.serialization.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> field) {
    /**
     * Codecs built here only decode and throw on bad input. The library's codecs also encode and
     * return errors in a DataResult.
     */
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(a.field, b.field);
        }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c) {
            return new P3<>(a.field, b.field, c.field);
        }
    }

    public record P2<O, A, B>(MapCodec<A> a, MapCodec<B> b) {
        public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            return json -> constructor.apply(a.decode(json), b.decode(json));
        }
    }

    public record P3<O, A, B, C>(MapCodec<A> a, MapCodec<B> b, MapCodec<C> c) {
        public Codec<O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
            return json -> constructor.apply(a.decode(json), b.decode(json), c.decode(json));
        }
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }
}
