// Stand-in for Minecraft's ConnectScreen: no network here, so connecting joins the stand-in server's world.
package net.minecraft;

public class class_412 {
    private class_412() {
    }

    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 info, boolean quickPlay, class_9112 cookies) {
        System.out.println("[CONNECT] " + info.field_3752 + " at " + address.host() + ":" + address.port());
        client.joinWorld(info);
    }
}
