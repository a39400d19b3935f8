// Stand-in for the loader's mark of a mod's main class.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
   String value();
}
