// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/** Blocks by position, entities by UUID, and the capabilities attached to the level. */
public class Level {
    public final boolean f_46443_ = false;
    public final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    public final Map<UUID, Entity> entities = new LinkedHashMap<>();
    public final Map<ResourceLocation, ICapabilityProvider> capabilities = new LinkedHashMap<>();
    private final MinecraftServer server;
    private final RandomSource random = new RandomSource();

    public Level(MinecraftServer server) { this.server = server; }

    public MinecraftServer m_7654_() { return server; }

    /**
     * The flags are ignored and the state is simply stored, while Minecraft uses them to choose
     * neighbour updates and client sync.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean moving) { return blocks.remove(pos) != null; }

    /**
     * This always succeeds and replaces any entity under the same UUID, while a Minecraft server
     * refuses an entity whose UUID is already in use and returns false.
     */
    public boolean m_7967_(Entity entity) {
        entities.put(entity.m_20148_(), entity);
        if (entity instanceof LightningBolt) System.out.println("[server] lightning strikes: " + entity);
        return true;
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println("[server] sound " + sound.id() + " (" + source + ") at " + pos);
    }

    public RandomSource m_213780_() { return random; }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> optional = provider.getCapability(capability, null);
            if (optional.isPresent()) return optional;
        }
        return LazyOptional.empty();
    }
}
