// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.level.block.state;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block, Map<String, String> properties) {
    public BlockState m_61124_(String property, Object value) {
        Map<String, String> changed = new TreeMap<>(properties);
        changed.put(property, value.toString().toLowerCase(Locale.ROOT));
        return new BlockState(block, changed);
    }

    @Override
    public String toString() { return "minecraft:" + block + (properties.isEmpty() ? "" : properties); }
}
