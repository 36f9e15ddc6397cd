package androidx.databinding;

/**
 * The root mapper that {@link DataBindingUtil} loads by this name. It adds the app's mapper;
 * MergedDataBinderMapper then adds the mappers that one lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.co.lorrovia.DataBinderMapperImpl());
  }
}
