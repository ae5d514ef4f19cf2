package com.selvevik.common.event;

import com.selvevik.common.capability.SelveVikCapability;
import com.selvevik.common.capability.data.LifeData;
import com.selvevik.common.capability.data.PlayerData;
import com.selvevik.common.util.HealthUtils;
import com.selvevik.common.util.TextUtils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Keeps each player's life records in world data in step with login, death, respawn and ticks.
 * Remaining lives are treated as valid only in the range 0 to 10.
 */
public class PlayerLifeEvents {

    @SubscribeEvent
    public void handleFirstLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        SelveVikCapability.selveVikData(player.m_9236_(), (worldData) -> {
            // Only the first login of a profile builds records; later logins keep what is stored.
            if (!worldData.containsPlayer(player.m_36316_())) {
                //World data instances
                PlayerData playerData = new PlayerData(new CompoundTag());
                LifeData lifeData = new LifeData(new CompoundTag());

                //If player hasn't changed heart data, then set a default
                if (player.m_21233_() == 20.0f) {
                    // The default start is 1 heart and 10 lives, 11 in total. Each death moves one
                    // life to hearts, so that total holds.
                    player.m_21051_(Attributes.f_22276_).m_22100_(2.0);
                    player.m_21153_(player.m_21233_());

                    lifeData.writeLife(1, 0);
                    playerData.setCurrentHearts(1);
                    playerData.syncRemainingLives(1);
                }
                else {
                    // The cast applies before the division, so 15.0 gives 15 / 2 = 7 hearts and 4
                    // lives. Hearts stay within 1 to 10, so 1 to 10 lives remain.
                    int currentHearts = Math.max(1, Math.min(10, (int) player.m_21233_() / 2));

                    //Seed the life's time from the player's statistics, converted from ticks to seconds
                    Stat<ResourceLocation> statistic = Stats.f_12988_.m_12902_(Stats.f_12991_);
                    // A plain cast; this throws if the player is not a ServerPlayer. 72000 ticks
                    // becomes 3600 seconds.
                    int time = ((ServerPlayer) player).m_8951_().m_13015_(statistic) / 20;
                    lifeData.writeLife(currentHearts, time);
                    playerData.setCurrentHearts(currentHearts);
                    playerData.syncRemainingLives(currentHearts);
                }

                playerData.setProfile(player.m_36316_());
                playerData.addFreshLife(lifeData);

                //Finish by putting the information in the world data
                worldData.getPlayerData().put(player.m_36316_(), playerData);
            }
        });
    }

    @SubscribeEvent
    public void handleLivesOnDeath(LivingDeathEvent event) {
        // Deaths of other entities are ignored.
        if (event.getEntity() instanceof Player player) {
            SelveVikCapability.selveVikData(player.m_9236_(), (worldData) -> {
                PlayerData playerData = worldData.getPlayerByProfile(player.m_36316_());
                int lives = playerData.getRemainingLives();
                //Record how the current life ended
                if (lives > 0 && lives < 11) {
                    LifeData lifeData = playerData.getCurrentLife();
                    lifeData.setCauseOfDeath(TextUtils.causeOfDeath(event.getSource()));
                    lifeData.setDeathMessage(TextUtils.deathMessage(player));
                }

                //A visual lightning strike marks the death on the last life
                if (lives == 1) {
                    // lives still holds the count from before this death, so 1 means the final
                    // life is ending.
                    LightningBolt lightningBolt = EntityType.f_20465_.m_20615_(player.m_9236_());
                    if (lightningBolt != null) {
                        lightningBolt.m_20219_(Vec3.m_82539_(player.m_20183_()));
                        lightningBolt.m_20879_(player instanceof ServerPlayer ? (ServerPlayer) player : null);
                        lightningBolt.m_20874_(true);
                        player.m_9236_().m_7967_(lightningBolt);
                    }
                }

                //Each death adds a heart and uses up a life
                playerData.setCurrentHearts(playerData.getCurrentHearts() + 1);
                playerData.setRemainingLives(playerData.getRemainingLives() - 1);

                //Remember who died most recently
                worldData.setLatestDeath(player.m_6302_());
            });
        }
    }

    @SubscribeEvent
    public void handleLivesOnRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        SelveVikCapability.selveVikData(player.m_9236_(), (worldData) -> {
            PlayerData playerData = worldData.getPlayerByProfile(player.m_36316_());
            int lives = playerData.getRemainingLives();
            //Start a new life with the current heart count
            if (lives >= 0 && lives < 11) {
                LifeData lifeData = new LifeData(new CompoundTag());
                // The new life starts at 0 seconds with the heart count left by the death.
                lifeData.setHearts(playerData.getCurrentHearts());
                lifeData.setSecondsLiving(0);
                playerData.addFreshLife(lifeData);
                HealthUtils.setMaxHealth(player, lifeData.getHealth());
            }

            //If no lives remain, the player is put into spectator mode.
            if (lives == 0) {
                ((ServerPlayer) player).m_143403_(GameType.SPECTATOR);
            }
        });
    }

    /**
     * Each player tick adds to the current life's duration while the player is alive.
     */
    @SubscribeEvent
    public void handleTimeLiving(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Checking one phase counts each tick once, since the event fires for both START and END.
        if (event.phase == TickEvent.Phase.START) {
            SelveVikCapability.selveVikData(player.m_9236_(), (worldData) -> {
                PlayerData playerData = worldData.getPlayerByProfile(player.m_36316_());
                // Skips players whose records have not been created yet.
                if ((playerData != null) && (playerData.getCurrentLife() != null)) {
                    if (player.m_6084_()) {
                        playerData.getCurrentLife().tick();
                    }
                }
            });
        }
    }
}
