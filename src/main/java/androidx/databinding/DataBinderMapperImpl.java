package androidx.databinding;

/**
 * The mapper that a Gradle build generates for DataBindingUtil: it hands on to the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this mapper, DataBindingUtil finds no binding for the app's layouts.
        addMapper(new com.priroria.afdiffuser.DataBinderMapperImpl());
    }
}
