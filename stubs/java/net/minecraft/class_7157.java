// Stand-in for Minecraft's CommandRegistryAccess: handed to command registration, holds nothing here.
package net.minecraft;

public class class_7157 {
}
