/*
 * Fills one StoredWorldData by hand with a player, two lives, a podium with its statue entry and
 * the two headline names. The test writes this data to a compound, reads that compound into a
 * fresh instance, and checks that each value came back.
 */
package com.selvevik.common.capability;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.mojang.authlib.GameProfile;
import com.selvevik.common.capability.data.LifeData;
import com.selvevik.common.capability.data.PlayerData;
import com.selvevik.common.capability.data.PodiumData;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;

class StoredWorldDataTest {

    @Test
    void writeAndReadKeepPlayersLivesAndPodiums() {
        GameProfile alice = new GameProfile(UUID.randomUUID(), "Alice");
        StoredWorldData data = new StoredWorldData();
        PlayerData player = new PlayerData(new CompoundTag());
        player.setProfile(alice);
        player.setCurrentHearts(2);
        player.setRemainingLives(9);
        LifeData ended = new LifeData(new CompoundTag());
        // This life is stored under heart 1 with 75 seconds lived, which getSecondsLiving returns
        // after the round trip.
        ended.writeLife(1, 75);
        ended.setTimeLiving("1 minute");
        ended.setCauseOfDeath("Lava");
        ended.setDeathMessage("Alice died from lava");
        player.addFreshLife(ended);
        LifeData current = new LifeData(new CompoundTag());
        current.writeLife(2, 0);
        // A cause made of a single space is expected to read back as null, so the life reads as
        // having no cause of death.
        current.setCauseOfDeath(" ");
        player.addFreshLife(current);
        data.getPlayerData().put(alice, player);
        PodiumData podium = new PodiumData(new CompoundTag());
        podium.setProfile(alice);
        podium.setSignPos(new BlockPos(0, 65, -1));
        // Declared as PillarBlockData but built as StatueData and put under key 4, the statue's
        // entry.
        PodiumData.PillarBlockData pillar = new PodiumData.StatueData(new CompoundTag());
        UUID statue = UUID.randomUUID();
        pillar.create(4, statue, new BlockPos(0, 68, 0));
        podium.getPillarBlocks().put(4, pillar);
        data.getPodiumData().put(alice, podium);
        data.setOldestLiving("Alice");
        data.setLatestDeath("Bob");

        StoredWorldData read = new StoredWorldData();
        // The second instance starts empty, so every value checked below must come from the
        // compound that write returned.
        read.read(data.write());

        // The lookup uses a new GameProfile with the same id and name; record equality lets it
        // find the stored entry.
        PlayerData readPlayer = read.getPlayerByProfile(new GameProfile(alice.getId(), "Alice"));
        assertEquals(2, readPlayer.getCurrentHearts());
        assertEquals(9, readPlayer.getRemainingLives());
        assertEquals(75, readPlayer.getLife(1).getSecondsLiving());
        assertEquals("1 minute", readPlayer.getLife(1).getTimeLiving());
        assertEquals("Alice died from lava", readPlayer.getLife(1).getDeathMessage());
        assertNull(readPlayer.getCurrentLife().getCauseOfDeath());
        PodiumData readPodium = read.getPodiumByProfile(alice);
        assertEquals(new BlockPos(0, 65, -1), readPodium.getSignPos());
        assertEquals(statue, readPodium.getPillarBlocks().get(4).getUuid());
        assertEquals(new BlockPos(0, 68, 0), readPodium.getPillarBlocks().get(4).getPos());
        assertEquals("Alice", read.getOldestLiving());
        assertEquals("Bob", read.getLatestDeath());
    }
}
