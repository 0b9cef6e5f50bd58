// Stand-in for Minecraft's window.
package net.minecraft.client;

/**
 * Keeps a fixed size and a frame limit; unlike Minecraft's class, it opens no real window.
 */
public class MainWindow {
    public int width = 854, height = 480, framerateLimit = 120;

    public int func_198105_m() { return width; }
    public int func_198083_n() { return height; }
    public void func_216526_a(int limit) { framerateLimit = limit; }
}
