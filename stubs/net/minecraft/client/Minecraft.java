// Stand-in for Minecraft's client and Forge's loader.
package net.minecraft.client;

import java.lang.reflect.Method;
import java.util.*;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class Minecraft {
    private static List<Method> listeners = new ArrayList<>();
    private static Minecraft game = new Minecraft();
    public MainWindow window = new MainWindow();
    public boolean focused = true;
    public GameSettings field_71474_y = new GameSettings();

    public static Minecraft func_71410_x() { return game; }
    public MainWindow func_228018_at_() { return window; }
    public boolean func_195544_aj() { return focused; }

    public static void main(String[] args) throws Exception {
        load(args);
        game.run(new Scanner(System.in));
    }

    public static void load(String... names) throws Exception {
        for (String name : names) {
            Class<?> type = Class.forName(name);
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
            // Takes every @SubscribeEvent method of an @EventBusSubscriber class, ignoring its
            // Dist and parameter type, whereas Forge skips other dists and dispatches by event
            // type.
            for (Method method : type.getMethods()) if (type.isAnnotationPresent(Mod.EventBusSubscriber.class) && method.isAnnotationPresent(SubscribeEvent.class)) listeners.add(method);
        }
    }

    public void run(Scanner in) throws Exception {
        while (in.hasNext()) {
            switch (in.next()) {
                case "focus": focused = in.nextBoolean(); break;
                case "size": window.width = in.nextInt(); window.height = in.nextInt(); break;
                case "fps": window.func_216526_a(field_71474_y.field_74350_i = in.nextInt()); break;
                case "tick": for (int n = in.nextInt(); n > 0; n--) tick(); break;
            }
        }
    }

    private static void tick() throws Exception {
        for (TickEvent.Phase phase : TickEvent.Phase.values()) for (Method listener : listeners) listener.invoke(null, new TickEvent.ClientTickEvent(phase));
        Thread.sleep(50);
    }
}
