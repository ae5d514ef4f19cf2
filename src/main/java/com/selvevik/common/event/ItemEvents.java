package com.selvevik.common.event;

import com.selvevik.common.capability.SelveVikCapability;
import com.selvevik.common.capability.data.PlayerData;
import com.selvevik.common.item.LifeBookItem;

import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Handlers here keep no state of their own; every change is written into the tag of the stack the
 * event carries.
 */
public class ItemEvents {

    /**
     * Right-clicking a book that carries a "profile" tag fills its pages with that player's life history.
     * The "resolved" tag is removed afterwards.
     */
    @SubscribeEvent
    public void handleLifeHistoryBook(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        if (!player.m_9236_().f_46443_) {
            SelveVikCapability.selveVikData(player.m_9236_(), (worldData) -> {
                ItemStack stack = event.getItemStack();
                // A stack with no tag, or a tag without "profile", passes through untouched.
                if ((stack.m_41720_() == Items.f_42615_) && (stack.m_41783_() != null) && (stack.m_41783_().m_128441_("profile"))) {
                    PlayerData playerData = worldData.getPlayerByProfile(NbtUtils.m_129228_(stack.m_41783_().m_128469_("profile")));
                    ListTag pages = new ListTag();
                    // Each page unlocks at a heart threshold of 1, 4, 7 or 10; 5 hearts gives
                    // pages 1 and 2. With no record or no current life the list stays empty.
                    if (playerData != null && playerData.getCurrentLife() != null) {
                        if (playerData.getCurrentHearts() >= 1) {
                            pages.add(new LifeBookItem().addPageEntry(playerData, 1));
                        }
                        if (playerData.getCurrentHearts() >= 4) {
                            pages.add(new LifeBookItem().addPageEntry(playerData, 2));
                        }
                        if (playerData.getCurrentHearts() >= 7) {
                            pages.add(new LifeBookItem().addPageEntry(playerData, 3));
                        }
                        if (playerData.getCurrentHearts() >= 10) {
                            pages.add(new LifeBookItem().addPageEntry(playerData, 4));
                        }
                    }
                    // Replaces any pages already on the book, so every right click rewrites them.
                    stack.m_41783_().m_128365_("pages", pages);
                    stack.m_41783_().m_128473_("resolved");
                }
            });
        }
    }
}
