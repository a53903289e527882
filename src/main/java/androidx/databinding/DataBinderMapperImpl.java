/*
 * MergedDataBinderMapper asks each added mapper in turn, and the constructor adds exactly one, the
 * one in com.ixnofen.wifi.
 */
package androidx.databinding;

/**
 * Written by hand in place of the data-binding compiler's output. DataBindingUtil loads this class
 * by name; it hands every layout of the app to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixnofen.wifi.DataBinderMapperImpl());
    }
}
