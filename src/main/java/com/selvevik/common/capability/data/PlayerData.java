/*
 * Keeps one player's record: the profile, the current heart count, the remaining lives and every
 * life, keyed by its heart count. Lives are held in a TreeMap, so write lists them in ascending
 * heart order, and the constructor rebuilds the map from that list. getCurrentLife and
 * getPreviousLife use currentHearts and one less as keys, so they only find a life stored under
 * that exact count.
 */
package com.selvevik.common.capability.data;

import com.mojang.authlib.GameProfile;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;

public class PlayerData
{
    private GameProfile profile;
    private int currentHearts;
    private int remainingLives;
    private final Map<Integer, LifeData> lives;

    public PlayerData(CompoundTag nbt)
    {
        lives = new TreeMap<>();
        this.profile = NbtUtils.m_129228_(nbt.m_128469_("Profile"));
        this.currentHearts = nbt.m_128451_("CurrentHearts");
        this.remainingLives = nbt.m_128451_("RemainingLives");
        ListTag nbtLives = nbt.m_128437_("Lives", 10);
        for(int j = 0; j < nbtLives.size(); j++)
        {
            LifeData data = new LifeData(nbtLives.m_128728_(j));
            // Lives with the same heart count collapse to the last one read.
            this.lives.put(data.getHearts(), data);
        }
    }

    public GameProfile getProfile()
    {
        return profile;
    }

    public void setProfile(GameProfile profile)
    {
        this.profile = profile;
    }

    public int getCurrentHearts()
    {
        return currentHearts;
    }

    public void setCurrentHearts(int currentHearts)
    {
        this.currentHearts = currentHearts;
    }

    public int getRemainingLives()
    {
        return remainingLives;
    }

    public void setRemainingLives(int remainingLives)
    {
        this.remainingLives = remainingLives;
    }

    public void syncRemainingLives(int hearts)
    {
        // 10 hearts gives 1, 1 heart gives 10, 0 hearts gives 11.
        this.remainingLives = 11 - hearts;
    }

    public Map<Integer, LifeData> getLives()
    {
        return lives;
    }

    public LifeData getLife(int hearts)
    {
        // Returns null when no life is stored under that count.
        return lives.get(hearts);
    }

    public LifeData getPreviousLife()
    {
        // With currentHearts at 5 this looks up key 4; at 0 it looks up -1, which finds a life
        // only if one was stored with -1 hearts.
        return this.getLife(getCurrentHearts() - 1);
    }

    public LifeData getCurrentLife()
    {
        return this.getLife(getCurrentHearts());
    }

    public void addFreshLife(LifeData data)
    {
        // Replaces any life already stored under the same heart count.
        this.lives.put(data.getHearts(), data);
    }

    public CompoundTag write(CompoundTag nbt)
    {
        nbt.m_128365_("Profile", NbtUtils.m_129230_(new CompoundTag(), this.getProfile()));
        nbt.m_128405_("CurrentHearts", this.getCurrentHearts());
        nbt.m_128405_("RemainingLives", this.getRemainingLives());
        var nbtLives = new ListTag();
        for(LifeData data : this.lives.values())
        {
            nbtLives.add(data.write(new CompoundTag()));
        }
        nbt.m_128365_("Lives", nbtLives);
        return nbt;
    }
}
