/*
 * Handles the server-side display of the lives system: commands and the MOTD at startup, the
 * oldest-living record and tab list hearts on ticks, and remaining-lives notices around death and
 * respawn. Each handler reads or writes the shared world data through
 * SelveVikCapability.selveVikData, looking players up by their profile. Respawn shows a title, a
 * subtitle and a sound to the respawning player, while a death schedules a chat line for every
 * online player. Both read the remaining lives from PlayerData, and the death notice reads them
 * only when its timer fires.
 */
package com.selvevik.common.event;

import com.selvevik.common.capability.SelveVikCapability;
import com.selvevik.common.capability.data.PlayerData;
import com.selvevik.common.command.SelveVikCommands;
import com.selvevik.common.util.TextUtils;

import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.ChatFormatting;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ServerEvents {

    @SubscribeEvent
    public void handleServerStarting(ServerStartingEvent event) {
        // Commands are registered with the dispatcher taken from the server before the world data
        // is read for the MOTD.
        SelveVikCommands.registerCommands(event.getServer().m_129892_().m_82094_());
        // The MOTD is built from the world data of the level the server returns from m_129783_.
        SelveVikCapability.selveVikData(event.getServer().m_129783_(), (worldData) -> {
            //Sets the MOTD
            event.getServer().m_129989_(TextUtils.serverMOTD(worldData));
        });
    }

    @SubscribeEvent
    public void handleOldestLiving(TickEvent.LevelTickEvent event) {
        SelveVikCapability.selveVikData(event.level, (worldData) -> {
            // The oldest-living value is recomputed from the world data on every level tick.
            worldData.setOldestLiving(TextUtils.oldestLiving(worldData));
        });
    }

    /**
     * Refreshes every tab list name on each player tick so the displayed hearts stay current.
     */
    @SubscribeEvent
    public void handleTablistRefresh(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // A player with no server yields null here, and then nothing is refreshed.
        if (player.m_20194_() != null) {
            // Each player's tick refreshes all online players, so with 3 players online 9
            // refreshes happen per game tick.
            player.m_20194_().m_6846_().m_11314_().forEach(ServerPlayer::refreshTabListName);
        }
    }

    /**
     * Spectators are listed by name only; everyone else gets their hearts appended to their name.
     */
    @SubscribeEvent
    public void handleTablistNames(PlayerEvent.TabListNameFormat event) {
        Player player = event.getEntity();
        // The hearts text from TextUtils.tablistHearts is appended to a copy of the player's name
        // component.
        event.setDisplayName(player.m_5833_() ? player.m_7755_(): player.m_7755_().m_6881_().m_130946_(TextUtils.tablistHearts(player)));
    }

    @SubscribeEvent
    public void handleDisplayRemainingLives(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        SelveVikCapability.selveVikData(player.m_9236_(), (worldData) -> {
            // The lookup uses the same profile key that the login handler stores the player under.
            PlayerData playerData = worldData.getPlayerByProfile(player.m_36316_());
            //Only shown once a previous life has ended
            if (playerData.getPreviousLife() != null) {
                //If players have lives remaining, then it should display that they have lives remaining
                int lives = playerData.getRemainingLives();
                // The title follows the remaining count: 3 gives "3 lives remain", 1 gives "1 life
                // remains", and 0 or below gives "Eliminated".
                if (lives >= 2) {
                    SelveVikCommands.sendCommand(player.m_9236_(),
                            "/title " + player.m_6302_() + " title \"" + lives + " lives remain\"");
                }

                //If player has only 1 life left, give a "special" message
                else if (lives == 1) {
                    SelveVikCommands.sendCommand(player.m_9236_(),
                            "/title " + player.m_6302_() + " title \"1 life remains\"");
                }
                else {
                    SelveVikCommands.sendCommand(player.m_9236_(),
                            "/title " + player.m_6302_() + " title \"Eliminated\"");
                }

                // The subtitle shows how long the life that just ended lasted, taken from
                // getTimeLiving on the previous life.
                SelveVikCommands.sendCommand(player.m_9236_(),
                        "/title " + player.m_6302_()
                                + " subtitle " + "\"You lasted " + playerData.getPreviousLife().getTimeLiving() + "\"");

                // The sound plays at the respawn position in the ambient category with volume and
                // pitch both 1.
                player.m_9236_().m_5594_(null, player.m_20183_(),
                        SoundEvents.f_11894_, SoundSource.AMBIENT, 1f, 1f);
            }
        });
    }

    @SubscribeEvent
    public void handleRemainingLivesMessage(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            SelveVikCapability.selveVikData(player.m_9236_(), (worldData) -> {
                PlayerData playerData = worldData.getPlayerByProfile(player.m_36316_());
                // With no server, no online players are notified.
                if (player.m_20194_() != null) {
                    player.m_20194_().m_6846_().m_11314_().forEach((onlinePlayer) -> {
                        // A separate Timer is created for each online player, and each one sends a
                        // single message.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Lives are read when the timer fires 7 milliseconds after
                                // scheduling, not when the death event arrives, so any change made
                                // to the count in that window is what gets announced.
                                int lives = playerData.getRemainingLives();
                                if (lives >= 2) {
                                    onlinePlayer.m_213846_(player.m_5446_().m_6881_()
                                            .m_130946_(" has " + lives + " lives remaining . . .").m_130940_(ChatFormatting.RED));
                                }
                                else if (lives == 1) {
                                    onlinePlayer.m_213846_(player.m_5446_().m_6881_()
                                            .m_130946_(" has one life remaining!").m_130940_(ChatFormatting.RED));
                                }
                                else {
                                    onlinePlayer.m_213846_(player.m_5446_().m_6881_()
                                            .m_130946_(" has been eliminated!").m_130940_(ChatFormatting.RED));
                                }
                                //One-shot timer: stop its thread once the message is sent
                                timer.cancel();
                            }
                        }, 7);
                    });
                }
            });
        }
    }
}
