/*
 * Maps enum ordinals to fixed case numbers, so switches keep their cases when TouchMode or
 * ShapeType constants are reordered. For example RESIZE_BY_BOTTOM_RIGHT_BUTTON has ordinal 4 but
 * case number 2, and TouchMode.NONE is left at 0.
 */
package annotation.ui;

// Ordinal lookup tables used by switches over TouchMode and ShapeType.
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$annotation$TouchMode = new int[TouchMode.values().length];
    public static final int[] $SwitchMap$annotation$ShapeType;

    static {
        try {
            // Each entry has its own try, so a constant absent at runtime raises a
            // NoSuchFieldError that is ignored, leaving that slot 0 while later entries are still
            // filled.
            $SwitchMap$annotation$TouchMode[TouchMode.DRAG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$annotation$TouchMode[TouchMode.RESIZE_BY_BOTTOM_RIGHT_BUTTON.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$annotation$TouchMode[TouchMode.RESIZE_BY_BOTTOM_LEFT_BUTTON.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$annotation$TouchMode[TouchMode.RESIZE_BY_TOP_LEFT_BUTTON.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$annotation$TouchMode[TouchMode.RESIZE_BY_TOP_RIGHT_BUTTON.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$annotation$TouchMode[TouchMode.DRAW.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        // NONE, DRAW_PATH and DRAW_ZOOM are left at 0; DRAW_RECT, at ordinal 2, maps to case 1.
        $SwitchMap$annotation$ShapeType = new int[ShapeType.values().length];
        try {
            $SwitchMap$annotation$ShapeType[ShapeType.DRAW_RECT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$annotation$ShapeType[ShapeType.DRAW_CIRCLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$annotation$ShapeType[ShapeType.DRAW_BLUR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
