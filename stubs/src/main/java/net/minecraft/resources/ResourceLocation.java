// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    @Override
    public String toString() { return namespace + ":" + path; }
}
