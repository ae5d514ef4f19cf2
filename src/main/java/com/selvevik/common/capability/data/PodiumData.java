/*
 * Describes a player's podium: the owning profile, a sign position and numbered pillar blocks,
 * each with its own UUID and position. Every value is optional in the tag. The constructors read
 * only keys that are present and write emits only what is set, so absent values stay null across a
 * round trip. Pillar blocks are stored under the PodiumPos key and kept in memory by their index.
 * StatueData adds two held items and an armor color to a pillar block, but the podium constructor
 * builds plain PillarBlockData, so those extra fields are not read back through it.
 */
package com.selvevik.common.capability.data;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.item.ItemStack;

public class PodiumData
{
    private GameProfile profile;
    private BlockPos signPos;
    /**
     * A HashMap keyed by pillar index, so write lists the blocks in no fixed order.
     */
    private final Map<Integer, PillarBlockData> pillarBlocks;

    public PodiumData(CompoundTag nbt)
    {
        this.pillarBlocks = new HashMap<>();
        if(nbt.m_128441_("Profile"))
        {
            this.profile = NbtUtils.m_129228_(nbt.m_128469_("Profile"));
        }
        if(nbt.m_128441_("SignPos"))
        {
            this.signPos = NbtUtils.m_129239_(nbt.m_128469_("SignPos"));
        }
        // Read from PodiumPos, the same key write uses for the pillar blocks.
        ListTag nbtPillarBlocks = nbt.m_128437_("PodiumPos", 10);
        for(var i = 0; i < nbtPillarBlocks.size(); i++)
        {
            PillarBlockData data = new PillarBlockData(nbtPillarBlocks.m_128728_(i));
            // A block with no Index key gets 0, and blocks sharing an index replace one another.
            this.pillarBlocks.put(data.getIndex(), data);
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

    public BlockPos getSignPos()
    {
        return signPos;
    }

    public void setSignPos(BlockPos signPos)
    {
        this.signPos = signPos;
    }

    public Map<Integer, PillarBlockData> getPillarBlocks()
    {
        return pillarBlocks;
    }

    public CompoundTag write(CompoundTag nbt)
    {
        if(this.profile != null)
        {
            nbt.m_128365_("Profile", NbtUtils.m_129230_(new CompoundTag(), profile));
        }
        if(this.signPos != null)
        {
            nbt.m_128365_("SignPos", NbtUtils.m_129224_(signPos));
        }
        // An empty map writes no key at all; reading that tag back gives an empty list and so the
        // same empty map.
        if(!this.pillarBlocks.isEmpty())
        {
            ListTag nbtPillarBlocks = new ListTag();
            for (var data : this.pillarBlocks.values())
            {
                nbtPillarBlocks.add(data.write(new CompoundTag()));
            }
            nbt.m_128365_("PodiumPos", nbtPillarBlocks);
        }

        return nbt;
    }

    public static class PillarBlockData
    {
        /**
         * Stays 0 unless the tag holds Index or create sets it.
         */
        private int index;
        private UUID uuid;
        private BlockPos pos;

        public PillarBlockData(CompoundTag nbt)
        {
            if(nbt.m_128441_("Index"))
            {
                this.index = nbt.m_128451_("Index");
            }
            if(nbt.m_128441_("UUID"))
            {
                this.uuid = nbt.m_128342_("UUID");
            }
            if(nbt.m_128441_("Pos"))
            {
                this.pos = NbtUtils.m_129239_(nbt.m_128469_("Pos"));
            }
        }

        public int getIndex()
        {
            return index;
        }

        public UUID getUuid()
        {
            return uuid;
        }

        public BlockPos getPos()
        {
            return pos;
        }

        public void setPos(BlockPos pos)
        {
            this.pos = pos;
        }

        /**
         * Sets all three fields at once, overwriting whatever the tag supplied.
         */
        public void create(int index, UUID uuid, BlockPos pos)
        {
            this.index = index;
            this.uuid = uuid;
            this.pos = pos;
        }

        public CompoundTag write(CompoundTag nbt)
        {
            // Index is written even when 0, unlike the optional UUID and position.
            nbt.m_128405_("Index", this.index);
            if(this.uuid != null)
            {
                nbt.m_128362_("UUID", this.uuid);
            }
            if(this.pos != null)
            {
                nbt.m_128365_("Pos", NbtUtils.m_129224_(this.pos));
            }
            return nbt;
        }
    }

    public static class StatueData extends PillarBlockData
    {
        private ItemStack mainHandItem;
        private ItemStack offHandItem;
        /**
         * Defaults to 0 when the tag lacks ArmorColor, and write always stores it, so a round trip
         * turns a missing color into 0.
         */
        private int color;

        public StatueData(CompoundTag nbt)
        {
            super(nbt);
            if(nbt.m_128441_("MainHandItem"))
            {
                this.mainHandItem = ItemStack.m_41712_(nbt.m_128469_("MainHandItem"));
            }
            if(nbt.m_128441_("OffHandItem"))
            {
                this.offHandItem = ItemStack.m_41712_(nbt.m_128469_("OffHandItem"));
            }
            if(nbt.m_128441_("ArmorColor"))
            {
                this.color = nbt.m_128451_("ArmorColor");
            }
        }

        public ItemStack getMainHandItem()
        {
            return mainHandItem;
        }

        public void setMainHandItem(ItemStack mainHandItem)
        {
            this.mainHandItem = mainHandItem;
        }

        public ItemStack getOffHandItem()
        {
            return offHandItem;
        }

        public void setOffHandItem(ItemStack offHandItem)
        {
            this.offHandItem = offHandItem;
        }

        public int getArmorColor()
        {
            return color;
        }

        public void setArmorColor(int color)
        {
            this.color = color;
        }

        public CompoundTag write(CompoundTag nbt)
        {
            // The base fields go into the same tag first, then the item and color keys are added
            // to it.
            super.write(nbt);
            if(mainHandItem != null)
            {
                // A null stack is skipped, so that field comes back null after a reload rather
                // than as an empty stack.
                nbt.m_128365_("MainHandItem", mainHandItem.m_41739_(new CompoundTag()));
            }
            if(offHandItem != null)
            {
                nbt.m_128365_("OffHandItem", offHandItem.m_41739_(new CompoundTag()));
            }
            nbt.m_128405_("ArmorColor", this.color);
            return nbt;
        }
    }
}
