package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the app's, which brings in those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pay.point.DataBinderMapperImpl());
    }
}
