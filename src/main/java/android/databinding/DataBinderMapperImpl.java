package android.databinding;

/**
 * The merged mapper DataBindingUtil uses: the app's mapper and, through its dependencies, those
 * of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.nordemex.office.DataBinderMapperImpl());
  }
}
