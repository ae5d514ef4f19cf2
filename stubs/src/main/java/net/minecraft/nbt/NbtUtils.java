// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class NbtUtils {
    /** Null for a tag that holds no profile. */
    public static GameProfile m_129228_(CompoundTag tag) {
        return tag.m_128441_("Id") ? new GameProfile(tag.m_128342_("Id"), tag.m_128461_("Name")) : null;
    }

    public static CompoundTag m_129230_(CompoundTag tag, GameProfile profile) {
        tag.m_128362_("Id", profile.getId());
        tag.m_128359_("Name", profile.getName());
        return tag;
    }

    public static BlockPos m_129239_(CompoundTag tag) {
        return new BlockPos(tag.m_128451_("X"), tag.m_128451_("Y"), tag.m_128451_("Z"));
    }

    public static CompoundTag m_129224_(BlockPos pos) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("X", pos.x());
        tag.m_128405_("Y", pos.y());
        tag.m_128405_("Z", pos.z());
        return tag;
    }

    public static CompoundTag m_129202_(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", state.toString());
        return tag;
    }
}
