// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {
    protected PlayerInteractEvent(Player player) { super(player); }

    /** A right click with the main-hand item. */
    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(Player player) { super(player); }

        public ItemStack getItemStack() { return getEntity().m_6844_(EquipmentSlot.MAINHAND); }
    }
}
