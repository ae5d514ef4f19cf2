// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraftforge.common.capabilities;

/** A capability is matched by identity; CapabilityManager gives one per type. */
public class Capability<T> { }
