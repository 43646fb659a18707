// Stand-in for Minecraft (the host): no data is sent over a network here.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final Serializer<Integer> INT = new Serializer<>();
    public static final Serializer<Boolean> BOOLEAN = new Serializer<>();

    private EntityDataSerializers() {}

    public static final class Serializer<T> {}
}
