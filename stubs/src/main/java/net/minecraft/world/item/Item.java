// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.item;

public class Item {
    private final String id;

    public Item(String id) { this.id = id; }

    public ItemStack m_7968_() { return new ItemStack(this); }

    @Override
    public String toString() { return id; }
}
