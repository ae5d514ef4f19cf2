/*
 * Holds the world record in memory and converts it to and from one compound tag. Players and
 * podiums live in hash maps keyed by game profile, and two strings hold the oldest living and
 * latest death entries; both strings start empty rather than null. write turns each map into a
 * list under its own key. read rebuilds entries from those lists into the existing maps, adding to
 * what is already there instead of clearing it first.
 */
package com.selvevik.common.capability;

import com.mojang.authlib.GameProfile;
import com.selvevik.common.capability.data.PlayerData;
import com.selvevik.common.capability.data.PodiumData;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class StoredWorldData implements IWorldData
{
    private String oldestLiving = "";
    private String latestDeath = "";
    private final Map<GameProfile, PlayerData> playerData = new HashMap<>();
    private final Map<GameProfile, PodiumData> podiumData = new HashMap<>();

    public StoredWorldData() { }

    public String getOldestLiving( )
    {
        return oldestLiving;
    }

    public void setOldestLiving(String oldestLiving)
    {
        this.oldestLiving = oldestLiving;
    }

    public String getLatestDeath()
    {
        return latestDeath;
    }

    public void setLatestDeath(String latestDeath)
    {
        this.latestDeath = latestDeath;
    }

    /**
     * Returns the live map, not a copy, so changes made through it change what write saves.
     */
    public Map<GameProfile, PlayerData> getPlayerData()
    {
        return playerData;
    }

    public PlayerData getPlayerByProfile(GameProfile profile)
    {
        // Returns null when the profile has no entry.
        return playerData.get(profile);
    }

    public boolean containsPlayer(GameProfile profile)
    {
        return this.playerData.containsKey(profile);
    }

    public Map<GameProfile, PodiumData> getPodiumData()
    {
        return podiumData;
    }

    public PodiumData getPodiumByProfile(GameProfile profile)
    {
        return podiumData.get(profile);
    }

    public boolean containsPodium(GameProfile profile)
    {
        return this.podiumData.containsKey(profile);
    }

    public CompoundTag write()
    {
        CompoundTag tag = new CompoundTag();
        var nbtPlayers = new ListTag();
        for(var data : this.getPlayerData().values())
        {
            nbtPlayers.add(data.write(new CompoundTag()));
        }
        tag.m_128365_("Players", nbtPlayers);
        var nbtPodiums = new ListTag();
        for(var data : this.getPodiumData().values())
        {
            // Null podium entries are left out of the list.
            if(data != null)
            {
                nbtPodiums.add(data.write(new CompoundTag()));
            }
        }
        tag.m_128365_("Podiums", nbtPodiums);
        tag.m_128359_("OldestLiving", this.oldestLiving);
        tag.m_128359_("LatestDeath", this.latestDeath);
        return tag;
    }

    public void read(CompoundTag nbt)
    {
        // Type 10 asks for a list of compound tags; a missing key or a list of another type gives
        // an empty list, so the loop does nothing.
        ListTag nbtPlayers = nbt.m_128437_("Players", 10);
        for (int i = 0; i < nbtPlayers.size(); i++)
        {
            PlayerData data = new PlayerData(nbtPlayers.m_128728_(i));
            // Entries are keyed by the profile stored inside each record, so records with equal
            // profiles collapse to the last one read.
            this.getPlayerData().put(data.getProfile(), data);
        }
        var nbtPodiums = nbt.m_128437_("Podiums", 10);
        for(int i = 0; i < nbtPodiums.size(); i++)
        {
            var data = new PodiumData(nbtPodiums.m_128728_(i));
            this.getPodiumData().put(data.getProfile(), data);
        }
        // A missing key reads back as an empty string, matching the field defaults.
        this.setOldestLiving(nbt.m_128461_("OldestLiving"));
        this.setLatestDeath(nbt.m_128461_("LatestDeath"));
    }
}
