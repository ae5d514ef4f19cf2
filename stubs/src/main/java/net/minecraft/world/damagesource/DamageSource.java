// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

/** A damage type and the entity that dealt it, null when none did. */
public record DamageSource(ResourceKey type, Entity killer) {
    public Entity m_7639_() { return killer; }

    public boolean m_276093_(ResourceKey key) { return type.equals(key); }
}
