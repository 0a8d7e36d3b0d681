package com.evdevex.rangenavigator.enums;

/**
 * Where a scale label's text sits within its interval.
 */
public enum LabelAlignment {
    LEFT, CENTER, RIGHT
}
