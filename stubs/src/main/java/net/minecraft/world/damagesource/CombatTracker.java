// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

/** What killed a mob, for its plain death message. */
public record CombatTracker(LivingEntity mob, DamageSource source) {
    public Component m_19293_() {
        String name = mob.m_7755_().getString();
        return Component.m_237113_(source.m_7639_() != null
                ? name + " was slain by " + source.m_7639_().m_7755_().getString()
                : name + " died from " + source.type().id());
    }
}
