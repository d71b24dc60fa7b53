package app.graphics;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/** One command of SVG path data: its letter (type) and its numbers (params). */
public class PathSegment {
    public char type;
    public float[] params = new float[0];

    /**
     * Draws the commands into path, appending to what it holds. The commands are written back as
     * path data and drawn by androidx's PathParser, so they follow the same rules as any other
     * path data.
     */
    public static void drawTo(PathSegment[] nodes, Path path) {
        StringBuilder data = new StringBuilder();
        for (PathSegment node : nodes) {
            data.append(node.type);
            for (int i = 0; i < node.params.length; i++) {
                if (i > 0) {
                    data.append(',');
                }
                data.append(node.params[i]);
            }
        }
        Path drawn = PathParser.createPathFromPathData(data.toString());
        path.addPath(drawn);
    }
}
