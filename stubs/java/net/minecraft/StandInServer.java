// Stand-in for the game's server: a plain in-process world with the player, a mob, an animal and another
// player; it keeps the world's time, sends the join and world-time packets, takes health off what is hit
// and has a few commands so a tester can make events happen. No socket is ever opened, but world-time
// packets are handled on a network thread first, as a connection's are.
package net.minecraft;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class StandInServer {
    private static final float ATTACK_DAMAGE = 6.0F;
    private static final int MOB_RESPAWN_TICKS = 100;
    private static final ExecutorService NETWORK = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Network");
        thread.setDaemon(true);
        return thread;
    });

    private final class_310 client;
    private final class_638 world;
    private final class_746 player;
    private final boolean remote;
    private class_634 connection;
    private long time;
    private long timeOfDay = 1000L;
    private int mobRespawnTicks = -1;

    public StandInServer(class_310 client, String username, boolean remote) {
        this.client = client;
        this.remote = remote;
        this.world = new class_638(client, timeOfDay);
        this.player = new class_746(username, 0.5, 64.0, 0.5);
        player.equip(class_1304.field_6169, new class_1799(class_1802.DIAMOND_HELMET));
        player.equip(class_1304.field_6174, new class_1799(class_1802.IRON_CHESTPLATE));
        player.equip(class_1304.field_6166, new class_1799(class_1802.GOLDEN_BOOTS));
        player.equip(class_1304.field_6173, new class_1799(class_1802.IRON_SWORD));
        player.addEffect(new class_1293("effect.minecraft.speed", 2400, 1));
        player.addEffect(new class_1293("effect.minecraft.night_vision", -1, 0));
        world.addEntity(player);
        spawnMob();
        // A pet named after its owner, so the owner's name shows in a world label too.
        world.addEntity(new class_1429(username + "'s Pig", 3.5, 64.0, 6.5));
        class_745 other = new class_745("Taras", -3.5, 64.0, 5.5);
        other.equip(class_1304.field_6169, new class_1799(class_1802.LEATHER_HELMET));
        world.addEntity(other);
    }

    /** The client joins: it gets the player list and the join packet. */
    public void connect(class_634 connection) {
        this.connection = connection;
        for (class_1297 entity : world.entities()) {
            if (entity instanceof class_1657) {
                int latency = !remote ? 0 : entity == player ? 42 : 87;
                connection.addPlayerListEntry(new class_640(entity.method_5667(), entity.method_5477().getString(), latency));
            }
        }
        connection.method_11120(new class_2678(world, player));
    }

    /** Twenty times a second: the world's time moves on and every 20 ticks the client is told it. */
    public void tick() {
        time++;
        timeOfDay++;
        if (mobRespawnTicks >= 0 && --mobRespawnTicks < 0) {
            spawnMob();
        }
        if (time % 20 == 0) {
            send(new class_2761(time, timeOfDay));
        }
    }

    /** The packet's handler is called on the network thread, which hands it on to the client's thread. */
    public Future<?> send(class_2596<class_634> packet) {
        class_634 to = connection;
        return NETWORK.submit(() -> {
            try {
                packet.method_11054(to);
            } catch (class_2600.OffThread handedOn) {
                // The client's thread handles it from here.
            }
        });
    }

    public void attack(class_1309 target) {
        target.damage(ATTACK_DAMAGE);
        player.method_5783(class_3417.PLAYER_ATTACK, 1.0F, 1.0F);
        client.particleManager().method_3061(target, class_2398.CRIT);
        if (!target.method_5805() && target instanceof class_1588) {
            mobRespawnTicks = MOB_RESPAWN_TICKS;
        }
    }

    public void chat(String message) {
        System.out.println("[CHAT] <" + player.method_5477().getString() + "> " + message);
    }

    public void runCommand(String command) {
        String[] words = command.trim().split("\\s+");
        switch (words[0].toLowerCase(Locale.ROOT)) {
            case "weather" -> {
                if (words.length == 2 && (words[1].equals("rain") || words[1].equals("clear"))) {
                    world.setRaining(words[1].equals("rain"));
                    feedback("Set the weather to " + words[1]);
                } else {
                    error("Usage: /weather rain|clear");
                }
            }
            case "burn" -> {
                player.setOnFireFor(100);
                feedback("Set " + player.method_5477().getString() + " on fire");
            }
            case "totem" -> {
                client.gameRenderer().method_3189(new class_1799(class_1802.field_8288));
                player.method_5783(class_3417.TOTEM_USE, 1.0F, 1.0F);
                feedback("Used a totem of undying");
            }
            case "kick" -> client.disconnect(class_2561.method_43470("Kicked by an operator"));
            default -> error("Unknown or incomplete command: " + command);
        }
    }

    private void spawnMob() {
        // Straight ahead of the player's start, within reach, so it is under the crosshair.
        world.addEntity(new class_1588("Zombie", 0.5, 64.0, 3.0));
    }

    private static void feedback(String text) {
        System.out.println("[CHAT] " + text);
    }

    private static void error(String text) {
        System.out.println("[CHAT] [ERROR] " + text);
    }
}
