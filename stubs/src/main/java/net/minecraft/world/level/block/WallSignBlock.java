// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.level.block;

public class WallSignBlock extends Block {
    /** The name of the facing property, set with BlockState.m_61124_. */
    public static final String f_58064_ = "facing";

    public WallSignBlock(String id) { super(id); }
}
