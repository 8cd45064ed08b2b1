/*
 * Maps this library's layout resource ids and view tags to the binding classes for its six
 * layouts, so DataBindingUtil can build a binding for an inflated or existing view. getDataBinder
 * first turns the resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the expected "layout/<name>_0" string before it constructs
 * the matching *BindingImpl. getLayoutId runs the other way, from tag to resource id, and
 * convertBrIdToString turns BR ids back into names. collectDependencies adds the base adapters
 * mapper so its bindings are found as well.
 */
package com.soldavex.seani.haicycle;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.soldavex.seani.haicycle.databinding.BtnOkcancelBindingImpl;
import com.soldavex.seani.haicycle.databinding.DialogTopBindingImpl;
import com.soldavex.seani.haicycle.databinding.FragListBindingImpl;
import com.soldavex.seani.haicycle.databinding.ListDialogBindingImpl;
import com.soldavex.seani.haicycle.databinding.LoadingStateBindingImpl;
import com.soldavex.seani.haicycle.databinding.TxtboxDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private final static int LAYOUT_BTNOKCANCEL = 1;

  private final static int LAYOUT_DIALOGTOP = 2;

  private final static int LAYOUT_FRAGLIST = 3;

  private final static int LAYOUT_LISTDIALOG = 4;

  private final static int LAYOUT_LOADINGSTATE = 5;

  private final static int LAYOUT_TXTBOXDIALOG = 6;

  /**
   * Sized for the six layouts; keys are R.layout ids and values are the LAYOUT_* constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btn_okcancel, LAYOUT_BTNOKCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_top, LAYOUT_DIALOGTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_list, LAYOUT_FRAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_dialog, LAYOUT_LISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_state, LAYOUT_LOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.txtbox_dialog, LAYOUT_TXTBOXDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the switch and returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view carries no tag cannot be matched to a variant, so it fails
      // at once with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BTNOKCANCEL: {
          // Only the _0 tag is accepted for each layout; any other tag on a known layout throws
          // IllegalArgumentException rather than returning null.
          if ("layout/btn_okcancel_0".equals(tag)) {
            return new BtnOkcancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for btn_okcancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOP: {
          if ("layout/dialog_top_0".equals(tag)) {
            return new DialogTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_top is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGLIST: {
          if ("layout/frag_list_0".equals(tag)) {
            return new FragListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTDIALOG: {
          if ("layout/list_dialog_0".equals(tag)) {
            return new ListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGSTATE: {
          if ("layout/loading_state_0".equals(tag)) {
            return new LoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_TXTBOXDIALOG: {
          if ("layout/txtbox_dialog_0".equals(tag)) {
            return new TxtboxDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for txtbox_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root form: the switch below has no cases, so this returns null unless views[0] of a
    // known layout has no tag, which throws.
    if(views == null || views.length == 0) {
      return null;
    }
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
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check, e.g. "layout/dialog_top_0" gives R.layout.dialog_top; a null or
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2, since SparseArray.get is called without a
    // default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 1 for the single dependency, the base adapters mapper of the data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it, and so builds the table, only when convertBrIdToString
   * first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Mirrors the constants in BR; a new BR id needs a matching entry here or its name comes
      // back null.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "state");
    }
  }

  /**
   * Holder class, built on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      // Keys must match the strings tested in getDataBinder, or getLayoutId and getDataBinder
      // disagree about which tags are valid.
      sKeys.put("layout/btn_okcancel_0", com.soldavex.seani.haicycle.R.layout.btn_okcancel);
      sKeys.put("layout/dialog_top_0", com.soldavex.seani.haicycle.R.layout.dialog_top);
      sKeys.put("layout/frag_list_0", com.soldavex.seani.haicycle.R.layout.frag_list);
      sKeys.put("layout/list_dialog_0", com.soldavex.seani.haicycle.R.layout.list_dialog);
      sKeys.put("layout/loading_state_0", com.soldavex.seani.haicycle.R.layout.loading_state);
      sKeys.put("layout/txtbox_dialog_0", com.soldavex.seani.haicycle.R.layout.txtbox_dialog);
    }
  }
}
