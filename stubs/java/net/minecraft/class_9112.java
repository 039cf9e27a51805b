// Stand-in for Minecraft's CookieStorage: the cookies handed to a connection.
package net.minecraft;

import java.util.Map;

public record class_9112(Map<?, ?> cookies) {
}
