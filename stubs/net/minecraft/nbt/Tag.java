// Stand-in for Minecraft's Tag: the NBT value type ids the mod uses.
package net.minecraft.nbt;

public interface Tag {
    int TAG_INT = 3;
    int TAG_FLOAT = 5;
    int TAG_STRING = 8;
    int TAG_COMPOUND = 10;
}
