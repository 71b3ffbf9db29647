// Stand-in for Minecraft's RegistryAccess: the registries a recipe may read (none here).
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() {};
}
