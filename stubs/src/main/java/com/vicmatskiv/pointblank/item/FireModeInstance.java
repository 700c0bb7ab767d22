// Stand-in for the gun mod's FireModeInstance: one way a gun fires.
package com.vicmatskiv.pointblank.item;

public record FireModeInstance(int rpm, int pellets, double spread) {
}
