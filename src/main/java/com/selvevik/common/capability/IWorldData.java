/*
 * Declares the world-wide state the capability exposes: two strings for the oldest living and
 * latest death entries, and maps of player and podium records keyed by game profile.
 */
package com.selvevik.common.capability;

import com.mojang.authlib.GameProfile;
import com.selvevik.common.capability.data.PlayerData;
import com.selvevik.common.capability.data.PodiumData;

import java.util.Map;

public interface IWorldData
{
    String getOldestLiving();

    void setOldestLiving(String oldestLiving);

    String getLatestDeath();

    void setLatestDeath(String latestDeath);

    Map<GameProfile, PlayerData> getPlayerData();

    PlayerData getPlayerByProfile(GameProfile profile);

    boolean containsPlayer(GameProfile profile);

    Map<GameProfile, PodiumData> getPodiumData();

    PodiumData getPodiumByProfile(GameProfile profile);

    boolean containsPodium(GameProfile profile);
}
