// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static final Direction[] BY_YAW = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};

    private final String type;
    private final Level level;
    private final RandomSource random = new RandomSource();
    /** What the host would only draw or simulate (flags, poses), kept so that look shows it. */
    protected final Map<String, Object> settings = new TreeMap<>();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot;
    private Component customName;
    private boolean removed;

    public Entity(String type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }

    public MinecraftServer m_20194_() { return level.m_7654_(); }

    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public double m_20185_() { return x; }

    public double m_20189_() { return z; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6027_(double x, double y, double z) { m_6034_(x, y, z); }

    public void m_20219_(Vec3 pos) { m_6034_(pos.x(), pos.y(), pos.z()); }

    public UUID m_20148_() { return uuid; }

    public void m_20084_(UUID uuid) { this.uuid = uuid; }

    /**
     * In this stub the flag is only recorded in settings, while in Minecraft it makes the entity
     * ignore most damage.
     */
    public void m_20331_(boolean invulnerable) { settings.put("Invulnerable", invulnerable); }

    public void m_20242_(boolean noGravity) { settings.put("NoGravity", noGravity); }

    public void m_146922_(float yRot) { this.yRot = yRot; }

    public void m_146926_(float xRot) { settings.put("XRot", xRot); }

    /** The horizontal facing of the yaw: 0 south, 90 west, 180 north, 270 east. */
    public Direction m_6350_() { return BY_YAW[Math.floorMod(Math.round(yRot / 90F), 4)]; }

    public void m_6593_(Component name) { customName = name; }

    public void m_20340_(boolean visible) { settings.put("CustomNameVisible", visible); }

    public void m_6074_() {
        removed = true;
        level.entities.remove(uuid);
    }

    public boolean m_6084_() { return !removed; }

    public boolean m_5833_() { return false; }

    /**
     * Without a custom name this gives the plain type id, where Minecraft gives the entity type's
     * translated description.
     */
    public Component m_7755_() { return Component.m_237113_(customName != null ? customName.getString() : type); }

    public Component m_5446_() { return m_7755_(); }

    public String m_6302_() { return uuid.toString(); }

    public RandomSource m_217043_() { return random; }

    @Override
    public String toString() {
        return type + " \"" + m_7755_().getString() + "\" at " + x + " " + y + " " + z + " yaw " + yRot + " " + settings;
    }
}
