/*
 * Maps Android layout resource ids and root-view tags to the binding classes that wrap inflated
 * views, so the data-binding runtime can build the right binding object for a layout. A static
 * table first turns each R.layout id into a small internal number from 1 to 33. The single-view
 * getDataBinder switches on that number, checks the root view's tag against the one string that
 * layout expects, and constructs the matching binding implementation. getLayoutId goes the other
 * way, from tag string back to R.layout id, and convertBrIdToString turns numeric binding variable
 * ids into their names. All the lookup tables are filled once in static initializers and are only
 * read after that.
 */
package ir.elteto.ava;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.elteto.ava.databinding.ActivityCustomerBindingImpl;
import ir.elteto.ava.databinding.ActivityCustomerContentBindingImpl;
import ir.elteto.ava.databinding.ActivityMessageBindingImpl;
import ir.elteto.ava.databinding.ActivityMessageCreateBindingImpl;
import ir.elteto.ava.databinding.ActivitySmssBindingImpl;
import ir.elteto.ava.databinding.ActivityTrackBindingImpl;
import ir.elteto.ava.databinding.ActivityTrackContentCustomerBindingImpl;
import ir.elteto.ava.databinding.ActivityTrackContentResultsBindingImpl;
import ir.elteto.ava.databinding.ActivityTrackResultsBindingImpl;
import ir.elteto.ava.databinding.ActivityTrackUpdateBindingImpl;
import ir.elteto.ava.databinding.ActivityUserBindingImpl;
import ir.elteto.ava.databinding.ActivityUserUpdateBindingImpl;
import ir.elteto.ava.databinding.CardCourseDeliveryBindingImpl;
import ir.elteto.ava.databinding.CardCreditBindingImpl;
import ir.elteto.ava.databinding.CardMessageBindingImpl;
import ir.elteto.ava.databinding.CardMessageContentHisBindingImpl;
import ir.elteto.ava.databinding.CardMessageContentMineBindingImpl;
import ir.elteto.ava.databinding.CardRegBindingImpl;
import ir.elteto.ava.databinding.CardRepeatedOrderBindingImpl;
import ir.elteto.ava.databinding.CardReportBindingImpl;
import ir.elteto.ava.databinding.CardSmsBindingImpl;
import ir.elteto.ava.databinding.CardSmsVarBindingImpl;
import ir.elteto.ava.databinding.CardTrackBindingImpl;
import ir.elteto.ava.databinding.CardTrackResultBindingImpl;
import ir.elteto.ava.databinding.CardTransactionBindingImpl;
import ir.elteto.ava.databinding.CardUserReportBindingImpl;
import ir.elteto.ava.databinding.FragFilterMessagesBindingImpl;
import ir.elteto.ava.databinding.FragFilterRegsBindingImpl;
import ir.elteto.ava.databinding.FragFilterReportsBindingImpl;
import ir.elteto.ava.databinding.FragFilterTracksBindingImpl;
import ir.elteto.ava.databinding.LayoutCreateTrackResultBindingImpl;
import ir.elteto.ava.databinding.NavHeaderMainBindingImpl;
import ir.elteto.ava.databinding.TrackActionsBottomSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper whose overrides answer layout, tag and variable-name
 * queries for the 33 layouts listed below. It holds no instance state, so every instance behaves
 * the same and all lookups go through the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 33 with no gaps or repeats. They must stay above 0, because
   * getDataBinder treats 0 from the lookup as "layout not known here". Each value is both the
   * value stored in INTERNAL_LAYOUT_ID_LOOKUP and a case label in the switch, so any renumbering
   * must keep those two in step.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMER = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMERCONTENT = 2;

  private static final int LAYOUT_ACTIVITYMESSAGE = 3;

  private static final int LAYOUT_ACTIVITYMESSAGECREATE = 4;

  private static final int LAYOUT_ACTIVITYSMSS = 5;

  private static final int LAYOUT_ACTIVITYTRACK = 6;

  private static final int LAYOUT_ACTIVITYTRACKCONTENTCUSTOMER = 7;

  private static final int LAYOUT_ACTIVITYTRACKCONTENTRESULTS = 8;

  private static final int LAYOUT_ACTIVITYTRACKRESULTS = 9;

  private static final int LAYOUT_ACTIVITYTRACKUPDATE = 10;

  private static final int LAYOUT_ACTIVITYUSER = 11;

  private static final int LAYOUT_ACTIVITYUSERUPDATE = 12;

  private static final int LAYOUT_CARDCOURSEDELIVERY = 13;

  private static final int LAYOUT_CARDCREDIT = 14;

  private static final int LAYOUT_CARDMESSAGE = 15;

  private static final int LAYOUT_CARDMESSAGECONTENTHIS = 16;

  private static final int LAYOUT_CARDMESSAGECONTENTMINE = 17;

  private static final int LAYOUT_CARDREG = 18;

  private static final int LAYOUT_CARDREPEATEDORDER = 19;

  private static final int LAYOUT_CARDREPORT = 20;

  private static final int LAYOUT_CARDSMS = 21;

  private static final int LAYOUT_CARDSMSVAR = 22;

  private static final int LAYOUT_CARDTRACK = 23;

  private static final int LAYOUT_CARDTRACKRESULT = 24;

  private static final int LAYOUT_CARDTRANSACTION = 25;

  private static final int LAYOUT_CARDUSERREPORT = 26;

  private static final int LAYOUT_FRAGFILTERMESSAGES = 27;

  private static final int LAYOUT_FRAGFILTERREGS = 28;

  private static final int LAYOUT_FRAGFILTERREPORTS = 29;

  private static final int LAYOUT_FRAGFILTERTRACKS = 30;

  private static final int LAYOUT_LAYOUTCREATETRACKRESULT = 31;

  private static final int LAYOUT_NAVHEADERMAIN = 32;

  /**
   * Highest internal id. The lookup below and both nested tables are sized to 33 entries to match
   * this count.
   */
  private static final int LAYOUT_TRACKACTIONSBOTTOMSHEET = 33;

  /**
   * Sparse map from R.layout resource id to internal id, with an initial capacity of 33, one slot
   * per layout. SparseIntArray.get returns 0 for a key that was never put, and the > 0 test in
   * both getDataBinder overloads relies on that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. The
    // R.layout values come from the app's R class, so their numbers are not fixed here; only this
    // table ties each of them to the range 1 to 33.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer, LAYOUT_ACTIVITYCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_content, LAYOUT_ACTIVITYCUSTOMERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_create, LAYOUT_ACTIVITYMESSAGECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smss, LAYOUT_ACTIVITYSMSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track, LAYOUT_ACTIVITYTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_content_customer, LAYOUT_ACTIVITYTRACKCONTENTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_content_results, LAYOUT_ACTIVITYTRACKCONTENTRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_results, LAYOUT_ACTIVITYTRACKRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_track_update, LAYOUT_ACTIVITYTRACKUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_update, LAYOUT_ACTIVITYUSERUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_course_delivery, LAYOUT_CARDCOURSEDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_credit, LAYOUT_CARDCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_message, LAYOUT_CARDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_message_content_his, LAYOUT_CARDMESSAGECONTENTHIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_message_content_mine, LAYOUT_CARDMESSAGECONTENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_reg, LAYOUT_CARDREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_repeated_order, LAYOUT_CARDREPEATEDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_report, LAYOUT_CARDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_sms, LAYOUT_CARDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_sms_var, LAYOUT_CARDSMSVAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_track, LAYOUT_CARDTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_track_result, LAYOUT_CARDTRACKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_transaction, LAYOUT_CARDTRANSACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_user_report, LAYOUT_CARDUSERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_filter_messages, LAYOUT_FRAGFILTERMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_filter_regs, LAYOUT_FRAGFILTERREGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_filter_reports, LAYOUT_FRAGFILTERREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_filter_tracks, LAYOUT_FRAGFILTERTRACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_create_track_result, LAYOUT_LAYOUTCREATETRACKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_actions_bottom_sheet, LAYOUT_TRACKACTIONSBOTTOMSHEET);
  }

  /**
   * Builds the binding for one inflated root view. It returns null when layoutId is not one of the
   * 33 layouts in the table. It throws RuntimeException when the view has no tag, and
   * IllegalArgumentException when the tag does not match the one string the layout requires. A
   * non-null result is always a newly constructed binding object; nothing is cached between calls.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for layoutId R.layout.card_sms the table gives 21, which is LAYOUT_CARDSMS. For an
    // id that was never put in the table it gives 0, and the method skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The null check comes before the switch, so a missing tag
      // fails the same way for every known layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every internal id from 1 to 33 has a case here, and each case either returns or throws.
      // Control therefore reaches the final return null only for unknown layouts. Each tag literal
      // must equal the key for the same layout in InnerLayoutIdLookup, or getLayoutId and this
      // method will disagree about which tag belongs to which layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMER: {
          // equals is called on the literal, so the tag is compared whatever its type, with no
          // cast. A non-String tag, such as an Integer, never matches and falls through to the
          // exception.
          if ("layout/activity_customer_0".equals(tag)) {
            return new ActivityCustomerBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between layout and view shows
          // which tag was actually found.
          throw new IllegalArgumentException("The tag for activity_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERCONTENT: {
          if ("layout/activity_customer_content_0".equals(tag)) {
            return new ActivityCustomerContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECREATE: {
          if ("layout/activity_message_create_0".equals(tag)) {
            return new ActivityMessageCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSS: {
          if ("layout/activity_smss_0".equals(tag)) {
            return new ActivitySmssBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_smss is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACK: {
          if ("layout/activity_track_0".equals(tag)) {
            return new ActivityTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKCONTENTCUSTOMER: {
          if ("layout/activity_track_content_customer_0".equals(tag)) {
            return new ActivityTrackContentCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_content_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKCONTENTRESULTS: {
          if ("layout/activity_track_content_results_0".equals(tag)) {
            return new ActivityTrackContentResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_content_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKRESULTS: {
          if ("layout/activity_track_results_0".equals(tag)) {
            return new ActivityTrackResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRACKUPDATE: {
          if ("layout/activity_track_update_0".equals(tag)) {
            return new ActivityTrackUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_track_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSER: {
          if ("layout/activity_user_0".equals(tag)) {
            return new ActivityUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERUPDATE: {
          if ("layout/activity_user_update_0".equals(tag)) {
            return new ActivityUserUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_update is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCOURSEDELIVERY: {
          if ("layout/card_course_delivery_0".equals(tag)) {
            return new CardCourseDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_course_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDCREDIT: {
          if ("layout/card_credit_0".equals(tag)) {
            return new CardCreditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_credit is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMESSAGE: {
          if ("layout/card_message_0".equals(tag)) {
            return new CardMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_message is invalid. Received: " + tag);
        }
        // This case and the next are separate layouts with separate tags; a view tagged for one is
        // rejected by the other.
        case  LAYOUT_CARDMESSAGECONTENTHIS: {
          if ("layout/card_message_content_his_0".equals(tag)) {
            return new CardMessageContentHisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_message_content_his is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDMESSAGECONTENTMINE: {
          if ("layout/card_message_content_mine_0".equals(tag)) {
            return new CardMessageContentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_message_content_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDREG: {
          if ("layout/card_reg_0".equals(tag)) {
            return new CardRegBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_reg is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDREPEATEDORDER: {
          if ("layout/card_repeated_order_0".equals(tag)) {
            return new CardRepeatedOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_repeated_order is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDREPORT: {
          if ("layout/card_report_0".equals(tag)) {
            return new CardReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_report is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSMS: {
          if ("layout/card_sms_0".equals(tag)) {
            return new CardSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDSMSVAR: {
          if ("layout/card_sms_var_0".equals(tag)) {
            return new CardSmsVarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_sms_var is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDTRACK: {
          if ("layout/card_track_0".equals(tag)) {
            return new CardTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_track is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDTRACKRESULT: {
          if ("layout/card_track_result_0".equals(tag)) {
            return new CardTrackResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_track_result is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDTRANSACTION: {
          if ("layout/card_transaction_0".equals(tag)) {
            return new CardTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDUSERREPORT: {
          if ("layout/card_user_report_0".equals(tag)) {
            return new CardUserReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_user_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGFILTERMESSAGES: {
          if ("layout/frag_filter_messages_0".equals(tag)) {
            return new FragFilterMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_filter_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGFILTERREGS: {
          if ("layout/frag_filter_regs_0".equals(tag)) {
            return new FragFilterRegsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_filter_regs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGFILTERREPORTS: {
          if ("layout/frag_filter_reports_0".equals(tag)) {
            return new FragFilterReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_filter_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGFILTERTRACKS: {
          if ("layout/frag_filter_tracks_0".equals(tag)) {
            return new FragFilterTracksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_filter_tracks is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCREATETRACKRESULT: {
          if ("layout/layout_create_track_result_0".equals(tag)) {
            return new LayoutCreateTrackResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_create_track_result is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if ("layout/nav_header_main_0".equals(tag)) {
            return new NavHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
        // Last of the 33 cases. Adding a layout takes a constant, a lookup entry, a case like this
        // one and an InnerLayoutIdLookup key, all naming the same tag.
        case  LAYOUT_TRACKACTIONSBOTTOMSHEET: {
          if ("layout/track_actions_bottom_sheet_0".equals(tag)) {
            return new TrackActionsBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for track_actions_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. No tag check is made in
    // that case, so a view without a tag is not rejected for an unknown layout.
    return null;
  }

  /**
   * Array form of getDataBinder. It builds no binding for any layout known here. It returns null
   * for a null or empty array, for an unknown layout, and for a known layout whose first view has
   * a tag. It throws only when the layout is known and views[0] has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below: a null array would raise NullPointerException and an empty
    // one ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. It returns 0 for a null tag or for a
   * tag not in InnerLayoutIdLookup, so 0 means "unknown" to the caller. For example,
   * "layout/card_reg_0" yields R.layout.card_reg, while "layout/card_reg_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map so a null tag gives 0 without touching InnerLayoutIdLookup, which
    // also means that nested class is not initialized by a null query.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the conversion.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name through InnerBrLookup. Ids 0 to 32 give
   * names; for example 0 gives "_all" and 5 gives "customer". Any other id gives null, because
   * SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the androidx baseAdapters mapper as the only dependency of this mapper. Each call builds
   * a new ArrayList holding a new instance of it, so a caller that changes the list does not
   * affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables in its own nested class. The JVM builds it on
   * the first access to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Ids are dense from 0 to 32, with one slot each in a capacity of 33. After "_all", the names
     * appear in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Id 0 maps to "_all" and every later id maps to one variable name. An id outside 0 to 32
      // has no entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "categoryId");
      sKeys.put(2, "content");
      sKeys.put(3, "courseDelivery");
      sKeys.put(4, "credit");
      sKeys.put(5, "customer");
      sKeys.put(6, "customerProduct");
      sKeys.put(7, "description");
      sKeys.put(8, "filter");
      sKeys.put(9, "message");
      sKeys.put(10, "mobile");
      sKeys.put(11, "msg");
      sKeys.put(12, "name");
      sKeys.put(13, "nationalCode");
      sKeys.put(14, "productId");
      sKeys.put(15, "receiverId");
      sKeys.put(16, "reg");
      sKeys.put(17, "repeatedOrder");
      sKeys.put(18, "report");
      sKeys.put(19, "resultDateFrom");
      sKeys.put(20, "resultDateTo");
      sKeys.put(21, "resultId");
      sKeys.put(22, "sms");
      sKeys.put(23, "smsVar");
      sKeys.put(24, "title");
      sKeys.put(25, "track");
      sKeys.put(26, "trackDateFrom");
      sKeys.put(27, "trackDateTo");
      sKeys.put(28, "trackResult");
      sKeys.put(29, "trackResults");
      sKeys.put(30, "transaction");
      sKeys.put(31, "user");
      sKeys.put(32, "userReport");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId, kept in a nested class so it is built on first use.
   * It holds the same 33 tags that getDataBinder compares against, each mapped to the R.layout id
   * that INTERNAL_LAYOUT_ID_LOOKUP turns into an internal id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap, since the keys are strings. HashMap rounds the initial capacity of 33 up to a
     * table of 64, so all 33 keys fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is "layout/" plus the layout name plus "_0". It must match the literal in the
      // corresponding getDataBinder case exactly, including that suffix.
      sKeys.put("layout/activity_customer_0", R.layout.activity_customer);
      sKeys.put("layout/activity_customer_content_0", R.layout.activity_customer_content);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_message_create_0", R.layout.activity_message_create);
      sKeys.put("layout/activity_smss_0", R.layout.activity_smss);
      sKeys.put("layout/activity_track_0", R.layout.activity_track);
      sKeys.put("layout/activity_track_content_customer_0", R.layout.activity_track_content_customer);
      sKeys.put("layout/activity_track_content_results_0", R.layout.activity_track_content_results);
      sKeys.put("layout/activity_track_results_0", R.layout.activity_track_results);
      sKeys.put("layout/activity_track_update_0", R.layout.activity_track_update);
      sKeys.put("layout/activity_user_0", R.layout.activity_user);
      sKeys.put("layout/activity_user_update_0", R.layout.activity_user_update);
      sKeys.put("layout/card_course_delivery_0", R.layout.card_course_delivery);
      sKeys.put("layout/card_credit_0", R.layout.card_credit);
      sKeys.put("layout/card_message_0", R.layout.card_message);
      sKeys.put("layout/card_message_content_his_0", R.layout.card_message_content_his);
      sKeys.put("layout/card_message_content_mine_0", R.layout.card_message_content_mine);
      sKeys.put("layout/card_reg_0", R.layout.card_reg);
      sKeys.put("layout/card_repeated_order_0", R.layout.card_repeated_order);
      sKeys.put("layout/card_report_0", R.layout.card_report);
      sKeys.put("layout/card_sms_0", R.layout.card_sms);
      sKeys.put("layout/card_sms_var_0", R.layout.card_sms_var);
      sKeys.put("layout/card_track_0", R.layout.card_track);
      sKeys.put("layout/card_track_result_0", R.layout.card_track_result);
      sKeys.put("layout/card_transaction_0", R.layout.card_transaction);
      sKeys.put("layout/card_user_report_0", R.layout.card_user_report);
      sKeys.put("layout/frag_filter_messages_0", R.layout.frag_filter_messages);
      sKeys.put("layout/frag_filter_regs_0", R.layout.frag_filter_regs);
      sKeys.put("layout/frag_filter_reports_0", R.layout.frag_filter_reports);
      sKeys.put("layout/frag_filter_tracks_0", R.layout.frag_filter_tracks);
      sKeys.put("layout/layout_create_track_result_0", R.layout.layout_create_track_result);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      // Last entry. If a key is missing here, getLayoutId returns 0 for that tag even though
      // getDataBinder would still accept it.
      sKeys.put("layout/track_actions_bottom_sheet_0", R.layout.track_actions_bottom_sheet);
    }
  }
}
