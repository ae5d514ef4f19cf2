// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new);
    public static final EntityType<ArmorStand> f_20529_ = new EntityType<>(ArmorStand::new);

    private final Function<Level, T> factory;

    private EntityType(Function<Level, T> factory) { this.factory = factory; }

    public T m_20615_(Level level) { return factory.apply(level); }

    /** The entity that the tag's "id" names; of those built from tags the stand-in knows falling blocks. */
    public static Optional<Entity> m_20642_(CompoundTag tag, Level level) {
        if (!tag.m_128461_("id").equals("minecraft:falling_block")) return Optional.empty();
        Entity entity = new Entity("falling_block", level);
        entity.settings.put("BlockState", tag.m_128469_("BlockState").m_128461_("Name"));
        return Optional.of(entity);
    }
}
