/*
 * Picks one implementation when the class loads, a legacy one below SDK 9 and a modern one
 * otherwise, and shares it through instance for makeAccessible calls.
 */
package reflect.compat;

import platform.AndroidVersion;

import java.lang.reflect.AccessibleObject;

public abstract class AccessibleObjectOverrider {
    public static final AccessibleObjectOverrider instance = AndroidVersion.sdkInt < 9 ?
            new LegacyAccessibleObjectOverrider() :
            new ModernAccessibleObjectOverrider();

    public abstract void makeAccessible(AccessibleObject object);
}
