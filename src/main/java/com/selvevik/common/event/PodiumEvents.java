/*
 * On every level tick, keeps each podium's sign and statues in step with the heart count of the
 * player it belongs to. Podiums come from the shared world data and are matched to a player
 * through their stored profile, and a podium whose player has no record or no current life is left
 * untouched. The sign is rewritten through a server command, and each statue entity is looked up
 * by UUID and moved only vertically.
 */
package com.selvevik.common.event;

import com.selvevik.common.capability.SelveVikCapability;
import com.selvevik.common.capability.data.PlayerData;
import com.selvevik.common.capability.data.PodiumData;
import com.selvevik.common.command.SelveVikCommands;
import com.selvevik.common.util.TextUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PodiumEvents {

    @SubscribeEvent
    public void handlePodiums(TickEvent.LevelTickEvent event) {
        Level level = event.level;
        SelveVikCapability.selveVikData(level, (worldData) -> {
            // Every podium is revisited on each tick, so sign text and statue heights are written
            // again even when the heart count has not changed.
            worldData.getPodiumData().values().forEach((podiumData) -> {
                PlayerData playerData = worldData.getPlayerByProfile(podiumData.getProfile());
                //Only podiums of players with a current life are updated
                if ((playerData != null) && (playerData.getCurrentLife() != null)) {
                    //Tick for the sign
                    if (podiumData.getSignPos() != null) {
                        BlockPos blockPos = podiumData.getSignPos();
                        // The merge writes four front lines: the player's name, which when clicked
                        // runs lifehistory for that name targeting the clicking player, a hearts
                        // line built from twice the heart count, an empty line, and a dark gray
                        // [Life Book] label.
                        SelveVikCommands.sendCommand(level,
                                "/data merge block "
                                        + blockPos.m_123341_()
                                        + " "
                                        + blockPos.m_123342_()
                                        + " "
                                        + blockPos.m_123343_()
                                        + " {front_text:{messages:['{\"text\":\""
                                        + playerData.getProfile().getName()
                                        + "\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"lifehistory "
                                        + playerData.getProfile().getName()
                                        + " @s\"}}','"
                                        + TextUtils.signHearts(playerData.getCurrentHearts() * 2)
                                        + "','{\"text\":\"\"}','{\"text\":\"[Life Book]\",\"color\":\"dark_gray\"}']}}");
                    }
                    //Tick for the statue entities
                    podiumData.getPillarBlocks().forEach((index, pillarBlockData) -> {
                        // When m_7654_ returns null no statue is looked up or moved.
                        if (level.m_7654_() != null) {
                            // Statues are found by UUID in the level the server returns from
                            // m_129783_, not necessarily the level that is ticking.
                            Entity entity = level.m_7654_().m_129783_().m_8791_(pillarBlockData.getUuid());
                            // A UUID with no matching entity there is skipped. Only y changes: at
                            // 1 heart the statue sits at the pillar's y, at 6 hearts it sits 1.0
                            // below it.
                            if (entity != null) {
                                //Lower the statue by 0.2 blocks for every heart beyond the first
                                entity.m_6027_(entity.m_20185_(),
                                        pillarBlockData.getPos().m_123342_()
                                                - (playerData.getCurrentHearts() * .2) + .2,
                                        entity.m_20189_());
                            }
                        }
                    });
                }
            });
        });
    }
}
