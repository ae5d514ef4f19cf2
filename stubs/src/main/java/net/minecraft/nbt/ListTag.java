// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public CompoundTag m_128728_(int index) { return get(index) instanceof CompoundTag tag ? tag : new CompoundTag(); }
}
