/*
 * Runs command scripts through the stubbed client and checks the framerate limit, the saved maxFps
 * and the full collections that RenderOptimizer's tick listeners produce. All tests share one
 * static client, so state carries from one test to the next in name order.
 */
package com.cyvidex.windowoptimizer;

import static org.junit.Assert.*;

import java.lang.management.*;
import java.nio.file.*;
import java.util.Scanner;
import net.minecraft.client.Minecraft;
import org.junit.*;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RenderOptimizerTest {
    Minecraft mc = Minecraft.func_71410_x();

    @BeforeClass
    public static void load() throws Exception {
        Minecraft.load(WindowOptimizer.class.getName(), RenderOptimizer.class.getName());
    }

    /**
     * Checks that the settings and the window both hold limit, while the first line of options.txt
     * still records saved.
     */
    void run(String commands, int limit, int saved) throws Exception {
        mc.run(new Scanner(commands));
        assertEquals(limit, mc.field_71474_y.field_74350_i);
        assertEquals(limit, mc.window.framerateLimit);
        assertEquals("maxFps:" + saved, Files.readAllLines(Paths.get("options.txt")).get(0));
    }

    @Test
    public void collectsGarbageAtOnceThenNotWithinTenSeconds() throws Exception {
        // The test takes the second collector bean as the full-collection counter.
        GarbageCollectorMXBean full = ManagementFactory.getGarbageCollectorMXBeans().get(1);
        long before = full.getCollectionCount();
        mc.run(new Scanner("focus false tick 19"));
        assertEquals(before, full.getCollectionCount());
        // No collection is expected over 19 unfocused ticks, and exactly one after 41 more.
        mc.run(new Scanner("tick 41"));
        assertEquals(before + 1, full.getCollectionCount());
        run("focus true tick 20", 120, 120);
    }

    @Test
    public void minimizedWindowDropsToOne() throws Exception {
        run("fps 60 size 0 480 tick 20", 1, 120);
        run("size 854 480 tick 20", 60, 60);
    }

    @Test
    public void unfocusedWindowDropsToOneAndRestores() throws Exception {
        // Saved is still 60 from the test that sorts before this one, even though fps is now 75.
        run("fps 75 focus false tick 20", 1, 60);
        run("focus true tick 20", 75, 75);
    }
}
