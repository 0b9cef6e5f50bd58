/*
 * Counts client ticks and runs a window check on every 20th START tick, and while the stored
 * inactive flag is set it calls System.gc() at most once per 10 seconds. The check counts the
 * client as inactive when func_195544_aj returns false or the reported width or height is zero or
 * less. It acts only when that result differs from the stored flag: going inactive saves
 * field_74350_i and sets the limit to 1, and going active writes the saved value back and calls
 * func_74303_b. The static fields carry this state between ticks.
 */
package com.cyvidex.windowoptimizer;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class RenderOptimizer {

    private static boolean isWindowInactive = false;
    /**
     * Overwritten on every switch to inactive before it is read, since the first change of
     * isWindowInactive can only be to true.
     */
    private static int originalFramerate = 120;
    private static int checkCounter = 0; // Only check every 20 ticks
    /**
     * Starting at 0 makes the first inactive tick call gc at once, because currentTime minus 0 far
     * exceeds 10000.
     */
    private static long lastGCTime = 0L;

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires in both START and END phases, so filtering keeps one increment per
        // tick.
        if (event.phase != TickEvent.Phase.START) return;

        checkCounter++;
        // The counter runs 1 to 20 and then resets, so the check runs on ticks 20, 40, 60 and so
        // on.
        if (checkCounter >= 20) { // Only check every 20 ticks
            checkCounter = 0;
            checkWindowState();
        }

        // While inactive, request a garbage collection at most every 10 seconds
        if (isWindowInactive) {
            long currentTime = System.currentTimeMillis();
            // The comparison is strict, so a collection at 5000 ms allows the next one only after
            // 15000 ms.
            if (currentTime - lastGCTime > 10000L) {
                System.gc();
                lastGCTime = currentTime;
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    private static void checkWindowState() {
        try {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc.func_228018_at_() == null) return;

            // Detect window state from focus
            boolean newInactiveState = !mc.func_195544_aj();

            // Also check if window is minimized
            if (!newInactiveState) {
                int width = mc.func_228018_at_().func_198105_m();
                int height = mc.func_228018_at_().func_198083_n();
                newInactiveState = (width <= 0 || height <= 0);
            }

            // Acting only on a change keeps later inactive checks from overwriting
            // originalFramerate with 1.
            if (newInactiveState != isWindowInactive) {
                isWindowInactive = newInactiveState;

                if (isWindowInactive) {
                    // Window went inactive - reduce performance
                    originalFramerate = mc.field_71474_y.field_74350_i;
                    mc.field_71474_y.field_74350_i = 1;
                    if (mc.func_228018_at_() != null) {
                        mc.func_228018_at_().func_216526_a(1);
                    }
                    System.out.println("🔧 Window inactive - FPS reduced to 1");
                } else {
                    // Window became active - restore performance
                    mc.field_71474_y.field_74350_i = originalFramerate;
                    if (mc.func_228018_at_() != null) {
                        mc.func_228018_at_().func_216526_a(originalFramerate);
                    }
                    System.out.println("⚡ Window active - FPS restored to " + originalFramerate);
                }

                // Save the restored limit
                if (!isWindowInactive) mc.field_71474_y.func_74303_b();
            }
        } catch (Exception e) {
            // The exception is printed and swallowed, so ticking continues and the next check
            // retries.
            System.err.println("WindowOptimizer error: " + e.getMessage());
        }
    }
}
