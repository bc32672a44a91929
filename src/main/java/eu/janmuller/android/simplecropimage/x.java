package eu.janmuller.android.simplecropimage;

/**
 * All values are distinct; as compile-time constants they are inlined, so edits need readers
 * recompiled.
 */
public final class x {
    public static final int btn_crop_operator = 0x7F020003;
    public static final int btn_crop_pressed = 0x7F020004;
    public static final int camera_crop_height = 0x7F020005;
    public static final int camera_crop_width = 0x7F020006;
    public static final int ic_rotate_left = 0x7F020047;
    public static final int ic_rotate_right = 0x7F020048;
    public static final int indicator_autocrop = 0x7F020072;
    public static final int selector_crop_button = 0x7F02007C;
}
