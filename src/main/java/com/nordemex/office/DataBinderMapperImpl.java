/*
 * Maps Android layout resource ids to binding objects for sixteen layouts, and maps binding tags
 * and variable ids back to layout ids and names. A layout id is first translated through a lookup
 * table into a small local number. A switch then checks the root view's tag and builds the
 * matching binding class, throwing if the tag does not match. Two holder classes supply the
 * reverse tables for tags and variable ids. collectDependencies hands over further mappers so
 * layouts from other modules can be resolved too.
 */
package com.nordemex.office;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.nordemex.office.databinding.ActDeskBindingImpl;
import com.nordemex.office.databinding.ActDevKtBindingImpl;
import com.nordemex.office.databinding.ActMainBindingImpl;
import com.nordemex.office.databinding.AppItemBindingImpl;
import com.nordemex.office.databinding.BottomItemBindingImpl;
import com.nordemex.office.databinding.DeskItemBindingImpl;
import com.nordemex.office.databinding.DevItemBindingImpl;
import com.nordemex.office.databinding.DevMoreitemBindingImpl;
import com.nordemex.office.databinding.FragDeskBindingImpl;
import com.nordemex.office.databinding.FragLoginBindingImpl;
import com.nordemex.office.databinding.FragMainBindingImpl;
import com.nordemex.office.databinding.ListItemBindingImpl;
import com.nordemex.office.databinding.PlaceItemBindingImpl;
import com.nordemex.office.databinding.RoomItemBindingImpl;
import com.nordemex.office.databinding.SbJkBindingImpl;
import com.nordemex.office.databinding.SetItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method is a lookup over the static tables below, so instances hold no state of
 * their own.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder treats 0 as a layout not handled here.
   */
  private final static int LAYOUT_ACTDESK = 1;

  private final static int LAYOUT_ACTDEVKT = 2;

  private final static int LAYOUT_ACTMAIN = 3;

  private final static int LAYOUT_APPITEM = 4;

  private final static int LAYOUT_BOTTOMITEM = 5;

  private final static int LAYOUT_DESKITEM = 6;

  private final static int LAYOUT_DEVITEM = 7;

  private final static int LAYOUT_DEVMOREITEM = 8;

  private final static int LAYOUT_FRAGDESK = 9;

  private final static int LAYOUT_FRAGLOGIN = 10;

  private final static int LAYOUT_FRAGMAIN = 11;

  private final static int LAYOUT_LISTITEM = 12;

  private final static int LAYOUT_PLACEITEM = 13;

  private final static int LAYOUT_ROOMITEM = 14;

  private final static int LAYOUT_SBJK = 15;

  private final static int LAYOUT_SETITEM = 16;

  /**
   * Translates an R.layout id into one of the local numbers above, sized for the sixteen entries
   * put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each put ties one resource id to its local number. Adding a layout needs a constant, an
    // entry here, a case in getDataBinder and a tag in InnerLayoutIdLookup, or that layout yields
    // null or fails its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_desk, LAYOUT_ACTDESK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_dev_kt, LAYOUT_ACTDEVKT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_item, LAYOUT_APPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_item, LAYOUT_BOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.desk_item, LAYOUT_DESKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_item, LAYOUT_DEVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dev_moreitem, LAYOUT_DEVMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_desk, LAYOUT_FRAGDESK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_login, LAYOUT_FRAGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_main, LAYOUT_FRAGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item, LAYOUT_LISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.place_item, LAYOUT_PLACEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item, LAYOUT_ROOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sb_jk, LAYOUT_SBJK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_item, LAYOUT_SETITEM);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.frag_login looks up to 10,
   * the tag "layout/frag_login_0" matches, and a FragLoginBindingImpl is returned. Any other tag
   * for that layout raises IllegalArgumentException, and a layout id absent from the table returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids come back as 0, which skips the whole block and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from, so a view with no tag is
      // rejected before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTDESK: {
          // Calling equals on the constant keeps the comparison working for tags of any type,
          // including non-String objects.
          if("layout/act_desk_0".equals(tag)) {
            return new ActDeskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_desk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTDEVKT: {
          if("layout/act_dev_kt_0".equals(tag)) {
            return new ActDevKtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_dev_kt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAIN: {
          if("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPITEM: {
          if("layout/app_item_0".equals(tag)) {
            return new AppItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMITEM: {
          if("layout/bottom_item_0".equals(tag)) {
            return new BottomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DESKITEM: {
          if("layout/desk_item_0".equals(tag)) {
            return new DeskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for desk_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVITEM: {
          if("layout/dev_item_0".equals(tag)) {
            return new DevItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVMOREITEM: {
          if("layout/dev_moreitem_0".equals(tag)) {
            return new DevMoreitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dev_moreitem is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGDESK: {
          if("layout/frag_desk_0".equals(tag)) {
            return new FragDeskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_desk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGLOGIN: {
          if("layout/frag_login_0".equals(tag)) {
            return new FragLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMAIN: {
          if("layout/frag_main_0".equals(tag)) {
            return new FragMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEM: {
          if("layout/list_item_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEITEM: {
          if("layout/place_item_0".equals(tag)) {
            return new PlaceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for place_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMITEM: {
          if("layout/room_item_0".equals(tag)) {
            return new RoomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for room_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SBJK: {
          if("layout/sb_jk_0".equals(tag)) {
            return new SbJkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sb_jk is invalid. Received: " + tag);
        }
        case  LAYOUT_SETITEM: {
          if("layout/set_item_0".equals(tag)) {
            return new SetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in the lookup table, since every listed case returns or
    // throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null before any lookup, and views[0]
   * supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag such as "layout/act_main_0" to its R.layout id. Null or
   * unrecognised tags give 0, the same not-found value used elsewhere.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because HashMap.get returns null for an absent key, and unboxing
    // that would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id, for example 2 gives "state". Ids outside 0 to 5
   * return null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds new instances on each call: the library's base adapters mapper and another module's
   * mapper, so their layouts and ids can be resolved alongside this one's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soldavex.seani.haicycle.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first touches it, through
   * Java's lazy class initialisation.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all", the binding library's name for a change affecting every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "state");
      sKeys.put(3, "data");
      sKeys.put(4, "repo");
      sKeys.put(5, "retryCallback");
    }
  }

  /**
   * Holder for the tag-to-layout table, built on the first getLayoutId call. Its keys must stay
   * identical to the strings checked in getDataBinder, or a tag that resolves here will fail
   * there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/act_desk_0", com.nordemex.office.R.layout.act_desk);
      sKeys.put("layout/act_dev_kt_0", com.nordemex.office.R.layout.act_dev_kt);
      sKeys.put("layout/act_main_0", com.nordemex.office.R.layout.act_main);
      sKeys.put("layout/app_item_0", com.nordemex.office.R.layout.app_item);
      sKeys.put("layout/bottom_item_0", com.nordemex.office.R.layout.bottom_item);
      sKeys.put("layout/desk_item_0", com.nordemex.office.R.layout.desk_item);
      sKeys.put("layout/dev_item_0", com.nordemex.office.R.layout.dev_item);
      sKeys.put("layout/dev_moreitem_0", com.nordemex.office.R.layout.dev_moreitem);
      sKeys.put("layout/frag_desk_0", com.nordemex.office.R.layout.frag_desk);
      sKeys.put("layout/frag_login_0", com.nordemex.office.R.layout.frag_login);
      sKeys.put("layout/frag_main_0", com.nordemex.office.R.layout.frag_main);
      sKeys.put("layout/list_item_0", com.nordemex.office.R.layout.list_item);
      sKeys.put("layout/place_item_0", com.nordemex.office.R.layout.place_item);
      sKeys.put("layout/room_item_0", com.nordemex.office.R.layout.room_item);
      sKeys.put("layout/sb_jk_0", com.nordemex.office.R.layout.sb_jk);
      sKeys.put("layout/set_item_0", com.nordemex.office.R.layout.set_item);
    }
  }
}
