package androidx.databinding;

/**
 * Root mapper that DataBindingUtil loads by this name; hands on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Every layout lookup that this root mapper cannot resolve falls through to the app module's
    // mapper.
    addMapper(new com.aldavia.compression.DataBinderMapperImpl());
  }
}
