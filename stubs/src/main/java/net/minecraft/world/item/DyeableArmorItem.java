// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.item;

public class DyeableArmorItem extends Item {
    public DyeableArmorItem(String id) { super(id); }

    public void m_41115_(ItemStack stack, int color) { stack.m_41698_("display").m_128405_("color", color); }
}
