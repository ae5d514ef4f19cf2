// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public Item m_41720_() { return item; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public CompoundTag m_41698_(String key) {
        if (!m_41784_().m_128441_(key)) tag.m_128365_(key, new CompoundTag());
        return tag.m_128469_(key);
    }

    public boolean m_150930_(Item item) { return this.item == item; }

    public CompoundTag m_41739_(CompoundTag nbt) {
        nbt.m_128359_("id", "minecraft:" + item);
        // Count is always written as 1, because this stub keeps no stack size, while Minecraft
        // writes the stack's real count.
        nbt.m_128405_("Count", 1);
        if (tag != null) nbt.m_128365_("tag", tag);
        return nbt;
    }

    public static ItemStack m_41712_(CompoundTag nbt) {
        ItemStack stack = new ItemStack(Items.byId(nbt.m_128461_("id")));
        if (nbt.m_128441_("tag")) stack.tag = nbt.m_128469_("tag");
        return stack;
    }

    @Override
    public String toString() { return item == null ? "air" : item + (tag == null ? "" : tag.toString()); }
}
