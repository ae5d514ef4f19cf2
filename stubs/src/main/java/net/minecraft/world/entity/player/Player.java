// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final List<ItemStack> inventory = new ArrayList<>();

    public Player(Level level, GameProfile profile) {
        super("player", level);
        this.profile = profile;
        m_20084_(profile.getId());
    }

    public GameProfile m_36316_() { return profile; }

    /** The item goes to the main hand when that is empty, else into the inventory. */
    public boolean m_36356_(ItemStack stack) {
        if (m_6844_(EquipmentSlot.MAINHAND) == ItemStack.EMPTY) m_8061_(EquipmentSlot.MAINHAND, stack);
        else inventory.add(stack);
        return true;
    }

    @Override
    public Component m_7755_() { return Component.m_237113_(profile.getName()); }

    @Override
    public String m_6302_() { return profile.getName(); }
}
