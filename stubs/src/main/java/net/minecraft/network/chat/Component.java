// Stand-in for Minecraft (the host): a translatable text, read through the loaded language files.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public record Component(String key, Object[] args) {
    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public Component withStyle(ChatFormatting style) {
        return this;
    }

    public String getString() {
        return String.format(Language.getInstance().getOrDefault(key), args);
    }
}
