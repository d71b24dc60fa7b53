package app.core3;

import java.util.HashMap;

import encoding.ObjectEncoder;
import registry.Registry;

public final class SerializerRegistry implements Registry {
    public final HashMap serializers;
    public final HashMap cache;
    public final DefaultSerializer fallback;

    public SerializerRegistry(){
        this.serializers = new HashMap();
        this.cache = new HashMap();
        this.fallback = DefaultSerializer.instance;
    }

    @Override
    public final Registry register(Class type, ObjectEncoder encoder) {

        this.serializers.put(type, encoder);
        this.cache.remove(type);
        return this;
    }
}
