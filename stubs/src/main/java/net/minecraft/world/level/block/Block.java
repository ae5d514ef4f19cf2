// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String id;

    public Block(String id) { this.id = id; }

    public BlockState m_49966_() { return new BlockState(this, Map.of()); }

    @Override
    public String toString() { return id; }
}
