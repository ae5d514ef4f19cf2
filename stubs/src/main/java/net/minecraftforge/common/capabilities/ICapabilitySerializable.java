// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.Tag;

/** A capability that the world saves: written at save and stop, read back at the next start. */
public interface ICapabilitySerializable<T extends Tag> extends ICapabilityProvider {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
