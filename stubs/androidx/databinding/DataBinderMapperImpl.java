package androidx.databinding;

/**
 * Stand-in for the androidx.databinding.DataBinderMapperImpl that the databinding compiler makes
 * for an app: it merges the app's own mapper, which names the libraries' mappers it depends on.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.normevo.ccreakta.DataBinderMapperImpl());
    }
}
