package androidx.camera.core.impl;

import java.util.List;

/**
 * The shrunk name of CameraX's Quirks (a set of quirks looked up by class). Hands on to the served
 * class; d is the shrunk name of get.
 */
public class a1_2 extends Quirks {
    public a1_2(List<Quirk> quirks) {
        super(quirks);
    }

    public <T extends Quirk> T d(Class<T> quirkClass) {
        return get(quirkClass);
    }
}
