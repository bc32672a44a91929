package eu.janmuller.android.simplecropimage;

/**
 * The crop library's resource ids, by resource type.
 */
public final class R {

    /**
     * Compile-time constants are inlined; changed values need every reader recompiled.
     */
    public static final class string {
        public static final int save = 0x7F040001;
        public static final int cancel = 0x7F040000;
        public static final int saving_image = 0x7F040002;
        public static final int no_storage_card = 0x7F040004;
        public static final int not_enough_space = 0x7F040005;
        public static final int preparing_card = 0x7F040003;
    }

    /**
     * All values are distinct; as compile-time constants they are inlined, so edits need readers
     * recompiled.
     */
    public static final class drawable {
        public static final int btn_crop_operator = 0x7F020003;
        public static final int btn_crop_pressed = 0x7F020004;
        public static final int camera_crop_height = 0x7F020005;
        public static final int camera_crop_width = 0x7F020006;
        public static final int ic_rotate_left = 0x7F020047;
        public static final int ic_rotate_right = 0x7F020048;
        public static final int indicator_autocrop = 0x7F020072;
        public static final int selector_crop_button = 0x7F02007C;
    }

    /**
     * Distinct compile-time constants, inlined into readers; edits need readers recompiled.
     */
    public static final class id {
        public static final int discard = 0x7F070039;
        public static final int image = 0x7F070038;
        public static final int rotateLeft = 0x7F07003A;
        public static final int rotateRight = 0x7F07003B;
        public static final int save = 0x7F07003C;
    }

    /**
     * Distinct compile-time constants, inlined into readers; edits need readers recompiled.
     */
    public static final class layout {
        public static final int cropimage = 0x7F030006;
        public static final int main = 0x7F030008;
    }
}
