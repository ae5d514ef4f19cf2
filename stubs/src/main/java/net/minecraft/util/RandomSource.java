// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public int m_188503_(int bound) { return nextInt(bound); }

    public double m_188500_() { return nextDouble(); }

    public boolean m_188499_() { return nextBoolean(); }
}
