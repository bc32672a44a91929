package eu.janmuller.android.simplecropimage;

/**
 * Compile-time constants are inlined; changed values need every reader recompiled.
 */
public final class aa {
    public static final int save = 0x7F040001;
    public static final int cancel = 0x7F040000;
    public static final int saving_image = 0x7F040002;
    public static final int no_storage_card = 0x7F040004;
    public static final int not_enough_space = 0x7F040005;
    public static final int preparing_card = 0x7F040003;
}
