// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.core;

public enum Direction {
    NORTH(0, -1), SOUTH(0, 1), WEST(-1, 0), EAST(1, 0);

    public final int stepX, stepZ;

    Direction(int stepX, int stepZ) {
        this.stepX = stepX;
        this.stepZ = stepZ;
    }

    /** The constants stand in opposite pairs. */
    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
}
