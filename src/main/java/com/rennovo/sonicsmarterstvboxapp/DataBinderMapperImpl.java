/*
 * Maps inflated layouts to their generated data-binding classes for the Android data binding
 * library. A layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching binding is built. getLayoutId goes the other way,
 * from tag to resource id, and convertBrIdToString turns BR ids back into property names using
 * InnerBrLookup. Layouts not listed here give null or 0, and collectDependencies adds the base
 * adapters mapper.
 */
package com.rennovo.sonicsmarterstvboxapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennovo.sonicsmarterstvboxapp.databinding.InputSectionSnapperBindingImpl;
import com.rennovo.sonicsmarterstvboxapp.databinding.InputToggleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_INPUTSECTIONSNAPPER = 1;

  private static final int LAYOUT_INPUTTOGGLE = 2;

  /**
   * Keys are layout resource ids and values are the local constants above. SparseIntArray returns
   * 0 for a missing key, which the > 0 checks treat as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.input_section_snapper, LAYOUT_INPUTSECTIONSNAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(AppResources.layout.input_toggle, LAYOUT_INPUTTOGGLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: the resource id of input_toggle yields 2, so the switch takes the
    // LAYOUT_INPUTTOGGLE case; any other id yields 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the tag must equal the exact string checked below; a missing tag throws
      // rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INPUTSECTIONSNAPPER: {
          if ("layout/input_section_snapper_0".equals(tag)) {
            return new InputSectionSnapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_section_snapper is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTTOGGLE: {
          if ("layout/input_toggle_0".equals(tag)) {
            return new InputToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_toggle is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The switch below has no cases, so even a known layout with a tagged first view ends in null,
    // while an untagged first view still throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value getDataBinder treats as no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..6 give null, since SparseArray.get returns null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Mirrors the BR constants: each key is a BR id and each value is its field name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "input");
      sKeys.put(2, "maxSliderValue");
      sKeys.put(3, "title");
      sKeys.put(4, "value");
      sKeys.put(5, "valuePercent");
      sKeys.put(6, "valueString");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of getDataBinder's tag check: maps each accepted tag string back to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/input_section_snapper_0", AppResources.layout.input_section_snapper);
      sKeys.put("layout/input_toggle_0", AppResources.layout.input_toggle);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
