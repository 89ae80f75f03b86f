package app.layout;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

import java.util.ArrayList;

/**
 * Outlines for the single-photo collage, as SVG path data in a 10000 x 10000 box. The caller scales
 * the paths in place, so every call parses fresh ones. Template i of the one-photo list is path
 * i - 1.
 */
public class PathLibrary {
    private static final String[] PATH_DATA = {
            // circle
            "M5000,500 A4500,4500 0 1,1 4999,500 Z",
            // heart
            "M5000,9200 C1500,6600 300,4400 900,2700 C1500,900 3900,500 5000,2400 C6100,500 8500,900 9100,2700 C9700,4400 8500,6600 5000,9200 Z",
            // five-pointed star
            "M5000,600 L6117,3763 L9470,3848 L6807,5887 L7763,9102 L5000,7200 L2237,9102 L3193,5887 L530,3848 L3883,3763 Z",
            // hexagon
            "M2600,800 L7400,800 L9800,5000 L7400,9200 L2600,9200 L200,5000 Z",
            // diamond
            "M5000,300 L9700,5000 L5000,9700 L300,5000 Z",
            // rounded square
            "M1800,500 L8200,500 Q9500,500 9500,1800 L9500,8200 Q9500,9500 8200,9500 L1800,9500 Q500,9500 500,8200 L500,1800 Q500,500 1800,500 Z"
    };

    public static ArrayList<Path> getPaths() {
        ArrayList<Path> paths = new ArrayList<>();
        for (String data : PATH_DATA) {
            paths.add(PathParser.createPathFromPathData(data));
        }
        return paths;
    }
}
