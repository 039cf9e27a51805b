/*
 * Holds the mod's fixed ID and display name as constants; the class is never instantiated.
 */
package com.ixnelin;

public final class IxneLin {
    public static final String MOD_ID = "ixnelin";
    public static final String NAME = "IxneLin";

    private IxneLin() {
    }
}
