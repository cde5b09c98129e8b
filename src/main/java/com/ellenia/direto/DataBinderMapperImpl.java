/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding
 * subclass, and converts between layout ids and the string tags on layout roots in both
 * directions. getDataBinder first maps the resource id to a local number from 1 to 34 through
 * layoutIdMap. It then checks the root view's tag against the one string that layout's root must
 * carry before it constructs the binding. getLayoutId goes the other way, from tag to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through
 * InnerBrLookup. All tables are static state filled once in static initializers and only read
 * afterwards.
 */
package com.ellenia.direto;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ellenia.direto.databinding.ActionsWrapperBindingImpl;
import com.ellenia.direto.databinding.AddressMapFragmentBindingImpl;
import com.ellenia.direto.databinding.BrandFragmentBindingImpl;
import com.ellenia.direto.databinding.CameraFragmentBindingImpl;
import com.ellenia.direto.databinding.DummyViewHolderBindingImpl;
import com.ellenia.direto.databinding.ItemOptionsFragmentBindingImpl;
import com.ellenia.direto.databinding.ItemViewHolderBindingImpl;
import com.ellenia.direto.databinding.LastOrdersFragmentBindingImpl;
import com.ellenia.direto.databinding.MainAddressFragmentBindingImpl;
import com.ellenia.direto.databinding.NearestStoreViewHolderBindingImpl;
import com.ellenia.direto.databinding.OptionViewHolderBindingImpl;
import com.ellenia.direto.databinding.OptionsHeaderViewHolderBindingImpl;
import com.ellenia.direto.databinding.OptionsNotesViewHolderBindingImpl;
import com.ellenia.direto.databinding.OptionsPropertyViewHolderBindingImpl;
import com.ellenia.direto.databinding.OrderAddressViewHolderBindingImpl;
import com.ellenia.direto.databinding.OrderFooterViewHolderBindingImpl;
import com.ellenia.direto.databinding.OrderFragmentBindingImpl;
import com.ellenia.direto.databinding.OrderHeaderViewHolderBindingImpl;
import com.ellenia.direto.databinding.OrderIdViewHolderBindingImpl;
import com.ellenia.direto.databinding.OrderItemViewHolderBindingImpl;
import com.ellenia.direto.databinding.OrderPromotionsViewHolderBindingImpl;
import com.ellenia.direto.databinding.OrderStatusViewHolderBindingImpl;
import com.ellenia.direto.databinding.OrderTitleViewHolderBindingImpl;
import com.ellenia.direto.databinding.OrderWarningViewHolderBindingImpl;
import com.ellenia.direto.databinding.PizzaItemCategoryViewHolderBindingImpl;
import com.ellenia.direto.databinding.PizzaItemFragmentBindingImpl;
import com.ellenia.direto.databinding.PizzaItemSearchViewHolderBindingImpl;
import com.ellenia.direto.databinding.PizzaOptionsFragmentBindingImpl;
import com.ellenia.direto.databinding.SchedulerDateViewHolderBindingImpl;
import com.ellenia.direto.databinding.SchedulerFragmentBindingImpl;
import com.ellenia.direto.databinding.SchedulerHourViewHolderBindingImpl;
import com.ellenia.direto.databinding.SortPropertyFragmentBindingImpl;
import com.ellenia.direto.databinding.StoreViewHolderBindingImpl;
import com.ellenia.direto.databinding.UserMessageViewHolderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout this class handles appears in three places that must agree: a layoutIdMap entry
 * giving local number N, a switch case N in getDataBinder that checks the tag and builds the
 * binding, and a layoutTagToId entry mapping that same tag back to the same resource id. Adding or
 * removing a layout means changing all three together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local numbers 1 to 34, used only as switch
   * labels. Zero is never stored as a value, because SparseIntArray.get returns 0 for a missing
   * key and getDataBinder reads 0 as "not handled here". The 34 is only the starting capacity.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(34);

  static {
    // Numbers run consecutively in the same order as the switch cases below, so case N there
    // describes the layout given N here.
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.actions_wrapper, 1);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.address_map_fragment, 2);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.brand_fragment, 3);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.camera_fragment, 4);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.dummy_view_holder, 5);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.item_options_fragment, 6);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.item_view_holder, 7);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.last_orders_fragment, 8);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.main_address_fragment, 9);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.nearest_store_view_holder, 10);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.option_view_holder, 11);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.options_header_view_holder, 12);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.options_notes_view_holder, 13);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.options_property_view_holder, 14);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.order_address_view_holder, 15);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.order_footer_view_holder, 16);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.order_fragment, 17);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.order_header_view_holder, 18);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.order_id_view_holder, 19);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.order_item_view_holder, 20);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.order_promotions_view_holder, 21);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.order_status_view_holder, 22);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.order_title_view_holder, 23);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.order_warning_view_holder, 24);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.pizza_item_category_view_holder, 25);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.pizza_item_fragment, 26);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.pizza_item_search_view_holder, 27);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.pizza_options_fragment, 28);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.scheduler_date_view_holder, 29);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.scheduler_fragment, 30);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.scheduler_hour_view_holder, 31);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.sort_property_fragment, 32);
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.store_view_holder, 33);
    // Last entry. A new layout would take 35 here and need a matching case 35 and a tag entry in
    // InnerLayoutIdLookup.
    layoutIdMap.put(com.ellenia.filetDoChef.R.layout.user_message_view_holder, 34);
  }

  /**
   * Returns null only when the layout id is unknown to this mapper. For a known layout it either
   * returns a new binding or throws, so an untagged or mistagged root fails at once instead of
   * being bound to the wrong class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, which skips the tag check and the switch and
    // reaches the final return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so the null check below applies to every known layout
      // alike.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown for any handled layout whose root view has no tag, whichever layout was
        // requested.
        throw new RuntimeException("view must have a tag");
      }
      // Each case is a block that ends in a return or a throw, so no case falls through to the
      // next. Values outside 1 to 34 cannot arrive, because layoutIdMap holds only those.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag that is not a String fails the comparison
          // and reaches the throw. Example: R.layout.actions_wrapper maps to 1, and a root tagged
          // "layout/actions_wrapper_0" gets an ActionsWrapperBindingImpl.
          if ("layout/actions_wrapper_0".equals(tag)) {
            return new ActionsWrapperBindingImpl(component, view);
          }
          // The tag is known to be non-null here, so the message shows whatever other value the
          // root carried.
          throw new IllegalArgumentException("The tag for actions_wrapper is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/address_map_fragment_0".equals(tag)) {
            return new AddressMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_map_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/brand_fragment_0".equals(tag)) {
            return new BrandFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brand_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/camera_fragment_0".equals(tag)) {
            return new CameraFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dummy_view_holder_0".equals(tag)) {
            return new DummyViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dummy_view_holder is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_options_fragment_0".equals(tag)) {
            return new ItemOptionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_options_fragment is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_view_holder_0".equals(tag)) {
            return new ItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_holder is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/last_orders_fragment_0".equals(tag)) {
            return new LastOrdersFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for last_orders_fragment is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/main_address_fragment_0".equals(tag)) {
            return new MainAddressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_address_fragment is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/nearest_store_view_holder_0".equals(tag)) {
            return new NearestStoreViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearest_store_view_holder is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/option_view_holder_0".equals(tag)) {
            return new OptionViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for option_view_holder is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/options_header_view_holder_0".equals(tag)) {
            return new OptionsHeaderViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for options_header_view_holder is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/options_notes_view_holder_0".equals(tag)) {
            return new OptionsNotesViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for options_notes_view_holder is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/options_property_view_holder_0".equals(tag)) {
            return new OptionsPropertyViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for options_property_view_holder is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/order_address_view_holder_0".equals(tag)) {
            return new OrderAddressViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_address_view_holder is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/order_footer_view_holder_0".equals(tag)) {
            return new OrderFooterViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_footer_view_holder is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/order_fragment_0".equals(tag)) {
            return new OrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/order_header_view_holder_0".equals(tag)) {
            return new OrderHeaderViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_header_view_holder is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/order_id_view_holder_0".equals(tag)) {
            return new OrderIdViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_id_view_holder is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/order_item_view_holder_0".equals(tag)) {
            return new OrderItemViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_view_holder is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/order_promotions_view_holder_0".equals(tag)) {
            return new OrderPromotionsViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_promotions_view_holder is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/order_status_view_holder_0".equals(tag)) {
            return new OrderStatusViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_view_holder is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/order_title_view_holder_0".equals(tag)) {
            return new OrderTitleViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_title_view_holder is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/order_warning_view_holder_0".equals(tag)) {
            return new OrderWarningViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_warning_view_holder is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/pizza_item_category_view_holder_0".equals(tag)) {
            return new PizzaItemCategoryViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pizza_item_category_view_holder is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/pizza_item_fragment_0".equals(tag)) {
            return new PizzaItemFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pizza_item_fragment is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/pizza_item_search_view_holder_0".equals(tag)) {
            return new PizzaItemSearchViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pizza_item_search_view_holder is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/pizza_options_fragment_0".equals(tag)) {
            return new PizzaOptionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pizza_options_fragment is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/scheduler_date_view_holder_0".equals(tag)) {
            return new SchedulerDateViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scheduler_date_view_holder is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/scheduler_fragment_0".equals(tag)) {
            return new SchedulerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scheduler_fragment is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/scheduler_hour_view_holder_0".equals(tag)) {
            return new SchedulerHourViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scheduler_hour_view_holder is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/sort_property_fragment_0".equals(tag)) {
            return new SortPropertyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_property_fragment is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/store_view_holder_0".equals(tag)) {
            return new StoreViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_view_holder is invalid. Received: " + tag);
        }
        // Last case, with the same shape as all the others: an exact tag match builds the binding,
        // and anything else throws.
        case  34: {
          if ("layout/user_message_view_holder_0".equals(tag)) {
            return new UserMessageViewHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_message_view_holder is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIdMap had no entry for layoutId. A known layout never gets here,
    // because each case returns or throws.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views. Only the first view's tag is consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. An unknown layout returns null without any tag
    // being read.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes every call ends in return null. A
      // known layout whose first view lacks a tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its layout resource id, with 0 meaning unknown. Example:
   * "layout/brand_fragment_0" gives R.layout.brand_fragment, while "layout/brand_fragment_1" or
   * null gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before InnerLayoutIdLookup is touched, so a null tag neither starts that class's
    // initialization nor reaches HashMap.get.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutTagToId.get(tag);
    // The null check before unboxing keeps a missing key from raising a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding id, or null for an id not in the table, since
   * SparseArray.get returns null for a missing key. For example, 0 gives "_all", 1 gives
   * "viewModel" and 2 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one new instance of the base adapters library mapper.
   * The list is sized for exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built only when convertBrIdToString first reads it, because Java
   * initializes a nested class on first use rather than with the outer class.
   */
  static class InnerBrLookup {
    /**
     * Initial capacity 3 against two entries. The capacity only sizes storage and neither limits
     * nor pads the keys.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(3);

    static {
      // Ids 0 and 1 are the only ones convertBrIdToString can name; any other id returns null.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table, likewise built on first use. Only getLayoutId with a
   * non-null tag triggers that.
   */
  static class InnerLayoutIdLookup {
    /**
     * Each tag string here must match exactly the literal tested in the corresponding
     * getDataBinder case. Otherwise getLayoutId and getDataBinder would disagree about a layout.
     */
    static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(34);

    static {
      // Keys follow the pattern "layout/", then the layout name, then "_0", mirroring the tags
      // checked in getDataBinder. HashMap lookup is exact and case-sensitive, so a tag differing
      // in any character maps to 0.
      layoutTagToId.put("layout/actions_wrapper_0", com.ellenia.filetDoChef.R.layout.actions_wrapper);
      layoutTagToId.put("layout/address_map_fragment_0", com.ellenia.filetDoChef.R.layout.address_map_fragment);
      layoutTagToId.put("layout/brand_fragment_0", com.ellenia.filetDoChef.R.layout.brand_fragment);
      layoutTagToId.put("layout/camera_fragment_0", com.ellenia.filetDoChef.R.layout.camera_fragment);
      layoutTagToId.put("layout/dummy_view_holder_0", com.ellenia.filetDoChef.R.layout.dummy_view_holder);
      layoutTagToId.put("layout/item_options_fragment_0", com.ellenia.filetDoChef.R.layout.item_options_fragment);
      layoutTagToId.put("layout/item_view_holder_0", com.ellenia.filetDoChef.R.layout.item_view_holder);
      layoutTagToId.put("layout/last_orders_fragment_0", com.ellenia.filetDoChef.R.layout.last_orders_fragment);
      layoutTagToId.put("layout/main_address_fragment_0", com.ellenia.filetDoChef.R.layout.main_address_fragment);
      layoutTagToId.put("layout/nearest_store_view_holder_0", com.ellenia.filetDoChef.R.layout.nearest_store_view_holder);
      layoutTagToId.put("layout/option_view_holder_0", com.ellenia.filetDoChef.R.layout.option_view_holder);
      layoutTagToId.put("layout/options_header_view_holder_0", com.ellenia.filetDoChef.R.layout.options_header_view_holder);
      layoutTagToId.put("layout/options_notes_view_holder_0", com.ellenia.filetDoChef.R.layout.options_notes_view_holder);
      layoutTagToId.put("layout/options_property_view_holder_0", com.ellenia.filetDoChef.R.layout.options_property_view_holder);
      layoutTagToId.put("layout/order_address_view_holder_0", com.ellenia.filetDoChef.R.layout.order_address_view_holder);
      layoutTagToId.put("layout/order_footer_view_holder_0", com.ellenia.filetDoChef.R.layout.order_footer_view_holder);
      layoutTagToId.put("layout/order_fragment_0", com.ellenia.filetDoChef.R.layout.order_fragment);
      layoutTagToId.put("layout/order_header_view_holder_0", com.ellenia.filetDoChef.R.layout.order_header_view_holder);
      layoutTagToId.put("layout/order_id_view_holder_0", com.ellenia.filetDoChef.R.layout.order_id_view_holder);
      layoutTagToId.put("layout/order_item_view_holder_0", com.ellenia.filetDoChef.R.layout.order_item_view_holder);
      layoutTagToId.put("layout/order_promotions_view_holder_0", com.ellenia.filetDoChef.R.layout.order_promotions_view_holder);
      layoutTagToId.put("layout/order_status_view_holder_0", com.ellenia.filetDoChef.R.layout.order_status_view_holder);
      layoutTagToId.put("layout/order_title_view_holder_0", com.ellenia.filetDoChef.R.layout.order_title_view_holder);
      layoutTagToId.put("layout/order_warning_view_holder_0", com.ellenia.filetDoChef.R.layout.order_warning_view_holder);
      layoutTagToId.put("layout/pizza_item_category_view_holder_0", com.ellenia.filetDoChef.R.layout.pizza_item_category_view_holder);
      layoutTagToId.put("layout/pizza_item_fragment_0", com.ellenia.filetDoChef.R.layout.pizza_item_fragment);
      layoutTagToId.put("layout/pizza_item_search_view_holder_0", com.ellenia.filetDoChef.R.layout.pizza_item_search_view_holder);
      layoutTagToId.put("layout/pizza_options_fragment_0", com.ellenia.filetDoChef.R.layout.pizza_options_fragment);
      layoutTagToId.put("layout/scheduler_date_view_holder_0", com.ellenia.filetDoChef.R.layout.scheduler_date_view_holder);
      layoutTagToId.put("layout/scheduler_fragment_0", com.ellenia.filetDoChef.R.layout.scheduler_fragment);
      layoutTagToId.put("layout/scheduler_hour_view_holder_0", com.ellenia.filetDoChef.R.layout.scheduler_hour_view_holder);
      layoutTagToId.put("layout/sort_property_fragment_0", com.ellenia.filetDoChef.R.layout.sort_property_fragment);
      layoutTagToId.put("layout/store_view_holder_0", com.ellenia.filetDoChef.R.layout.store_view_holder);
      // Last of 34 entries, matching the 34 entries in layoutIdMap one for one.
      layoutTagToId.put("layout/user_message_view_holder_0", com.ellenia.filetDoChef.R.layout.user_message_view_holder);
    }
  }
}
