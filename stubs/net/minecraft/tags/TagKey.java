// Stand-in for Minecraft's TagKey: the name of a tag of blocks or fluids.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
    public static <T> TagKey<T> create(String id) {
        return new TagKey<>(ResourceLocation.parse(id));
    }
}
