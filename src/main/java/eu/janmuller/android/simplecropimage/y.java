package eu.janmuller.android.simplecropimage;

/**
 * Distinct compile-time constants, inlined into readers; edits need readers recompiled.
 */
public final class y {
    public static final int discard = 0x7F070039;
    public static final int image = 0x7F070038;
    public static final int rotateLeft = 0x7F07003A;
    public static final int rotateRight = 0x7F07003B;
    public static final int save = 0x7F07003C;
}
