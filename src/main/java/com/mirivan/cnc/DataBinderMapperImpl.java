/*
 * Maps Android layout resource ids to data-binding objects for this app module. A static table
 * translates each R.layout id into a local code from 1 to 51. getDataBinder looks the id up,
 * requires the root view to carry a tag, splits the codes into blocks of 50 and passes the code to
 * bindFirstLayoutBlock or bindSecondLayoutBlock, whose checks match the tag text and build the
 * binding class for that layout. getLayoutId goes the other way, from a root tag string back to a
 * layout id, by scanning the same table and reading resource entry names, while
 * convertBrIdToString turns a BR variable id into a field name by reflection. The only shared
 * state is the lookup table, filled once in the static initializer and only read afterward.
 */
package com.mirivan.cnc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the static table, instances hold no state, so any instance gives the same answers;
 * the private layout codes below are read only by the static block and the block methods' checks.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout codes run from 1 through 51 with no gaps and none at 0, because
   * SparseIntArray.get returns 0 for an id it does not hold; getDataBinder treats that 0 as "not a
   * layout of this module", so no real layout may ever be given code 0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTABOUTCNC = 2;

  private static final int LAYOUT_FRAGMENTABOUTUS = 3;

  private static final int LAYOUT_FRAGMENTABOUTUSNEW = 4;

  private static final int LAYOUT_FRAGMENTAPPLYFORINVOICING = 5;

  private static final int LAYOUT_FRAGMENTARTICLECONSULT = 6;

  private static final int LAYOUT_FRAGMENTBUYCOURSE = 7;

  private static final int LAYOUT_FRAGMENTCANCELACCOUNT = 8;

  private static final int LAYOUT_FRAGMENTCHANGECOURSEDETAIL = 9;

  private static final int LAYOUT_FRAGMENTCHANGECOURSELIST = 10;

  private static final int LAYOUT_FRAGMENTCHOOSECOURESELIST = 11;

  private static final int LAYOUT_FRAGMENTCLASS = 12;

  private static final int LAYOUT_FRAGMENTCOLLECTQUESTIONLIST = 13;

  private static final int LAYOUT_FRAGMENTCOLLECTQUESTIONSUBLIST = 14;

  private static final int LAYOUT_FRAGMENTCOURESELIST = 15;

  private static final int LAYOUT_FRAGMENTCOURSEDETAIL = 16;

  private static final int LAYOUT_FRAGMENTCOURSEPUBLICSPLAN = 17;

  private static final int LAYOUT_FRAGMENTEXAMREGISTER = 18;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 19;

  private static final int LAYOUT_FRAGMENTFEEDBACKRESULT = 20;

  private static final int LAYOUT_FRAGMENTFINISHHOMEWORK = 21;

  private static final int LAYOUT_FRAGMENTFLOATPLAYER = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTHOMECNC = 24;

  private static final int LAYOUT_FRAGMENTHONORSTUDENTS = 25;

  private static final int LAYOUT_FRAGMENTLABORATORY = 26;

  private static final int LAYOUT_FRAGMENTLOGIN = 27;

  private static final int LAYOUT_FRAGMENTMAIN = 28;

  private static final int LAYOUT_FRAGMENTMAKECERTIFICATE = 29;

  private static final int LAYOUT_FRAGMENTMESSAGE = 30;

  private static final int LAYOUT_FRAGMENTMINE = 31;

  private static final int LAYOUT_FRAGMENTMYACCOUNT = 32;

  private static final int LAYOUT_FRAGMENTMYCERTIFICATE = 33;

  private static final int LAYOUT_FRAGMENTMYORDER = 34;

  private static final int LAYOUT_FRAGMENTORDERDETAIL = 35;

  private static final int LAYOUT_FRAGMENTPLAYER = 36;

  private static final int LAYOUT_FRAGMENTQUESTION = 37;

  private static final int LAYOUT_FRAGMENTQUESTIONBANK = 38;

  private static final int LAYOUT_FRAGMENTQUESTIONCOLLECT = 39;

  private static final int LAYOUT_FRAGMENTQUESTIONSUBLIST = 40;

  private static final int LAYOUT_FRAGMENTQUESTIONWRONG = 41;

  private static final int LAYOUT_FRAGMENTREGISTEREXAM = 42;

  private static final int LAYOUT_FRAGMENTREGISTERINFO = 43;

  private static final int LAYOUT_FRAGMENTREGUESTRESULT = 44;

  private static final int LAYOUT_FRAGMENTSELECTOPENTIME = 45;

  private static final int LAYOUT_FRAGMENTTEACHERDETAIL = 46;

  private static final int LAYOUT_FRAGMENTTEACHERGROUP = 47;

  private static final int LAYOUT_FRAGMENTWRONGQUESTIONLIST = 48;

  private static final int LAYOUT_FRAGMENTWRONGQUESTIONSUBLIST = 49;

  private static final int LAYOUT_FRAGMENTWXLOGINDEMO = 50;

  /**
   * Code 51 is the only code past 50, so it is the only layout routed to bindSecondLayoutBlock:
   * (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMIMAGEPICKER = 51;

  /**
   * Keyed by the R.layout resource id and valued by the local code above; the initial capacity of
   * 51 equals the number of entries put in the static block, so the array need not grow.
   * getLayoutId walks its keys by index with keyAt, and both getDataBinder overloads read it with
   * get.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Fills the table once, when the class is initialized, before any method can read it; each
    // local code is put exactly once, so every value from 1 to 51 maps back to a single layout.
    // Adding a layout takes a new constant, a put here, and a check in the block method whose
    // range holds the new code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_about_cnc, LAYOUT_FRAGMENTABOUTCNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_about_us_new, LAYOUT_FRAGMENTABOUTUSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_apply_for_invoicing, LAYOUT_FRAGMENTAPPLYFORINVOICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_article_consult, LAYOUT_FRAGMENTARTICLECONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_buy_course, LAYOUT_FRAGMENTBUYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_cancel_account, LAYOUT_FRAGMENTCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_change_course_detail, LAYOUT_FRAGMENTCHANGECOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_change_course_list, LAYOUT_FRAGMENTCHANGECOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_choose_courese_list, LAYOUT_FRAGMENTCHOOSECOURESELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_class, LAYOUT_FRAGMENTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_collect_question_list, LAYOUT_FRAGMENTCOLLECTQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_collect_question_sub_list, LAYOUT_FRAGMENTCOLLECTQUESTIONSUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_courese_list, LAYOUT_FRAGMENTCOURESELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_course_detail, LAYOUT_FRAGMENTCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_course_publics_plan, LAYOUT_FRAGMENTCOURSEPUBLICSPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_exam_register, LAYOUT_FRAGMENTEXAMREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_feedback_result, LAYOUT_FRAGMENTFEEDBACKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_finish_homework, LAYOUT_FRAGMENTFINISHHOMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_float_player, LAYOUT_FRAGMENTFLOATPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_home_cnc, LAYOUT_FRAGMENTHOMECNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_honor_students, LAYOUT_FRAGMENTHONORSTUDENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_laboratory, LAYOUT_FRAGMENTLABORATORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_make_certificate, LAYOUT_FRAGMENTMAKECERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_my_account, LAYOUT_FRAGMENTMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_my_certificate, LAYOUT_FRAGMENTMYCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_my_order, LAYOUT_FRAGMENTMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_question, LAYOUT_FRAGMENTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_question_bank, LAYOUT_FRAGMENTQUESTIONBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_question_collect, LAYOUT_FRAGMENTQUESTIONCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_question_sub_list, LAYOUT_FRAGMENTQUESTIONSUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_question_wrong, LAYOUT_FRAGMENTQUESTIONWRONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_register_exam, LAYOUT_FRAGMENTREGISTEREXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_register_info, LAYOUT_FRAGMENTREGISTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_reguest_result, LAYOUT_FRAGMENTREGUESTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_select_open_time, LAYOUT_FRAGMENTSELECTOPENTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_teacher_detail, LAYOUT_FRAGMENTTEACHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_teacher_group, LAYOUT_FRAGMENTTEACHERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_wrong_question_list, LAYOUT_FRAGMENTWRONGQUESTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_wrong_question_sub_list, LAYOUT_FRAGMENTWRONGQUESTIONSUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.fragment_wx_login_demo, LAYOUT_FRAGMENTWXLOGINDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mirivan.cnc.R.layout.item_image_picker, LAYOUT_ITEMIMAGEPICKER);
  }

  /**
   * The layout id of a root view tag such as "layout/fragment_main_0", or 0 for a tag of no layout
   * of this module.
   */
  @Override
  public int getLayoutId(String tag) {
    // Rejects null and any tag without both the "layout/" prefix and the "_0" suffix, returning 0,
    // the same value as for an unknown name. The prefix ends in "/" and the suffix starts with
    // "_", so the two can never overlap and the substring's end index is never before its start.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Strips the 7-character prefix and the 2-character suffix, so "layout/fragment_main_0" gives
    // "fragment_main".
    String name = tag.substring("layout/".length(), tag.length() - 2);
    // Linear scan over all 51 keys, resolving each id's entry name through App.appContext's
    // resources, so App.appContext must already be set when this is first called. The first key
    // whose entry name equals the stripped name is returned, e.g. R.layout.fragment_main for the
    // example above. A tag naming a layout that is not in this table, including one from a
    // dependency module, ends the loop without a match and gets 0.
    for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
      int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
      if (App.appContext.getResources().getResourceEntryName(layoutId).equals(name)) {
        return layoutId;
      }
    }
    return 0;
  }

  /**
   * The name of a BR variable id of this module, or null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reads each public field of BR as a static int with getInt(null) and returns the name of the
    // first field whose value equals localId. Class.getFields returns fields in no set order, so
    // if two fields held the same value, the name returned would depend on that order.
    for (java.lang.reflect.Field field : BR.class.getFields()) {
      try {
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // An IllegalAccessException on any one field ends the whole search with null instead of
        // moving on to the next field.
        return null;
      }
    }
    // No field held localId: null, the same result the caller gets from the access failure above.
    return null;
  }

  /**
   * Builds a new list on each call holding five library-module mappers, matching the list's
   * initial capacity. Layouts of those modules are absent from INTERNAL_LAYOUT_ID_LOOKUP, so this
   * class's own lookups give 0 or null for them, and only these returned mappers hold entries for
   * those layouts.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melbelix.baselib.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. The result is null for an id outside the table; for an
   * id in the table it is a new binding object, or an exception if the view's tag is missing or
   * does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, which is why the codes start at 1: an unknown
    // id, or one from a library module, reads as 0 and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag's presence is checked here; its exact text is checked in the block method,
      // which needs it to name the right layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 ids, one method per block
      int block = (localizedLayoutId - 1) / 50;
      // Worked example: code 50 gives (50 - 1) / 50 = 0 and goes to the first block; code 51 gives
      // 50 / 50 = 1 and goes to the second. The table holds only codes 1 to 51, so no other block
      // value can occur, and the return null below is reached only for ids the table does not
      // hold.
      if (block == 0) {
        return bindFirstLayoutBlock(bindingComponent, view, localizedLayoutId, tag);
      }
      if (block == 1) {
        return bindSecondLayoutBlock(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  /**
   * Handles codes 1 to 50, one case each. A case returns a new binding only when the tag equals
   * "layout/" plus the layout name plus "_0". Any other tag throws IllegalArgumentException naming
   * the layout and the tag received; so does a tag object that is not a String, since a String
   * literal's equals never matches one. A code outside 1 to 50 matches no case and gets null.
   */
  public final ViewDataBinding bindFirstLayoutBlock(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // For example, a view tagged "layout/activity_main_0" whose layout id maps to code 1 gets a
      // PlayerFloatBinding from this case, while the same code with the tag
      // "layout/activity_main_1" throws.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new app.databinding.PlayerFloatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTCNC: {
        if ("layout/fragment_about_cnc_0".equals(tag)) {
          return new app.databinding.ConfigDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_cnc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new app.databinding.ConfigBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUSNEW: {
        if ("layout/fragment_about_us_new_0".equals(tag)) {
          return new app.databinding.ActivityConfigBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPLYFORINVOICING: {
        if ("layout/fragment_apply_for_invoicing_0".equals(tag)) {
          return new app.databinding.OrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apply_for_invoicing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLECONSULT: {
        if ("layout/fragment_article_consult_0".equals(tag)) {
          return new app.databinding.ConsultBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_article_consult is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUYCOURSE: {
        if ("layout/fragment_buy_course_0".equals(tag)) {
          return new app.databinding.BuyCourseBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCANCELACCOUNT: {
        if ("layout/fragment_cancel_account_0".equals(tag)) {
          return new app.databinding.SettingPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGECOURSEDETAIL: {
        if ("layout/fragment_change_course_detail_0".equals(tag)) {
          return new app.databinding.MineBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGECOURSELIST: {
        if ("layout/fragment_change_course_list_0".equals(tag)) {
          return new app.databinding.MineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSECOURESELIST: {
        if ("layout/fragment_choose_courese_list_0".equals(tag)) {
          return new app.databinding.CourseBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_courese_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLASS: {
        if ("layout/fragment_class_0".equals(tag)) {
          return new app.databinding.ClassBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_class is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTQUESTIONLIST: {
        if ("layout/fragment_collect_question_list_0".equals(tag)) {
          return new app.databinding.QuestionBankBinding8(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_question_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTQUESTIONSUBLIST: {
        if ("layout/fragment_collect_question_sub_list_0".equals(tag)) {
          return new app.databinding.QuestionBankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_question_sub_list is invalid. Received: " + tag);
      }
      // Layout names can differ by a single letter, as fragment_courese_list here and
      // fragment_course_detail just below do, so the tag text must be copied exactly from the name
      // used in the static block; a mismatch makes this case throw for every view.
      case  LAYOUT_FRAGMENTCOURESELIST: {
        if ("layout/fragment_courese_list_0".equals(tag)) {
          return new app.databinding.CourseDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_courese_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEDETAIL: {
        if ("layout/fragment_course_detail_0".equals(tag)) {
          return new app.databinding.CourseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOURSEPUBLICSPLAN: {
        if ("layout/fragment_course_publics_plan_0".equals(tag)) {
          return new app.databinding.ItemMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_publics_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXAMREGISTER: {
        if ("layout/fragment_exam_register_0".equals(tag)) {
          return new app.databinding.ExamRegisterBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exam_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new app.databinding.FeedbackBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACKRESULT: {
        if ("layout/fragment_feedback_result_0".equals(tag)) {
          return new app.databinding.TopBarActionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINISHHOMEWORK: {
        if ("layout/fragment_finish_homework_0".equals(tag)) {
          return new app.databinding.CourseDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_finish_homework is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLOATPLAYER: {
        if ("layout/fragment_float_player_0".equals(tag)) {
          return new app.databinding.PlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_float_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new app.databinding.HomeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMECNC: {
        if ("layout/fragment_home_cnc_0".equals(tag)) {
          return new app.databinding.HomeCncBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_cnc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHONORSTUDENTS: {
        if ("layout/fragment_honor_students_0".equals(tag)) {
          return new app.databinding.HonorStudentsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_honor_students is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLABORATORY: {
        if ("layout/fragment_laboratory_0".equals(tag)) {
          return new app.databinding.LaboratoryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_laboratory is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new app.databinding.LoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      // Every case has the same shape, a check and a throw, so a case's constant and tag text must
      // name the same layout; a case whose constant and tag text name different layouts throws for
      // every view inflated from that layout.
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new app.databinding.MainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAKECERTIFICATE: {
        if ("layout/fragment_make_certificate_0".equals(tag)) {
          return new app.databinding.MakeCertificateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_make_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new app.databinding.ActivityMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new app.databinding.MineFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYACCOUNT: {
        if ("layout/fragment_my_account_0".equals(tag)) {
          return new app.databinding.MineBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYCERTIFICATE: {
        if ("layout/fragment_my_certificate_0".equals(tag)) {
          return new app.databinding.CertificateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYORDER: {
        if ("layout/fragment_my_order_0".equals(tag)) {
          return new app.databinding.OrderDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAIL: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          return new app.databinding.OrderDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYER: {
        if ("layout/fragment_player_0".equals(tag)) {
          return new app.databinding.PlayerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTION: {
        if ("layout/fragment_question_0".equals(tag)) {
          return new app.databinding.QuestionBankBinding7(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTIONBANK: {
        if ("layout/fragment_question_bank_0".equals(tag)) {
          return new app.databinding.QuestionBankListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTIONCOLLECT: {
        if ("layout/fragment_question_collect_0".equals(tag)) {
          return new app.databinding.QuestionBankDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTIONSUBLIST: {
        if ("layout/fragment_question_sub_list_0".equals(tag)) {
          return new app.databinding.QuestionBankFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_sub_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUESTIONWRONG: {
        if ("layout/fragment_question_wrong_0".equals(tag)) {
          return new app.databinding.QuestionBankBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_question_wrong is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTEREXAM: {
        if ("layout/fragment_register_exam_0".equals(tag)) {
          return new app.databinding.ExamRegisterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_exam is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTERINFO: {
        if ("layout/fragment_register_info_0".equals(tag)) {
          return new app.databinding.ActivityExamRegisterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGUESTRESULT: {
        if ("layout/fragment_reguest_result_0".equals(tag)) {
          return new app.databinding.ExamRegisterDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reguest_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTOPENTIME: {
        if ("layout/fragment_select_open_time_0".equals(tag)) {
          return new app.databinding.BuyCourseBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_open_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEACHERDETAIL: {
        if ("layout/fragment_teacher_detail_0".equals(tag)) {
          return new app.databinding.TeacherDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEACHERGROUP: {
        if ("layout/fragment_teacher_group_0".equals(tag)) {
          return new app.databinding.TeacherGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWRONGQUESTIONLIST: {
        if ("layout/fragment_wrong_question_list_0".equals(tag)) {
          return new app.databinding.QuestionBankBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wrong_question_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWRONGQUESTIONSUBLIST: {
        if ("layout/fragment_wrong_question_sub_list_0".equals(tag)) {
          return new app.databinding.QuestionBankBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wrong_question_sub_list is invalid. Received: " + tag);
      }
      // Code 50 is the highest code this method handles; a layout given code 51 or higher is
      // routed by getDataBinder to bindSecondLayoutBlock or a later block, never to this switch.
      case  LAYOUT_FRAGMENTWXLOGINDEMO: {
        if ("layout/fragment_wx_login_demo_0".equals(tag)) {
          return new app.databinding.MainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wx_login_demo is invalid. Received: " + tag);
      }
    }
    // Reached only for a code with no case here, which getDataBinder never passes, since it sends
    // only codes 1 to 50 to this method.
    return null;
  }

  /**
   * Handles the single code past 50 with the same tag rule: any other code gets null, and code 51
   * with a tag other than "layout/item_image_picker_0" throws IllegalArgumentException.
   */
  public final ViewDataBinding bindSecondLayoutBlock(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
    if (localizedLayoutId != LAYOUT_ITEMIMAGEPICKER) {
      return null;
    }
    if ("layout/item_image_picker_0".equals(tag)) {
      return new app.databinding.ImagePickerBinding2(bindingComponent, view);
    }
    throw new IllegalArgumentException("The tag for item_image_picker is invalid. Received: " + tag);
  }

  /**
   * Gives null for a null or empty array before reading the table. For an id in the table, only
   * views[0] has its tag read, and a missing tag there throws RuntimeException; the other views in
   * the array are never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an id outside the table reads as 0 and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
