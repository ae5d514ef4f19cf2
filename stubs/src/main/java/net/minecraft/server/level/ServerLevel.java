// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server) { super(server); }

    public Entity m_8791_(UUID uuid) { return entities.get(uuid); }
}
