// Stand-in for Minecraft (the host): networking stays inert here.
package net.minecraft.network.codec;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>() {};

    private ByteBufCodecs() {}

    public static <B, V> Function<StreamCodec<B, V>, StreamCodec<B, List<V>>> list() {
        // The element codec is ignored, unlike the game.
        return codec -> new StreamCodec<>() {};
    }
}
