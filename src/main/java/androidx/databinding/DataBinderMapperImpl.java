package androidx.databinding;

/**
 * The root mapper the data-binding compiler generates; DataBindingUtil instantiates it by name.
 * It merges the app module's mapper (which in turn collects the library mappers it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new hu.mibebex.spektrumkviz.DataBinderMapperImpl());
  }
}
