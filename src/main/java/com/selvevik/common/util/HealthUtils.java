/*
 * Passes an integer amount both to the player's Attributes.f_22276_ instance and to the player
 * itself, and does nothing when that attribute lookup returns null.
 */
package com.selvevik.common.util;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class HealthUtils {

    public static void setMaxHealth(Player player, int amount) {
        AttributeInstance instance = player.m_21051_(Attributes.f_22276_);
        if (instance != null) {
            instance.m_22100_(amount);
            player.m_21153_(amount);
        }
    }

}
