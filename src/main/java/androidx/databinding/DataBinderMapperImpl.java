package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by this name; the Android build generates it from the app's
 * mapper, which Maven does not, so it is written here as the build would write it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dramevex.allwishes3dGif.DataBinderMapperImpl());
  }
}
