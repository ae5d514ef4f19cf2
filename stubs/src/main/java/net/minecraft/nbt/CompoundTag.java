// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Named tags; an absent key reads as "", 0 or an empty tag. */
public class CompoundTag implements Tag {
    private record UUIDTag(UUID id) implements Tag {
        @Override
        public String toString() { return id.toString(); }
    }

    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag m_128423_(String key) { return tags.get(key); }

    public Tag m_128365_(String key, Tag value) { return tags.put(key, value); }

    public void m_128359_(String key, String value) { tags.put(key, StringTag.m_129297_(value)); }

    public void m_128405_(String key, int value) { tags.put(key, new IntTag(value)); }

    public void m_128362_(String key, UUID value) { tags.put(key, new UUIDTag(value)); }

    public String m_128461_(String key) { return tags.get(key) instanceof StringTag tag ? tag.value() : ""; }

    public int m_128451_(String key) { return tags.get(key) instanceof IntTag tag ? tag.value() : 0; }

    public UUID m_128342_(String key) { return ((UUIDTag) tags.get(key)).id(); }

    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    /** The list under the key; type 10, compounds, is the only one asked for. */
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag tag ? tag : new ListTag(); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    public void m_128473_(String key) { tags.remove(key); }

    @Override
    public String toString() { return tags.toString(); }
}
