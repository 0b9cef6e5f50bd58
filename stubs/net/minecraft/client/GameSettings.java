// Stand-in for Minecraft's options.
package net.minecraft.client;

import java.nio.file.*;

public class GameSettings {
    public int field_74350_i = 120;

    public void func_74303_b() throws Exception {
        // Writes only maxFps, while Minecraft's save writes every option.
        Files.write(Paths.get("options.txt"), ("maxFps:" + field_74350_i).getBytes());
    }
}
