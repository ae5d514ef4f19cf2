// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.resources;

/** A damage type's key, by its id, such as lava. */
public record ResourceKey(String id) { }
