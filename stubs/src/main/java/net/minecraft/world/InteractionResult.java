// Stand-in for Minecraft (the host): how a use of an item or block ended.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS, FAIL, TRY_WITH_EMPTY_HAND }
