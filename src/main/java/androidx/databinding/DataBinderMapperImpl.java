package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from (the data-binding compiler's generated class): it holds
 * the app module's mapper, which knows the app's data-bound layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.good2go.app.DataBinderMapperImpl());
    }
}
