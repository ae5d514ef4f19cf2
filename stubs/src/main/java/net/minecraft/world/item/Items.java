// Stand-in of the Minecraft Forge server, for running the selvevik mod here; not the real host.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class Items {
    private static final Map<String, Item> BY_ID = new HashMap<>();

    public static final Item f_42615_ = item(new Item("written_book"));
    public static final Item f_42383_ = item(new Item("iron_sword"));
    public static final Item f_42385_ = item(new Item("iron_pickaxe"));
    public static final Item f_42386_ = item(new Item("iron_axe"));
    public static final Item f_42411_ = item(new Item("bow"));
    public static final Item f_42523_ = item(new Item("fishing_rod"));
    public static final Item f_42713_ = item(new Item("trident"));
    public static final Item f_42740_ = item(new Item("shield"));
    public static final Item f_42680_ = item(new Item("player_head"));
    public static final Item f_42408_ = item(new DyeableArmorItem("leather_chestplate"));
    public static final Item f_42462_ = item(new DyeableArmorItem("leather_leggings"));
    public static final Item f_42463_ = item(new DyeableArmorItem("leather_boots"));

    private static Item item(Item item) {
        BY_ID.put("minecraft:" + item, item);
        return item;
    }

    /**
     * An id not among these twelve gives null, while Minecraft's item registry falls back to air.
     */
    static Item byId(String id) { return BY_ID.get(id); }
}
