// Stands for ShadowProperty of wangjiegulu's ShadowViewHelper (>= 1.0.3; Maven Central has only
// 1.0.1, without sides): the colour, blur radius, vertical offset and sides of a view's shadow.
package com.wangjie.shadowviewhelper;

public class ShadowProperty {
    /** Sides, one hex digit each; 4369 = 0x1111 = all four. */
    public static final int LEFT = 0x1;
    public static final int TOP = 0x10;
    public static final int RIGHT = 0x100;
    public static final int BOTTOM = 0x1000;
    public static final int ALL = 0x1111;

    private int shadowColor;
    private float shadowRadius;
    private float shadowDy;
    private int shadowSide = ALL;

    public ShadowProperty setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    /** In pixels. */
    public ShadowProperty setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public ShadowProperty setShadowDy(float shadowDy) {
        this.shadowDy = shadowDy;
        return this;
    }

    public ShadowProperty setShadowSide(int shadowSide) {
        this.shadowSide = shadowSide;
        return this;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    public int getShadowSide() {
        return shadowSide;
    }
}
