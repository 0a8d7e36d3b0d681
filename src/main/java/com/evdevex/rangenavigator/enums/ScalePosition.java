package com.evdevex.rangenavigator.enums;

/**
 * OUTSIDE puts a scale's label row beside the content, INSIDE lays it over the content.
 */
public enum ScalePosition {
    INSIDE, OUTSIDE
}
