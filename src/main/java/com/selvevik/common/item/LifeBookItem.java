package com.selvevik.common.item;

import com.selvevik.common.capability.data.LifeData;
import com.selvevik.common.capability.data.PlayerData;
import com.selvevik.common.util.TextUtils;

import java.util.Objects;

import net.minecraft.nbt.StringTag;

/**
 * Writes the pages of a book of lives. Page p holds the lives stored under hearts 3p - 2 to 3p, so
 * the pages unlock at 1, 4, 7 and 10 hearts, as ItemEvents adds them.
 */
public class LifeBookItem {

    /**
     * One page, a JSON text component: for each life its hearts, how long it lasted and, once it has
     * ended, its cause of death, with the death message shown on hover.
     */
    public StringTag addPageEntry(PlayerData playerData, int page) {
        StringBuilder json = new StringBuilder("[\"\"");
        for (LifeData life : playerData.getLives().values()) {
            if (life.getHearts() > 3 * page - 3 && life.getHearts() <= 3 * page) {
                json.append(",").append(TextUtils.signHearts(life.getHealth()))
                        .append(",{\"text\":\" ").append(escape(life.getTimeLiving())).append("\\n\"}");
                if (life.getCauseOfDeath() != null) {
                    json.append(",{\"text\":\"").append(escape(life.getCauseOfDeath()))
                            .append("\\n\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":\"")
                            .append(escape(Objects.toString(life.getDeathMessage(), ""))).append("\"}}");
                }
            }
        }
        return StringTag.m_129297_(json.append("]").toString());
    }


    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
