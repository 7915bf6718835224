// Stand-in for the app-level androidx.databinding.DataBinderMapperImpl that the data binding compiler
// generates: merges the app's mapper (and through it the mappers it depends on).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.peldeto.hairsalonstyles.DataBinderMapperImpl());
    }
}
