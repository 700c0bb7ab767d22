// Stand-in for the gun mod's Feature: something a gun or attachment brings.
package com.vicmatskiv.pointblank.feature;

public interface Feature {
}
