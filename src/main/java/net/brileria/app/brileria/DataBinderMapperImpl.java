/*
 * Turns an inflated layout's root view into its typed binding object, and translates between
 * layout tags, layout resource ids and bindable variable names. A layout resource id first passes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local code from 1 to 21. The switch in getDataBinder uses
 * that code to pick the binding class after checking the view's tag string. getLayoutId runs the
 * other way, from a tag string to a resource id, and convertBrIdToString maps the ids declared in
 * BR back to their names. Each lookup table is static and filled once when its class is
 * initialized; the methods here only read them.
 */
package net.brileria.app.brileria;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.HashMap;

import net.brileria.app.brileria.databinding.ActivityListStudioNewsBindingImpl;
import net.brileria.app.brileria.databinding.ActivityLoginBindingImpl;
import net.brileria.app.brileria.databinding.ActivitySignInUserListBindingImpl;
import net.brileria.app.brileria.databinding.ActivityStudioNewsDetailBindingImpl;
import net.brileria.app.brileria.databinding.ActivitySystemNoticeDetailBindingImpl;
import net.brileria.app.brileria.databinding.ActivityTeachingResearchDetailBindingImpl;
import net.brileria.app.brileria.databinding.FragmentHomeBindingImpl;
import net.brileria.app.brileria.databinding.FragmentSignInListBindingImpl;
import net.brileria.app.brileria.databinding.FragmentStudioListBindingImpl;
import net.brileria.app.brileria.databinding.FragmentTeachingResearchListBindingImpl;
import net.brileria.app.brileria.databinding.FragmentTeachingResearchManageBindingImpl;
import net.brileria.app.brileria.databinding.ListItemHomeBindingImpl;
import net.brileria.app.brileria.databinding.ListItemNotSignedInSchoolBindingImpl;
import net.brileria.app.brileria.databinding.ListItemSignInBindingImpl;
import net.brileria.app.brileria.databinding.ListItemSignInMasterAttachmentBindingImpl;
import net.brileria.app.brileria.databinding.ListItemSignInUserBindingImpl;
import net.brileria.app.brileria.databinding.ListItemStudioBindingImpl;
import net.brileria.app.brileria.databinding.ListItemStudioNewsBindingImpl;
import net.brileria.app.brileria.databinding.ListItemTeachingResearchAccessoryBindingImpl;
import net.brileria.app.brileria.databinding.ListItemTeachingResearchBindingImpl;
import net.brileria.app.brileria.databinding.ListItemTeachingResearchManageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes that name each layout inside this class; they run from 1 to 21 with no repeats, so
   * each switch case below is reached by exactly one layout, and 0 stays unused because the lookup
   * returns 0 for an unknown key.
   */
  private static final int LAYOUT_ACTIVITYLISTSTUDIONEWS = 20;

  private static final int LAYOUT_ACTIVITYLOGIN = 21;

  private static final int LAYOUT_ACTIVITYSIGNINUSERLIST = 9;

  private static final int LAYOUT_ACTIVITYSTUDIONEWSDETAIL = 14;

  private static final int LAYOUT_ACTIVITYSYSTEMNOTICEDETAIL = 19;

  private static final int LAYOUT_ACTIVITYTEACHINGRESEARCHDETAIL = 7;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTSIGNINLIST = 8;

  private static final int LAYOUT_FRAGMENTSTUDIOLIST = 4;

  private static final int LAYOUT_FRAGMENTTEACHINGRESEARCHLIST = 6;

  private static final int LAYOUT_FRAGMENTTEACHINGRESEARCHMANAGE = 13;

  private static final int LAYOUT_LISTITEMHOME = 10;

  private static final int LAYOUT_LISTITEMNOTSIGNEDINSCHOOL = 15;

  private static final int LAYOUT_LISTITEMSIGNIN = 5;

  private static final int LAYOUT_LISTITEMSIGNINMASTERATTACHMENT = 1;

  private static final int LAYOUT_LISTITEMSIGNINUSER = 18;

  private static final int LAYOUT_LISTITEMSTUDIO = 2;

  private static final int LAYOUT_LISTITEMSTUDIONEWS = 16;

  private static final int LAYOUT_LISTITEMTEACHINGRESEARCH = 11;

  private static final int LAYOUT_LISTITEMTEACHINGRESEARCHACCESSORY = 17;

  private static final int LAYOUT_LISTITEMTEACHINGRESEARCHMANAGE = 3;

  /**
   * Maps an R.layout resource id to its local code; SparseIntArray.get returns 0 for a missing
   * key, which getDataBinder treats as a layout this mapper does not know, and the capacity
   * matches the 21 entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each of the 21 layouts is registered once; a layout left out here would make getDataBinder
    // return null for it even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sign_in_master_attachment, LAYOUT_LISTITEMSIGNINMASTERATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_studio, LAYOUT_LISTITEMSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_teaching_research_manage, LAYOUT_LISTITEMTEACHINGRESEARCHMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_studio_list, LAYOUT_FRAGMENTSTUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sign_in, LAYOUT_LISTITEMSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teaching_research_list, LAYOUT_FRAGMENTTEACHINGRESEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teaching_research_detail, LAYOUT_ACTIVITYTEACHINGRESEARCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in_list, LAYOUT_FRAGMENTSIGNINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_in_user_list, LAYOUT_ACTIVITYSIGNINUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_home, LAYOUT_LISTITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_teaching_research, LAYOUT_LISTITEMTEACHINGRESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teaching_research_manage, LAYOUT_FRAGMENTTEACHINGRESEARCHMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_studio_news_detail, LAYOUT_ACTIVITYSTUDIONEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_not_signed_in_school, LAYOUT_LISTITEMNOTSIGNEDINSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_studio_news, LAYOUT_LISTITEMSTUDIONEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_teaching_research_accessory, LAYOUT_LISTITEMTEACHINGRESEARCHACCESSORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_sign_in_user, LAYOUT_LISTITEMSIGNINUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_notice_detail, LAYOUT_ACTIVITYSYSTEMNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_studio_news, LAYOUT_ACTIVITYLISTSTUDIONEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
  }

  /**
   * Builds the binding for a single root view: resource id to local code, then tag check, then a
   * new binding. It returns null only when the layout id is unknown; for a known layout it either
   * returns a binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_home gives 12 (LAYOUT_FRAGMENTHOME), and any id not put in
    // the static block gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view of an unknown layout
      // yields null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 21 has a case, and every case ends in a return or a throw, so control
      // never leaves the switch to reach the final return.
      switch(localizedLayoutId) {
        // Cases run in code order from 1 to 21, the same order as the static block.
        case  LAYOUT_LISTITEMSIGNINMASTERATTACHMENT: {
          // The tag must equal the exact string "layout/<name>_0"; equals is called on the
          // literal, so a non-String tag just fails the match, as does a tag for a different
          // layout or one with another suffix.
          if("layout/list_item_sign_in_master_attachment_0".equals(tag)) {
            return new ListItemSignInMasterAttachmentBindingImpl(component, view);
          }
          // Reached when the view has a tag that does not match; the message carries the received
          // tag for diagnosis.
          throw new IllegalArgumentException("The tag for list_item_sign_in_master_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTUDIO: {
          if("layout/list_item_studio_0".equals(tag)) {
            return new ListItemStudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_studio is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTEACHINGRESEARCHMANAGE: {
          if("layout/list_item_teaching_research_manage_0".equals(tag)) {
            return new ListItemTeachingResearchManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_teaching_research_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDIOLIST: {
          if("layout/fragment_studio_list_0".equals(tag)) {
            return new FragmentStudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_studio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSIGNIN: {
          if("layout/list_item_sign_in_0".equals(tag)) {
            return new ListItemSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHINGRESEARCHLIST: {
          if("layout/fragment_teaching_research_list_0".equals(tag)) {
            return new FragmentTeachingResearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teaching_research_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHINGRESEARCHDETAIL: {
          if("layout/activity_teaching_research_detail_0".equals(tag)) {
            return new ActivityTeachingResearchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teaching_research_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNINLIST: {
          if("layout/fragment_sign_in_list_0".equals(tag)) {
            return new FragmentSignInListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNINUSERLIST: {
          if("layout/activity_sign_in_user_list_0".equals(tag)) {
            return new ActivitySignInUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMHOME: {
          if("layout/list_item_home_0".equals(tag)) {
            return new ListItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTEACHINGRESEARCH: {
          if("layout/list_item_teaching_research_0".equals(tag)) {
            return new ListItemTeachingResearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_teaching_research is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHINGRESEARCHMANAGE: {
          if("layout/fragment_teaching_research_manage_0".equals(tag)) {
            return new FragmentTeachingResearchManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teaching_research_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDIONEWSDETAIL: {
          if("layout/activity_studio_news_detail_0".equals(tag)) {
            return new ActivityStudioNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_studio_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTSIGNEDINSCHOOL: {
          if("layout/list_item_not_signed_in_school_0".equals(tag)) {
            return new ListItemNotSignedInSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_not_signed_in_school is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTUDIONEWS: {
          if("layout/list_item_studio_news_0".equals(tag)) {
            return new ListItemStudioNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_studio_news is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTEACHINGRESEARCHACCESSORY: {
          if("layout/list_item_teaching_research_accessory_0".equals(tag)) {
            return new ListItemTeachingResearchAccessoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_teaching_research_accessory is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSIGNINUSER: {
          if("layout/list_item_sign_in_user_0".equals(tag)) {
            return new ListItemSignInUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_sign_in_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMNOTICEDETAIL: {
          if("layout/activity_system_notice_detail_0".equals(tag)) {
            return new ActivitySystemNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTSTUDIONEWS: {
          if("layout/activity_list_studio_news_0".equals(tag)) {
            return new ActivityListStudioNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_studio_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for a layout id absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a root made of several views. It returns null for a null or empty array and for an
   * unknown layout; for a known layout it throws if the first view has no tag, and otherwise also
   * returns null, since no case here builds a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag such as "layout/activity_login_0" into
   * R.layout.activity_login. It returns 0 for a null tag or for any tag not in
   * InnerLayoutIdLookup, for example one with a suffix other than _0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Handled before the lookup, so a null tag reports 0 without touching the map.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps a missing key from being unboxed, which would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, e.g. 2 gives "viewModel" and 4 gives
   * "itemClickListener"; SparseArray.get returns null for an id outside 0 to 4, and that null is
   * passed on to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Held in a nested class so its table is built only when convertBrIdToString first touches it,
   * under the JVM's class initialization rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Keys and names here must match the constants in BR; changing a BR value without changing
      // its entry here would make convertBrIdToString report the wrong name or null.
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "user");
      sKeys.put(4, "itemClickListener");
    }
  }

  /**
   * Like InnerBrLookup, initialized on first use, which is the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same tag strings that getDataBinder compares against, so a layout's tag must be
     * spelled identically in both places for the two directions to agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // One entry per layout in INTERNAL_LAYOUT_ID_LOOKUP, 21 in all, each value being the
      // resource id that the other table maps to a local code.
      sKeys.put("layout/list_item_studio_0", R.layout.list_item_studio);
      sKeys.put("layout/list_item_teaching_research_0", R.layout.list_item_teaching_research);
      sKeys.put("layout/activity_studio_news_detail_0", R.layout.activity_studio_news_detail);
      sKeys.put("layout/list_item_studio_news_0", R.layout.list_item_studio_news);
      sKeys.put("layout/activity_system_notice_detail_0", R.layout.activity_system_notice_detail);
      sKeys.put("layout/list_item_sign_in_user_0", R.layout.list_item_sign_in_user);
      sKeys.put("layout/fragment_teaching_research_manage_0", R.layout.fragment_teaching_research_manage);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/list_item_home_0", R.layout.list_item_home);
      sKeys.put("layout/fragment_studio_list_0", R.layout.fragment_studio_list);
      sKeys.put("layout/list_item_teaching_research_manage_0", R.layout.list_item_teaching_research_manage);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_list_studio_news_0", R.layout.activity_list_studio_news);
      sKeys.put("layout/activity_sign_in_user_list_0", R.layout.activity_sign_in_user_list);
      sKeys.put("layout/list_item_sign_in_0", R.layout.list_item_sign_in);
      sKeys.put("layout/activity_teaching_research_detail_0", R.layout.activity_teaching_research_detail);
      sKeys.put("layout/list_item_sign_in_master_attachment_0", R.layout.list_item_sign_in_master_attachment);
      sKeys.put("layout/fragment_sign_in_list_0", R.layout.fragment_sign_in_list);
      sKeys.put("layout/list_item_not_signed_in_school_0", R.layout.list_item_not_signed_in_school);
      sKeys.put("layout/fragment_teaching_research_list_0", R.layout.fragment_teaching_research_list);
      sKeys.put("layout/list_item_teaching_research_accessory_0", R.layout.list_item_teaching_research_accessory);
    }
  }
}
