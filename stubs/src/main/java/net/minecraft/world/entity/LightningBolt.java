// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(Level level) { super("lightning_bolt", level); }

    public void m_20879_(ServerPlayer cause) { settings.put("Cause", cause == null ? "none" : cause.m_6302_()); }

    public void m_20874_(boolean visualOnly) { settings.put("VisualOnly", visualOnly); }
}
