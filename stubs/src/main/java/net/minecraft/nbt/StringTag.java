// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) { return new StringTag(value); }

    @Override
    public String toString() { return '"' + value + '"'; }
}
