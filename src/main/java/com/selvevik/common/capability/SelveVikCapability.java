/*
 * Registers a Forge capability that holds world data and attaches a new provider to every level as
 * it is created. Each provider owns one StoredWorldData and passes NBT saving and loading to it.
 * Callers reach the shared copy through selveVikData, which looks the capability up on the
 * server's overworld. The action runs only when that lookup gives a level and the capability is
 * present there.
 */
package com.selvevik.common.capability;

import com.selvevik.SelveVik;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.util.NonNullConsumer;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Every Level gets its own StoredWorldData. Only the one reached through selveVikData is shared.
 */
@Mod.EventBusSubscriber(modid = "selvevik", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SelveVikCapability implements ICapabilitySerializable<CompoundTag>
{
    /**
     * Resolved from the type token, but it cannot be used until register below adds IWorldData
     * during the capabilities event.
     */
    public static final Capability<IWorldData> WORLD_DATA = CapabilityManager.get(new CapabilityToken<>() {});

    private final StoredWorldData instance;
    /**
     * Built once, so every getCapability call returns the same optional around the same instance.
     */
    private final LazyOptional<IWorldData> optional;

    public SelveVikCapability()
    {
        instance = new StoredWorldData();
        optional = LazyOptional.of(() -> instance);
    }


    @SuppressWarnings("unchecked")
    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
    {
        // Capabilities are single objects, so identity comparison is enough; any other capability,
        // on any side, gets an empty optional.
        if(cap == WORLD_DATA) return optional.cast();
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT()
    {
        // The tag layout is defined entirely by StoredWorldData.write and read.
        return instance.write();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt)
    {
        instance.read(nbt);
    }

    @SubscribeEvent
    public static void register(RegisterCapabilitiesEvent e)
    {
        e.register(IWorldData.class);
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Level> e)
    {
        // Attached to every level, not only the one selveVikData reads.
        e.addCapability(SelveVik.modLoc("data"), new SelveVikCapability());
    }

    // The shared world data lives on the server's overworld
    public static void selveVikData(Level level, NonNullConsumer<IWorldData> action)
    {
        // If this lookup returns null, the action is skipped; ifPresent also skips it when the
        // capability is absent.
        if(level.m_7654_() != null)
            level.m_7654_().m_129783_().getCapability(WORLD_DATA).ifPresent(action);
    }
}
