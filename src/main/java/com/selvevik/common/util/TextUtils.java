/*
 * Builds display strings from world and player state: an oldest-living name from IWorldData player
 * data, a two-line coloured server MOTD, a coarse age text, a death-cause label and heart symbols.
 * tablistHearts and signHearts both take a colour from the shared formatting table, indexed by
 * health, and draw their hearts through symbol. Every member is static, and the only shared state
 * is that constant table, so the calls can come in any order.
 */
package com.selvevik.common.util;

import com.selvevik.common.capability.IWorldData;

import java.util.Comparator;

import net.minecraft.ChatFormatting;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TextUtils {

    /**
     * Indexed as (value / 2) - 1, so only values 2 through 23 give a valid index: 2 gives RED at
     * index 0, and 22 or 23 gives GRAY at index 10.
     */
    private static final ChatFormatting[] formatting = new ChatFormatting[] {
            ChatFormatting.RED,
            ChatFormatting.BLUE,
            ChatFormatting.DARK_GREEN,
            ChatFormatting.GOLD,
            ChatFormatting.LIGHT_PURPLE,
            ChatFormatting.DARK_PURPLE,
            ChatFormatting.YELLOW,
            ChatFormatting.DARK_AQUA,
            ChatFormatting.GREEN,
            ChatFormatting.BLACK,
            ChatFormatting.GRAY
    };

    /**
     * Entries with no current life are skipped, the longest life wins, and an empty result
     * yields "".
     */
    public static String oldestLiving(IWorldData data) {
        return data.getPlayerData().values().stream()
                .filter(playerData -> playerData.getCurrentLife() != null)
                .max(Comparator.comparingLong(playerData -> playerData.getCurrentLife().getSecondsLiving()))
                .map(playerData -> playerData.getProfile().getName())
                .orElse("");
    }

    /**
     * Reads the oldest-living and latest-death values already stored in data rather than
     * recomputing them with oldestLiving.
     */
    public static String serverMOTD(IWorldData data) {
        // padding shifts each MOTD line to the right
        String padding = "              ";
        // The newline splits the MOTD into two lines, each with its own label colour, then the
        // padding, then the value in GRAY.
        return String.format("%s%sOldest Living: %s%s\n%s%sLatest Death: %s%s",
                ChatFormatting.GREEN, padding, ChatFormatting.GRAY, data.getOldestLiving(),
                ChatFormatting.RED, padding, ChatFormatting.GRAY, data.getLatestDeath()
        );
    }

    /**
     * Only the largest fitting whole unit is kept and the rest is truncated: 59 gives "59
     * seconds", 61 gives "1 minute", 3599 gives "59 minutes" and 7300 gives "2 hours"; negative
     * input falls into the seconds branch.
     */
    public static String timeLiving(int secondsLiving) {
        if (secondsLiving < 60) {
            return secondsLiving + (secondsLiving == 1 ? " second" : " seconds");
        }
        if (secondsLiving < 3600) {
            int minutesLiving = secondsLiving / 60;
            return minutesLiving + (minutesLiving == 1 ? " minute" : " minutes");
        }
        int hoursLiving = secondsLiving / 3600;
        return hoursLiving + (hoursLiving == 1 ? " hour" : " hours");
    }

    /**
     * A source whose m_7639_() is a LivingEntity is labelled with that entity's m_7755_() text;
     * any other source is matched against damage-type keys.
     */
    public static String causeOfDeath(DamageSource source) {
        if (source.m_7639_() instanceof LivingEntity) {
            return source.m_7639_().m_7755_().getString();
        }
        // Checks run top to bottom and the first m_276093_ match returns, so several keys can
        // share one label, such as "Magic", "Fireball" or "Explosion".
        if (source.m_276093_(DamageTypes.f_268631_)) return "Flames";
        if (source.m_276093_(DamageTypes.f_268450_)) return "Lightning";
        if (source.m_276093_(DamageTypes.f_268468_)) return "Burning";
        if (source.m_276093_(DamageTypes.f_268546_)) return "Lava";
        if (source.m_276093_(DamageTypes.f_268434_)) return "Magma";
        if (source.m_276093_(DamageTypes.f_268612_)) return "Suffocation";
        if (source.m_276093_(DamageTypes.f_268613_)) return "Cramming";
        if (source.m_276093_(DamageTypes.f_268722_)) return "Drowning";
        if (source.m_276093_(DamageTypes.f_268441_)) return "Starvation";
        if (source.m_276093_(DamageTypes.f_268585_)) return "Cactus";
        if (source.m_276093_(DamageTypes.f_268671_)) return "Falling";
        if (source.m_276093_(DamageTypes.f_268576_)) return "Kinetic Energy";
        if (source.m_276093_(DamageTypes.f_268724_)) return "Void";
        if (source.m_276093_(DamageTypes.f_268515_)) return "Magic";
        if (source.m_276093_(DamageTypes.f_268530_)) return "Magic";
        if (source.m_276093_(DamageTypes.f_268493_)) return "Withering";
        if (source.m_276093_(DamageTypes.f_268641_)) return "Wither Skull";
        if (source.m_276093_(DamageTypes.f_268482_)) return "Dragon Breath";
        if (source.m_276093_(DamageTypes.f_268752_)) return "Drying Out";
        if (source.m_276093_(DamageTypes.f_268469_)) return "Berry Bush";
        if (source.m_276093_(DamageTypes.f_268444_)) return "Freezing";
        if (source.m_276093_(DamageTypes.f_268526_)) return "Falling Anvil";
        if (source.m_276093_(DamageTypes.f_268659_)) return "Falling Block";
        if (source.m_276093_(DamageTypes.f_268513_)) return "Falling Stalactite";
        if (source.m_276093_(DamageTypes.f_268656_)) return "Bee Sting";
        if (source.m_276093_(DamageTypes.f_268679_)) return "Sonic Boom";
        if (source.m_276093_(DamageTypes.f_268440_)) return "Thorns";
        if (source.m_276093_(DamageTypes.f_286973_)) return "Border";
        if (source.m_276093_(DamageTypes.f_268714_)) return "Trident";
        if (source.m_276093_(DamageTypes.f_268428_)) return "Fireworks";
        if (source.m_276093_(DamageTypes.f_268684_)) return "Fireball";
        if (source.m_276093_(DamageTypes.f_268556_)) return "Fireball";
        if (source.m_276093_(DamageTypes.f_268565_)) return "Explosion";
        if (source.m_276093_(DamageTypes.f_268448_)) return "Explosion";
        if (source.m_276093_(DamageTypes.f_268650_)) return "Explosion";

        // Fallback for any source that matches no key listed above.
        return "Something";
    }

    public static String deathMessage(Player player) {
        return player.m_21231_().m_19293_().getString();
    }

    public static String tablistHearts(Player player) {

        // Both float readings become ints through Mth.m_14167_ before the colour and heart counts
        // are worked out.
        int maxHealth = Mth.m_14167_(player.m_21233_());
        int curHealth = Mth.m_14167_(player.m_21223_());

        // A maximum above 20 is always RED; otherwise the table gives, for example, BLACK for 20
        // (index 9) and LIGHT_PURPLE for 10 (index 4).
        ChatFormatting color = maxHealth > 20 ? ChatFormatting.RED : formatting[(maxHealth / 2) - 1];
        // Gray parentheses wrap the current hearts in the chosen colour, followed by the remaining
        // hearts in DARK_GRAY, derived from Mth.m_14143_(maxHealth - curHealth) minus 1.
        return String.format(" %s(%s%s%s%s%s)", ChatFormatting.GRAY, color, symbol(curHealth), ChatFormatting.DARK_GRAY,
                symbol(Mth.m_14143_(maxHealth - curHealth) - 1), ChatFormatting.GRAY
        );
    }

    /**
     * Produces a JSON text component whose colour comes from m_126666_ of the table entry; for 6
     * hearts that is DARK_GREEN (index 2) around three symbols.
     */
    public static String signHearts(int hearts) {
        return "{\"text\":\"" + symbol(hearts)
                + "\",\"color\":\"" + formatting[(hearts / 2) - 1].m_126666_() + "\"}";
    }

    /**
     * Odd counts round up, so 5 and 6 both give three symbols and 0 gives "". At 22 or more the
     * skull replaces the heart, and inputs of -3 or lower make repeat throw
     * IllegalArgumentException.
     */
    public static String symbol(int hearts) {
        return (hearts < 22 ? "❤" : "☠").repeat((hearts + 1) / 2);
    }
}
