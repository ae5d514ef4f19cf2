// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraftforge.common.capabilities;

/** Subclassed anonymously, so that its type argument can be read back. */
public abstract class CapabilityToken<T> { }
