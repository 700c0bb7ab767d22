// Stand-in for the mod loader's DeferredHolder: a registry entry bound in the registry phase.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> supplier;
    private T value;

    DeferredHolder(ResourceLocation id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    void bind(Registry<R> registry) {
        value = supplier.get();
        registry.register(id, value);
    }

    /**
     * Before binding, this returns null here, while the loader's holder throws on an unbound
     * value.
     */
    public T get() {
        return value;
    }

    public T value() {
        return value;
    }
}
