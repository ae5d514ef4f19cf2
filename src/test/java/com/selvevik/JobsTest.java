/*
 * Drives the mod end to end through a server built over a temporary world folder: console lines go
 * in through Main.handle, and each test checks the captured output, the world data read through
 * SelveVikCapability, or the blocks and entities in the server's level. Output is redirected to a
 * buffer before the server is built, so start-up output is captured too, and the original stream
 * is restored after each test. Players and podiums are found by name through the server's profile
 * lookup.
 */
package com.selvevik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.selvevik.common.capability.IWorldData;
import com.selvevik.common.capability.SelveVikCapability;
import com.selvevik.common.capability.data.PlayerData;
import com.selvevik.common.capability.data.PodiumData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallSignBlock;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test a job of shared/jobs.md: each starts the stand-in server, which loads the mod through
 * mods.toml, and drives it with console lines.
 */
class JobsTest {
    /**
     * JUnit gives each test a fresh empty folder, so no world data carries over between tests.
     */
    @TempDir
    File world;
    /**
     * Collects everything printed: run clears it on each call, while await keeps reading it as
     * timer output arrives.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream console = System.out;
    private MinecraftServer server;

    @BeforeEach
    void start() throws Exception {
        // Redirected before the server is built, because the start-up lines that the first test
        // checks are printed while the server is constructed.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        server = new MinecraftServer(world);
    }

    @AfterEach
    void restore() {
        System.setOut(console);
    }

    /** Runs console lines and returns what they printed. */
    private String run(String... lines) throws Exception {
        // Cleared first, so the returned text holds only what these lines printed.
        out.reset();
        for (String line : lines) Main.handle(server, line);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Waits for a line that the mod prints from a timer. */
    private void await(String text) throws InterruptedException {
        // Polls up to 100 times, 20 ms apart, for about 2 seconds in all, and stops once the text
        // appears; on failure, the assertion names the missing text.
        for (int i = 0; i < 100 && !out.toString(StandardCharsets.UTF_8).contains(text); i++) Thread.sleep(20);
        assertTrue(out.toString(StandardCharsets.UTF_8).contains(text), text);
    }

    private IWorldData data() {
        IWorldData[] data = new IWorldData[1];
        SelveVikCapability.selveVikData(server.m_129783_(), found -> data[0] = found);
        return data[0];
    }

    private PlayerData player(String name) {
        return data().getPlayerByProfile(server.m_129927_().m_10996_(name).get());
    }

    private PodiumData podium(String name) {
        return data().getPodiumByProfile(server.m_129927_().m_10996_(name).get());
    }

    private ServerPlayer online(String name) {
        return server.m_6846_().m_11255_(name);
    }

    /** The entity of a podium's entry: 1 to 3 the pillar, 4 the statue. */
    private LivingEntity statue(String name) {
        // Entry 4 holds the statue's UUID, which is looked up in the level and cast; a missing
        // statue gives null.
        return (LivingEntity) server.m_129783_().m_8791_(podium(name).getPillarBlocks().get(4).getUuid());
    }

    private static int color(ItemStack armor) {
        return armor.m_41783_().m_128469_("display").m_128451_("color");
    }

    private String createPodium() throws Exception {
        // Alice is made operator first, because a non-operator gets Unknown or incomplete command
        // for lifepodium. With y 64, the pillar fills y 65 to 67, the sign goes to 0 65 -1 and the
        // statue stands at y 68.
        return run("join Alice", "op Alice", "as Alice lifepodium create Alice 0 64 0");
    }

    @Test
    void startLoadsTheModRegistersCommandsAndShowsTheMotd() throws Exception {
        // These lines were printed while start built the server, before any run call cleared the
        // buffer.
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("Oldest Living:"));
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("Latest Death:"));
        assertNotNull(data());
        assertTrue(run("lifepodium remove Alice").contains("A player is required to run this command here"));
    }

    @Test
    void firstLoginGivesOneHeartAndTenLivesOrHeartsFromMaxHealth() throws Exception {
        // The assertions treat the numbers after a name as max health and ticks already lived.
        // Bob's 16 health gives 16 / 2 = 8 hearts and 11 - 8 = 3 lives, and 72000 ticks / 20 =
        // 3600 seconds.
        run("join Alice", "join Bob 16 72000");
        assertEquals(1, player("Alice").getCurrentHearts());
        assertEquals(10, player("Alice").getRemainingLives());
        assertEquals(2F, online("Alice").m_21233_());
        assertEquals(8, player("Bob").getCurrentHearts());
        assertEquals(3, player("Bob").getRemainingLives());
        assertEquals(3600, player("Bob").getCurrentLife().getSecondsLiving());
        // Carol's 40 health would be 20 hearts but is held at 10, leaving 1 life, and Dave's 1
        // health still counts as 1 heart; hearts and lives sum to 11 in every case.
        run("join Carol 40", "join Dave 1");
        assertEquals(10, player("Carol").getCurrentHearts());
        assertEquals(1, player("Carol").getRemainingLives());
        assertEquals(1, player("Dave").getCurrentHearts());
        assertEquals(10, player("Dave").getRemainingLives());
    }

    @Test
    void timeLivingAdvancesWithTicks() throws Exception {
        // 1200 ticks at 20 a second are 60 seconds, shown as 1 minute.
        run("join Alice", "tick 1200");
        assertEquals("1 minute", player("Alice").getCurrentLife().getTimeLiving());
        assertEquals("Alice", data().getOldestLiving());
    }

    @Test
    void deathTradesALifeForAHeart() throws Exception {
        // Bob is joined so that someone receives the remaining-lives message, which comes from a
        // timer and so is awaited rather than read from run's output.
        run("join Alice", "join Bob", "kill Alice lava");
        assertEquals("Lava", player("Alice").getLife(1).getCauseOfDeath());
        assertEquals("Alice died from lava", player("Alice").getLife(1).getDeathMessage());
        assertEquals(2, player("Alice").getCurrentHearts());
        assertEquals(9, player("Alice").getRemainingLives());
        assertEquals("Alice", data().getLatestDeath());
        await("[to Bob] \u00a7cAlice has 9 lives remaining . . .");
        assertFalse(out.toString(StandardCharsets.UTF_8).contains("lightning"));

        // With 1 life left, this death is the last one and prints lightning strikes, where the
        // first death did not.
        player("Alice").setRemainingLives(1);
        assertTrue(run("respawn Alice", "kill Alice fall").contains("lightning strikes"));
    }

    @Test
    void respawnStartsANewLifeAndEliminatesWithNoLivesLeft() throws Exception {
        // 40 ticks are the 2 seconds that the respawn subtitle reports.
        run("join Alice", "tick 40", "kill Alice fall");
        String respawn = run("respawn Alice");
        assertTrue(respawn.contains("[server] /title Alice title \"9 lives remain\""));
        assertTrue(respawn.contains("[server] /title Alice subtitle \"You lasted 2 seconds\""));
        assertTrue(respawn.contains("[server] sound"));
        assertEquals(4F, online("Alice").m_21233_());
        assertEquals(2, player("Alice").getCurrentLife().getHearts());

        // Bob at 18 health has 9 hearts and 2 lives. The first death leaves 1, so the title uses
        // the singular; the second leaves none, so he is eliminated.
        run("join Bob 18", "kill Bob fall");
        assertTrue(run("respawn Bob").contains("title \"1 life remains\""));
        run("kill Bob fall");
        assertTrue(run("respawn Bob").contains("title \"Eliminated\""));
        assertTrue(online("Bob").m_5833_());
    }

    @Test
    void tabListShowsHeartsColouredByMaxHealthAndSpectatorsByName() throws Exception {
        // Alice at 2 max health shows one heart after §c and Bob at 8 shows four after §6, so the
        // colour code follows max health.
        run("join Alice", "join Bob 8", "tick");
        String look = run("look");
        assertTrue(look.contains("tab-list Alice \u00a77(\u00a7c\u2764\u00a78\u00a77)"));
        assertTrue(look.contains("tab-list Bob \u00a77(\u00a76\u2764\u2764\u2764\u2764\u00a78\u00a77)"));
        online("Alice").m_143403_(GameType.SPECTATOR);
        assertTrue(run("tick", "look").contains("tab-list Alice SPECTATOR"));
    }

    @Test
    void worldDataIsReadBackAtTheNextStart() throws Exception {
        createPodium();
        // save-all writes the data into the world folder that the second server below loads.
        run("tick", "kill Alice lava", "save-all");
        // Cleared before the new server is built, so the lines checked next come only from the
        // second start.
        out.reset();
        server = new MinecraftServer(world);
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("Oldest Living: \u00a77Alice"));
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("Latest Death: \u00a77Alice"));
        assertEquals(2, player("Alice").getCurrentHearts());
        assertEquals("Lava", player("Alice").getLife(1).getCauseOfDeath());
        assertEquals(4, podium("Alice").getPillarBlocks().size());
        assertEquals(new BlockPos(0, 65, -1), podium("Alice").getSignPos());
    }

    @Test
    void createBuildsPillarStatueAndSign() throws Exception {
        assertTrue(createPodium().contains("Successfully created Life Podium for Alice"));
        // Pillar entries 1 to 3 sit at y 65 to 67, so y - 64 gives the entry key.
        for (int y = 65; y <= 67; y++) {
            assertEquals(Blocks.f_50375_.m_49966_(), server.m_129783_().blocks.get(new BlockPos(0, y, 0)));
            assertNotNull(server.m_129783_().m_8791_(podium("Alice").getPillarBlocks().get(y - 64).getUuid()));
        }
        assertEquals(Blocks.f_50158_.m_49966_().m_61124_(WallSignBlock.f_58064_, Direction.NORTH),
                server.m_129783_().blocks.get(new BlockPos(0, 65, -1)));
        LivingEntity statue = statue("Alice");
        assertEquals("Alice", statue.m_7755_().getString());
        assertEquals("Alice", statue.m_6844_(EquipmentSlot.HEAD).m_41783_().m_128469_("SkullOwner").m_128461_("Name"));
        int chest = color(statue.m_6844_(EquipmentSlot.CHEST));
        assertEquals(chest, color(statue.m_6844_(EquipmentSlot.FEET)));
        // The leggings are the chest colour halved per channel. Shifting right by one moves each
        // channel's low bit into the next channel, and the mask 0x7F7F7F clears those bits; for
        // example, 0xFF8000 gives 0x7F4000.
        assertEquals((chest >> 1) & 0x7F7F7F, color(statue.m_6844_(EquipmentSlot.LEGS)));
        assertNotEquals(ItemStack.EMPTY, statue.m_6844_(EquipmentSlot.MAINHAND));
    }

    @Test
    void relocateMovesPodiumSignAndEntities() throws Exception {
        createPodium();
        // Facing east puts the sign on the pillar's west side at 9 65 10, facing west, and turns
        // the statue to yaw 90.
        assertTrue(run("face Alice east", "as Alice lifepodium relocate Alice 10 64 10").contains("has been moved"));
        assertNull(server.m_129783_().blocks.get(new BlockPos(0, 65, 0)));
        assertNull(server.m_129783_().blocks.get(new BlockPos(0, 65, -1)));
        assertEquals(Blocks.f_50375_.m_49966_(), server.m_129783_().blocks.get(new BlockPos(10, 66, 10)));
        assertEquals(Blocks.f_50158_.m_49966_().m_61124_(WallSignBlock.f_58064_, Direction.WEST),
                server.m_129783_().blocks.get(new BlockPos(9, 65, 10)));
        assertTrue(statue("Alice").toString().contains("at 10.5 68.0 10.5 yaw 90.0"));
        // The next two moves land one block above the previous pillar, then one column west of it;
        // each time the pillar is found whole at its new place.
        run("as Alice lifepodium relocate Alice 10 65 10");
        for (int y = 66; y <= 68; y++) assertEquals(Blocks.f_50375_.m_49966_(), server.m_129783_().blocks.get(new BlockPos(10, y, 10)));
        run("as Alice lifepodium relocate Alice 9 65 10");
        for (int y = 66; y <= 68; y++) assertEquals(Blocks.f_50375_.m_49966_(), server.m_129783_().blocks.get(new BlockPos(9, y, 10)));
    }

    @Test
    void removeClearsThePodium() throws Exception {
        createPodium();
        assertTrue(run("as Alice lifepodium remove Alice").contains("has been removed"));
        // The level's block map and entity collection both end empty, so nothing of the podium is
        // left.
        assertTrue(server.m_129783_().blocks.isEmpty());
        assertTrue(server.m_129783_().entities.isEmpty());
        assertNull(podium("Alice"));
    }

    @Test
    void modifyColorDyesTheArmourWithDarkerLeggings() throws Exception {
        createPodium();
        run("as Alice lifepodium modify Alice color 16744448");
        assertEquals(0xFF8000, color(statue("Alice").m_6844_(EquipmentSlot.CHEST)));
        assertEquals(0x7F4000, color(statue("Alice").m_6844_(EquipmentSlot.LEGS)));
        run("as Alice lifepodium modify Alice color random");
        int chest = color(statue("Alice").m_6844_(EquipmentSlot.CHEST));
        assertEquals((chest >> 1) & 0x7F7F7F, color(statue("Alice").m_6844_(EquipmentSlot.LEGS)));
    }

    @Test
    void modifyRotateTurnsTheStatueOnly() throws Exception {
        createPodium();
        assertTrue(statue("Alice").toString().contains("at 0.5 68.0 0.5 yaw 180.0"));
        // Facing north and rotating turns the statue from yaw 180 to 0, while its position stays
        // at 0.5 68.0 0.5.
        run("face Alice north", "as Alice lifepodium modify Alice rotate");
        assertTrue(statue("Alice").toString().contains("at 0.5 68.0 0.5 yaw 0.0"));
    }

    @Test
    void podiumTickWritesTheSignAndSinksTheStatue() throws Exception {
        createPodium();
        // After one death, Alice's two hearts are written in blue on the second sign line. The
        // first line's click runs lifehistory with @s, so the clicker gets the book. The sign is
        // written by a /data merge command run as the server.
        String tick = run("kill Alice lava", "respawn Alice", "tick");
        assertTrue(tick.contains("[server] /data merge block 0 65 -1 {front_text:{messages:['{\"text\":\"Alice\","
                + "\"clickEvent\":{\"action\":\"run_command\",\"value\":\"lifehistory Alice @s\"}}',"
                + "'{\"text\":\"\u2764\u2764\",\"color\":\"blue\"}','{\"text\":\"\"}',"
                + "'{\"text\":\"[Life Book]\",\"color\":\"dark_gray\"}']}}"));
        String at = statue("Alice").toString().split(" at ")[1];
        // After the death and a tick, the statue stands at 67.8, 0.2 below the 68 it was built at.
        assertEquals(67.8, Double.parseDouble(at.split(" ")[1]), 1e-9);
    }

    @Test
    void lifeHistoryGivesABookBoundToThePlayer() throws Exception {
        run("join Alice", "join Bob", "as Bob lifehistory Alice @s");
        ItemStack book = online("Bob").m_6844_(EquipmentSlot.MAINHAND);
        assertTrue(book.m_150930_(Items.f_42615_));
        assertEquals(server.m_129927_().m_10996_("Alice").get(), NbtUtils.m_129228_(book.m_41783_().m_128469_("profile")));
        assertTrue(book.m_41783_().m_128441_("title") && book.m_41783_().m_128441_("author"));
    }

    @Test
    void lifeBookFillsAPageForEachThreeHearts() throws Exception {
        // Three deaths leave lives of 1, 2 and 3 hearts, all in page 1's range, and the current
        // life's 4 hearts open page 2. That life has no cause of death yet, so page 2 has no hover
        // text.
        run("join Alice", "kill Alice lava", "respawn Alice", "kill Alice fall", "respawn Alice",
                "kill Alice drown", "respawn Alice", "as Alice lifehistory Alice @s", "use Alice");
        CompoundTag tag = online("Alice").m_6844_(EquipmentSlot.MAINHAND).m_41783_();
        // 8 is the NBT type id of string tags, which the pages list holds.
        ListTag pages = tag.m_128437_("pages", 8);
        assertEquals(2, pages.size());
        String first = pages.get(0).toString();
        assertTrue(first.contains("{\"text\":\"Lava\\n\",\"hoverEvent\":{\"action\":\"show_text\",\"contents\":\"Alice died from lava\"}}"));
        assertTrue(first.contains("Falling") && first.contains("Drowning"));
        assertTrue(pages.get(1).toString().contains("\u2764\u2764\u2764\u2764"));
        assertFalse(pages.get(1).toString().contains("hoverEvent"));
        assertFalse(tag.m_128441_("resolved"));

        // A book bound to a random profile that the world data does not hold gets no pages when
        // used.
        ItemStack stranger = new ItemStack(Items.f_42615_);
        stranger.m_41784_().m_128365_("profile", NbtUtils.m_129230_(new CompoundTag(), new GameProfile(UUID.randomUUID(), "Carol")));
        online("Alice").m_8061_(EquipmentSlot.MAINHAND, stranger);
        run("use Alice");
        assertEquals(0, stranger.m_41783_().m_128437_("pages", 8).size());
    }

    @Test
    void commandsReportTheirErrors() throws Exception {
        run("join Alice", "join Bob", "op Alice");
        assertTrue(run("as Alice lifepodium create Carol 0 64 0").contains("[Error] That player does not exist here"));
        assertTrue(run("as Bob lifehistory Carol @s").contains("[Error] That player does not exist here"));
        assertTrue(run("as Alice lifepodium remove Alice").contains("[Error] Life Podium for Alice does not exist"));
        assertTrue(run("as Alice lifepodium modify Alice rotate").contains("[Error] Podium for Alice does not exist"));
        run("as Alice lifepodium create Alice 0 64 0");
        assertTrue(run("as Alice lifepodium create Alice 5 64 5").contains("[Error] Podium for Alice already exists"));
        assertTrue(run("lifepodium relocate Alice 1 64 1").contains("A player is required"));
        // Bob is not an operator, so lifepodium is not offered to him and reads as an unknown
        // command.
        assertTrue(run("as Bob lifepodium remove Alice").contains("Unknown or incomplete command"));
        // 16777216 is 0xFFFFFF + 1, one over the largest value the colour argument accepts.
        assertTrue(run("as Alice lifepodium modify Alice color 16777216").contains("Integer must not be more than 16777215"));
    }
}
