/*
 * Declares the windowoptimizer mod entry class, whose body adds no behaviour.
 */
package com.cyvidex.windowoptimizer;

import net.minecraftforge.fml.common.Mod;

@Mod("windowoptimizer")
public class WindowOptimizer {
}
