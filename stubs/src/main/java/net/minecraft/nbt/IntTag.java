// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    @Override
    public String toString() { return String.valueOf(value); }
}
