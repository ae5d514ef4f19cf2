/*
 * Checks three TextUtils helpers with no running server: the cause-of-death label for a damage
 * source, the wording of a lifetime in seconds, and the tab-list heart string.
 */
package com.selvevik.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;

import org.junit.jupiter.api.Test;

class TextUtilsTest {
    /**
     * This player is the killer in the first check and the source of hearts in the last.
     */
    private final ServerPlayer bob = new ServerPlayer(new ServerLevel(null), new GameProfile(UUID.randomUUID(), "Bob"));

    @Test
    void causeOfDeathPrefersTheKillerThenTheTypeLabel() {
        // With Bob as the causing entity, his name wins over the lava label.
        assertEquals("Bob", TextUtils.causeOfDeath(new DamageSource(DamageTypes.f_268546_, bob)));
        assertEquals("Lava", TextUtils.causeOfDeath(new DamageSource(DamageTypes.f_268546_, null)));
        assertEquals("Kinetic Energy", TextUtils.causeOfDeath(new DamageSource(DamageTypes.f_268576_, null)));
        // A damage type with no known label gives Something.
        assertEquals("Something", TextUtils.causeOfDeath(new DamageSource(new ResourceKey("generic"), null)));
    }

    @Test
    void timeLivingCountsSecondsWithSingulars() {
        assertEquals("1 second", TextUtils.timeLiving(1));
        assertEquals("59 seconds", TextUtils.timeLiving(59));
        assertEquals("1 minute", TextUtils.timeLiving(60));
        // 3599 seconds is 59 minutes 59 seconds, and only the largest whole unit is kept.
        assertEquals("59 minutes", TextUtils.timeLiving(3599));
        assertEquals("1 hour", TextUtils.timeLiving(3600));
        assertEquals("2 hours", TextUtils.timeLiving(7200));
    }

    @Test
    void tablistHeartsShowFullAndEmptyHearts() {
        assertEquals(" \u00a77(\u00a70" + "\u2764".repeat(10) + "\u00a78\u00a77)", TextUtils.tablistHearts(bob));
        bob.m_21153_(9);
        // With 9 health out of 20, the string shows 5 full and 5 empty hearts, so a half heart
        // counts as full.
        assertEquals(" \u00a77(\u00a70" + "\u2764".repeat(5) + "\u00a78" + "\u2764".repeat(5) + "\u00a77)", TextUtils.tablistHearts(bob));
    }
}
