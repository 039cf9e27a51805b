// Stand-in for Minecraft's SoundEvents: the sounds the mod and the stand-in game play.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_26980 = new class_3414("block.amethyst_block.hit");
    public static final class_3414 field_14627 = new class_3414("ui.button.click");
    public static final class_3414 field_17265 = new class_3414("block.bell.use");
    public static final class_3414 field_15016 = new class_3414("block.note_block.hat");
    public static final class_3414 PLAYER_ATTACK = new class_3414("entity.player.attack.strong");
    public static final class_3414 TOTEM_USE = new class_3414("item.totem.use");

    private class_3417() {
    }
}
