package androidx.databinding;

/** What the data-binding compiler makes for the app: DataBindingUtil's entry to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Registers the app module's mapper, so its layouts resolve through this merged one.
   */
  DataBinderMapperImpl() {
    addMapper(new com.dalmedor.xiakan.DataBinderMapperImpl());
  }
}
