// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int m_123341_() { return x; }

    public int m_123342_() { return y; }

    public int m_123343_() { return z; }

    public BlockPos m_7494_() { return m_6630_(1); }

    public BlockPos m_6630_(int blocks) { return new BlockPos(x, y + blocks, z); }

    public BlockPos m_121945_(Direction direction) {
        return new BlockPos(x + direction.stepX, y, z + direction.stepZ);
    }

    @Override
    public String toString() { return x + " " + y + " " + z; }
}
