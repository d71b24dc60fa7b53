package holders;

import java.util.List;

/**
 * The colour stops of a gradient: first holds the colours, second the offset of each colour along
 * the gradient (0 to 1). Two or three colours without offsets are spread evenly.
 */
public final class TaskHolder {
    public final Object first;
    public final Object second;

    public TaskHolder(List colors, List offsets) {
        int size = colors.size();
        int[] colorArray = new int[size];
        float[] offsetArray = new float[size];
        for (int i = 0; i < size; i++) {
            colorArray[i] = ((Integer) colors.get(i)).intValue();
            offsetArray[i] = ((Float) offsets.get(i)).floatValue();
        }
        this.first = colorArray;
        this.second = offsetArray;
    }

    public TaskHolder(int startColor, int endColor) {
        this.first = new int[]{startColor, endColor};
        this.second = new float[]{0.0f, 1.0f};
    }

    public TaskHolder(int startColor, int centerColor, int endColor) {
        this.first = new int[]{startColor, centerColor, endColor};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }
}
