// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.Rotations;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Each flag and pose is only stored in settings, while Minecraft keeps them in synced entity data
 * that clients render.
 */
public class ArmorStand extends LivingEntity {
    public ArmorStand(Level level) { super("armor_stand", level); }

    public void m_31675_(boolean showArms) { settings.put("ShowArms", showArms); }

    public void m_31678_(boolean noBasePlate) { settings.put("NoBasePlate", noBasePlate); }

    public void m_31597_(Rotations pose) { settings.put("Head", pose); }

    public void m_31616_(Rotations pose) { settings.put("Body", pose); }

    public void m_31623_(Rotations pose) { settings.put("LeftArm", pose); }

    public void m_31628_(Rotations pose) { settings.put("RightArm", pose); }

    public void m_31639_(Rotations pose) { settings.put("LeftLeg", pose); }

    public void m_31651_(Rotations pose) { settings.put("RightLeg", pose); }
}
