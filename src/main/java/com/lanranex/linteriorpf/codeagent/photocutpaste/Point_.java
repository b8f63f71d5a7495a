/*
 * Holds a point x, y and offsets dx, dy; toString prints x, y.
 */
package com.lanranex.linteriorpf.codeagent.photocutpaste;

public class Point_ {
    float x, y;
    public float dx, dy;

    @Override
    public String toString() {
        return x + ", " + y;
    }
}
