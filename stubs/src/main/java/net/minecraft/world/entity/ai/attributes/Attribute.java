// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.entity.ai.attributes;

/** An attribute is matched by identity; the instance holds its value. */
public class Attribute { }
