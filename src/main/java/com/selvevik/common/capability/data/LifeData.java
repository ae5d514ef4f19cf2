/*
 * Records one life of a player: a heart count, seconds survived, a text form of that time, and an
 * optional cause and message of death. The constructor reads these from a compound tag and write
 * stores them back, with the seconds kept under the TicksLiving key. tick advances the time by one
 * second for every twenty calls, while writeLife sets hearts and seconds directly.
 */
package com.selvevik.common.capability.data;

import com.selvevik.common.util.TextUtils;

import net.minecraft.nbt.CompoundTag;

import org.jetbrains.annotations.Nullable;

public class LifeData
{
    private int hearts;
    private int secondsLiving;
    /**
     * In-memory counter from 0 to 19; it is never read from or written to the tag.
     */
    private int tickCount;
    private String timeLiving;
    @Nullable
    private String causeOfDeath, deathMessage;

    public LifeData(CompoundTag nbt)
    {
        // Missing int keys read back as 0 and a missing TimeLiving as an empty string, so an empty
        // tag gives a life with zero hearts and zero seconds.
        hearts = nbt.m_128451_("Hearts");
        secondsLiving = nbt.m_128451_("TicksLiving");
        timeLiving = nbt.m_128461_("TimeLiving");
        // The death fields stay null unless their keys are present, and write produces those keys
        // only for non-blank text.
        if(nbt.m_128441_("CauseOfDeath"))
        {
            causeOfDeath = nbt.m_128461_("CauseOfDeath");
        }
        if(nbt.m_128441_("DeathMessage"))
        {
            deathMessage = nbt.m_128461_("DeathMessage");
        }
    }

    public int getHearts()
    {
        return hearts;
    }

    public void setHearts(int hearts)
    {
        this.hearts = hearts;
    }

    public int getHealth()
    {
        // Two health points per heart, so 10 hearts give 20.
        return hearts * 2;
    }

    public int getSecondsLiving()
    {
        return secondsLiving;
    }

    public void setSecondsLiving(int secondsLiving)
    {
        this.secondsLiving = secondsLiving;
    }

    public String getTimeLiving()
    {
        return timeLiving;
    }

    public void setTimeLiving(String timeLiving)
    {
        this.timeLiving = timeLiving;
    }

    /**
     * Called once per tick, so secondsLiving advances once per 20 calls: tickCount climbs from 0
     * to 19, and the 20th call advances it and resets. tickCount is not saved, so a partial count
     * is lost on reload.
     */
    public void tick()
    {
        if(tickCount == 19)
        {
            setSecondsLiving(getSecondsLiving() + 1);
            setTimeLiving(TextUtils.timeLiving(getSecondsLiving()));
            tickCount = 0;
        }
        else
        {
            tickCount++;
        }
    }

    @Nullable
    public String getCauseOfDeath()
    {
        return causeOfDeath;
    }

    public void setCauseOfDeath(@Nullable String causeOfDeath)
    {
        this.causeOfDeath = causeOfDeath;
    }

    @Nullable
    public String getDeathMessage()
    {
        return deathMessage;
    }

    public void setDeathMessage(@Nullable String deathMessage)
    {
        this.deathMessage = deathMessage;
    }

    /**
     * timeLiving is not refreshed here. It keeps its old text until tick() next advances
     * secondsLiving.
     */
    public void writeLife(int hearts, int seconds)
    {
        setHearts(hearts);
        setSecondsLiving(seconds);
    }

    public CompoundTag write(CompoundTag nbt)
    {
        nbt.m_128405_("Hearts", this.hearts);
        // Seconds go under TicksLiving, the same key the constructor reads back into
        // secondsLiving.
        nbt.m_128405_("TicksLiving", secondsLiving);
        nbt.m_128359_("TimeLiving", timeLiving);
        // Null or blank death text is left out entirely, so after a reload blank text comes back
        // as null.
        if(causeOfDeath != null && !causeOfDeath.isBlank())
        {
            nbt.m_128359_("CauseOfDeath", causeOfDeath);
        }
        if(deathMessage != null && !deathMessage.isBlank())
        {
            nbt.m_128359_("DeathMessage", deathMessage);
        }
        return nbt;
    }
}
