package eu.janmuller.android.simplecropimage;

/**
 * Distinct compile-time constants, inlined into readers; edits need readers recompiled.
 */
public final class z {
    public static final int cropimage = 0x7F030006;
    public static final int main = 0x7F030008;
}
