// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable { }
