/*
 * Turns the root view of an inflated layout into the binding object for that layout. A caller
 * passes a layout resource id and a root view. The static table turns the id into a small index,
 * the switch picks the case for that index, and the view's tag is checked against the one tag
 * string that case accepts before a binding class is built from the given component and view. An
 * unknown layout id gives null, while a missing or mismatched tag throws. The table is filled once
 * in the static initializer and only read after that, and the mapper also reports one more mapper,
 * from the data binding base adapters library, as a dependency.
 */
package hu.mibebex.spektrumkviz;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BadgeItemBinding;
import app.binding.ValidatedInputBinding;
import app.binding.QuizQuestionBinding;
import app.binding.BadgeItemBinding2;
import app.binding.RegistrationBinding;
import app.binding.SubtitleBinding;
import app.binding.QuizBinding;
import app.binding.HomeFragmentBinding;
import app.binding.AvatarListBinding;
import app.binding.RegistrationBinding2;
import app.binding.AnswerResultBinding;
import app.binding.BadgeRowBinding;
import app.binding.CreditBinding;
import app.binding.FriendProfileBinding;
import app.binding.BadgesBinding;
import app.binding.NavigationButtonsBinding;
import app.binding.CategoryIconBinding;
import app.binding.ProgressBinding;
import app.binding.FriendListBinding;
import app.binding.CategoryLevelsBinding;
import app.binding.QuizResultBinding2;
import app.binding.CategoryLevelBinding;
import app.binding.QuizHeaderBinding;
import app.binding.IncorrectAnswersBinding;
import app.binding.DuelBinding;
import app.binding.DuelRankingBinding;
import app.binding.ChallengeItemBinding2;
import app.binding.ScoreGaugeBinding;
import app.binding.LoginBinding;
import app.binding.ChallengeResultBinding;
import app.binding.TermsCheckBindingImpl;
import app.binding.FriendItemBindingImpl;
import app.binding.RankingItemBindingImpl;
import app.binding.ProfileBinding;
import app.binding.CreditsSummaryBinding;
import app.binding.RegistrationBinding3;
import app.binding.IncorrectAnswerBinding;
import app.binding.StatisticsBinding;
import app.binding.NotificationListBinding;
import app.binding.ProfileBinding2;
import app.binding.RegistrationSuccessBinding;
import app.binding.NotificationItemBinding;
import app.binding.LevelStatsBinding;
import app.binding.ButtonsBinding;
import app.binding.RecyclerListBinding;
import app.binding.StatisticsPageBinding;
import app.binding.NotificationItemBinding2;
import app.binding.PlayedTimeSectionBinding;
import app.binding.OnboardingPresenterBinding;
import app.binding.FriendDialogBinding;
import app.binding.UserLevelsPageBinding;
import app.binding.OpponentItemBinding;
import app.binding.StatisticsItemBinding;
import app.binding.ProfilePageBinding;
import app.binding.FriendDialogBinding2;
import app.binding.AvatarBinding2;
import app.binding.QuestionAnswerBinding;
import app.binding.StatisticsSectionBinding;
import app.binding.DuelPageBinding;
import app.binding.QuizHeaderBinding2;
import app.binding.BadgeBinding2;
import app.binding.LevelItemBinding;
import app.binding.NotificationBellBinding;
import app.binding.RegistrationFragmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so the framework calls these overrides when
 * it needs a binding for a layout. The class has no instance fields; the only state is the shared
 * static table. The two getDataBinder methods and collectDependencies are final, while the two
 * lookup methods at the end return fixed values.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding indices used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(64);

  static {
    // The table is created with room for 64 entries, which matches the 64 puts here. Keys are
    // R.layout resource ids and values are the indices 1 to 64, given out in alphabetical order of
    // the layout names. For lookups, each index only has to be positive, unique and matched by a
    // case label in getDataBinder. For example, R.layout.fragment_challenge is stored with 5, so
    // getDataBinder reaches case 5 for it and expects the tag layout/fragment_challenge_0.
    layoutIds.put(R.layout.credit_list_element, 1);
    layoutIds.put(R.layout.fragment_avatar_selector, 2);
    layoutIds.put(R.layout.fragment_badges, 3);
    layoutIds.put(R.layout.fragment_category_level_selector, 4);
    layoutIds.put(R.layout.fragment_challenge, 5);
    layoutIds.put(R.layout.fragment_challenge_share, 6);
    layoutIds.put(R.layout.fragment_credits, 7);
    layoutIds.put(R.layout.fragment_dashboard, 8);
    layoutIds.put(R.layout.fragment_dialog_aszf, 9);
    layoutIds.put(R.layout.fragment_dialog_friend_request, 10);
    layoutIds.put(R.layout.fragment_dialog_friend_request_answer, 11);
    layoutIds.put(R.layout.fragment_duel, 12);
    layoutIds.put(R.layout.fragment_email_login, 13);
    layoutIds.put(R.layout.fragment_email_sent, 14);
    layoutIds.put(R.layout.fragment_forgot_password, 15);
    layoutIds.put(R.layout.fragment_friend, 16);
    layoutIds.put(R.layout.fragment_friends, 17);
    layoutIds.put(R.layout.fragment_incorrect_answers, 18);
    layoutIds.put(R.layout.fragment_landing, 19);
    layoutIds.put(R.layout.fragment_my_data, 20);
    layoutIds.put(R.layout.fragment_notification_list, 21);
    layoutIds.put(R.layout.fragment_notifications, 22);
    layoutIds.put(R.layout.fragment_onboarding, 23);
    layoutIds.put(R.layout.fragment_profil_page, 24);
    layoutIds.put(R.layout.fragment_quiz_prepare, 25);
    layoutIds.put(R.layout.fragment_quiz_question_free_words, 26);
    layoutIds.put(R.layout.fragment_quiz_question_multiple_choose, 27);
    layoutIds.put(R.layout.fragment_quiz_question_result, 28);
    layoutIds.put(R.layout.fragment_quiz_result_upload, 29);
    layoutIds.put(R.layout.fragment_quiz_summary, 30);
    layoutIds.put(R.layout.fragment_ranking, 31);
    layoutIds.put(R.layout.fragment_registration, 32);
    layoutIds.put(R.layout.fragment_registration_email_sent, 33);
    layoutIds.put(R.layout.fragment_registration_success, 34);
    layoutIds.put(R.layout.fragment_statistics, 35);
    layoutIds.put(R.layout.fragment_user_levels, 36);
    // The item layouts take indices 37 to 51. They follow credit_list_element at 1 and the
    // fragment layouts at 2 to 36, and come before the remaining layouts at 52 to 64.
    layoutIds.put(R.layout.item_avatar, 37);
    layoutIds.put(R.layout.item_badge_first, 38);
    layoutIds.put(R.layout.item_badge_root, 39);
    layoutIds.put(R.layout.item_badge_second, 40);
    layoutIds.put(R.layout.item_badge_third, 41);
    layoutIds.put(R.layout.item_category, 42);
    layoutIds.put(R.layout.item_category_level, 43);
    layoutIds.put(R.layout.item_challenge, 44);
    layoutIds.put(R.layout.item_friend, 45);
    layoutIds.put(R.layout.item_incorrect_answer, 46);
    layoutIds.put(R.layout.item_notification, 47);
    layoutIds.put(R.layout.item_notification_list, 48);
    layoutIds.put(R.layout.item_opponent, 49);
    layoutIds.put(R.layout.item_quiz_question_answer_button, 50);
    layoutIds.put(R.layout.item_user_level, 51);
    layoutIds.put(R.layout.layout_input, 52);
    layoutIds.put(R.layout.main_activity, 53);
    layoutIds.put(R.layout.profile_page_element, 54);
    layoutIds.put(R.layout.progress_list_element, 55);
    layoutIds.put(R.layout.quiz_header_element, 56);
    layoutIds.put(R.layout.quiz_timer, 57);
    layoutIds.put(R.layout.ranking_list_element, 58);
    layoutIds.put(R.layout.statistics_section_credits, 59);
    layoutIds.put(R.layout.statistics_section_levels, 60);
    layoutIds.put(R.layout.statistics_section_played_time, 61);
    layoutIds.put(R.layout.statistics_section_points, 62);
    layoutIds.put(R.layout.statistics_section_quizzes, 63);
    // 64 is the highest index and also the highest case label. A layout put here with a new index
    // but no matching case would pass the lookup, match no case, and fall through to the null
    // return.
    layoutIds.put(R.layout.toolbar, 64);
  }

  /**
   * Builds the binding for a single root view: layout id to index through the table, a null check
   * on the view's tag, then the case for that index, which either constructs one binding class or
   * throws. For example, R.layout.fragment_badges maps to 3, and a view tagged
   * layout/fragment_badges_0 yields a new BadgesBinding. Any other tag raises
   * IllegalArgumentException naming fragment_badges and showing the tag it received. The component
   * argument is passed unchanged to the binding constructor.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table is looked up like any other and simply gives SparseIntArray's
    // default of 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The test separates a hit from a miss: every stored value is at least 1, and a miss gives 0.
    // Because of this, an unknown id reaches the null return without any exception, and the view
    // is never read. A null view with an unknown id therefore returns null, but a null view with a
    // known id fails on getTag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is stopped here with a plain RuntimeException.
      // That case never reaches the per-layout IllegalArgumentException messages.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each index from 1 to 64 has a case, and each case ends in a return or a throw, so no case
      // falls into the next. The equals call is made on the string literal, so a tag of any other
      // type, such as an Integer, fails the comparison and shows up in the exception message
      // through its toString.
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag string, compared with String.equals and so
        // case-sensitive. The binding class each case creates is fixed for that layout, and its
        // name need not look like the layout name; here credit_list_element yields a
        // SubtitleBinding.
        case  1: {
          if ("layout/credit_list_element_0".equals(tag)) {
            return new SubtitleBinding(component, view);
          }
          // The message gives the layout name and the tag it got. A view tagged
          // layout/fragment_credits_0 that is passed with R.layout.credit_list_element ends here
          // with "Received: layout/fragment_credits_0".
          throw new IllegalArgumentException("The tag for credit_list_element is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_avatar_selector_0".equals(tag)) {
            return new AvatarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_avatar_selector is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_badges_0".equals(tag)) {
            return new BadgesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_badges is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_category_level_selector_0".equals(tag)) {
            return new CategoryLevelsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_level_selector is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_challenge_0".equals(tag)) {
            return new DuelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_challenge_share_0".equals(tag)) {
            return new ChallengeResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_challenge_share is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_credits_0".equals(tag)) {
            return new CreditsSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credits is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new ProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_dialog_aszf_0".equals(tag)) {
            return new ButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_aszf is invalid. Received: " + tag);
        }
        // The two friend request dialog layouts have separate tags and classes. Index 10, the
        // request layout, gets FriendDialogBinding2, and index 11, the answer layout, gets
        // FriendDialogBinding, so swapping their tags fails at this check.
        case  10: {
          if ("layout/fragment_dialog_friend_request_0".equals(tag)) {
            return new FriendDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_friend_request is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_dialog_friend_request_answer_0".equals(tag)) {
            return new FriendDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_friend_request_answer is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_duel_0".equals(tag)) {
            return new DuelPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_duel is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_email_login_0".equals(tag)) {
            return new RegistrationFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_login is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_email_sent_0".equals(tag)) {
            return new RegistrationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_sent is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new RegistrationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_friend_0".equals(tag)) {
            return new FriendProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_friends_0".equals(tag)) {
            return new FriendListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_incorrect_answers_0".equals(tag)) {
            return new IncorrectAnswersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_incorrect_answers is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_landing_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_my_data_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_data is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_notification_list_0".equals(tag)) {
            return new NotificationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new OnboardingPresenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_profil_page_0".equals(tag)) {
            return new ProfilePageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profil_page is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_quiz_prepare_0".equals(tag)) {
            return new QuizHeaderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_prepare is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_quiz_question_free_words_0".equals(tag)) {
            return new QuizQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_question_free_words is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_quiz_question_multiple_choose_0".equals(tag)) {
            return new QuizBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_question_multiple_choose is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_quiz_question_result_0".equals(tag)) {
            return new AnswerResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_question_result is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_quiz_result_upload_0".equals(tag)) {
            return new NavigationButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_result_upload is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_quiz_summary_0".equals(tag)) {
            return new QuizResultBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_summary is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_ranking_0".equals(tag)) {
            return new DuelRankingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new TermsCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_registration_email_sent_0".equals(tag)) {
            return new RegistrationBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_email_sent is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_registration_success_0".equals(tag)) {
            return new RegistrationSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_success is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new StatisticsPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_user_levels_0".equals(tag)) {
            return new UserLevelsPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_levels is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_avatar_0".equals(tag)) {
            return new AvatarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
        }
        // The four badge layouts item_badge_first, item_badge_root, item_badge_second and
        // item_badge_third sit at indices 38 to 41, and each gets its own binding class. A view
        // inflated from one badge layout but passed with another badge layout's id fails the tag
        // check.
        case  38: {
          if ("layout/item_badge_first_0".equals(tag)) {
            return new BadgeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_badge_first is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_badge_root_0".equals(tag)) {
            return new BadgeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_badge_root is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_badge_second_0".equals(tag)) {
            return new BadgeItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_badge_second is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/item_badge_third_0".equals(tag)) {
            return new BadgeRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_badge_third is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/item_category_0".equals(tag)) {
            return new CategoryIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_category_level_0".equals(tag)) {
            return new CategoryLevelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_level is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_challenge_0".equals(tag)) {
            return new ChallengeItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_challenge is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_friend_0".equals(tag)) {
            return new FriendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/item_incorrect_answer_0".equals(tag)) {
            return new IncorrectAnswerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_incorrect_answer is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/item_notification_0".equals(tag)) {
            return new NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/item_notification_list_0".equals(tag)) {
            return new NotificationItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_list is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/item_opponent_0".equals(tag)) {
            return new OpponentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_opponent is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/item_quiz_question_answer_button_0".equals(tag)) {
            return new QuestionAnswerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quiz_question_answer_button is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/item_user_level_0".equals(tag)) {
            return new LevelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_level is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/layout_input_0".equals(tag)) {
            return new ValidatedInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_input is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/main_activity_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/profile_page_element_0".equals(tag)) {
            return new CreditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_page_element is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/progress_list_element_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_list_element is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/quiz_header_element_0".equals(tag)) {
            return new QuizHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_header_element is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/quiz_timer_0".equals(tag)) {
            return new ScoreGaugeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for quiz_timer is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/ranking_list_element_0".equals(tag)) {
            return new RankingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ranking_list_element is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/statistics_section_credits_0".equals(tag)) {
            return new StatisticsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for statistics_section_credits is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/statistics_section_levels_0".equals(tag)) {
            return new LevelStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for statistics_section_levels is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/statistics_section_played_time_0".equals(tag)) {
            return new PlayedTimeSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for statistics_section_played_time is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/statistics_section_points_0".equals(tag)) {
            return new StatisticsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for statistics_section_points is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/statistics_section_quizzes_0".equals(tag)) {
            return new StatisticsSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for statistics_section_quizzes is invalid. Received: " + tag);
        }
        // The toolbar layout is the last case. Its root view must carry the tag layout/toolbar_0,
        // and any other tag ends in the exception below, including a tag that is valid for another
        // layout in this table.
        case  64: {
          if ("layout/toolbar_0".equals(tag)) {
            return new NotificationBellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table has no entry for layoutId, because every stored index has a case
    // that returns or throws. A null here tells the caller that this mapper has no binding for the
    // layout.
    return null;
  }

  /**
   * The form that takes several root views and checks only the first view's tag. No case here
   * creates a binding, so the method returns null on every path that does not throw: an empty
   * array, an unknown layout id, or a known layout whose first view has a tag. It throws only when
   * the layout id is in the table and views[0] has no tag. A null array fails on views.length.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes first, so views[0] is never read from an empty array, which would
    // throw ArrayIndexOutOfBoundsException for a known layout.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is looked at; tags on the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A known layout that passes the tag check still ends here, because this form matches no
    // layout in the table.
    return null;
  }

  /**
   * Returns the further mappers the framework is told to use alongside this one. A new list is
   * built on each call, so a caller that changes it does not change what later calls return.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base adapters mapper is created on every call rather than kept and
    // reused.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The generated layout-tag and BR-name tables (InnerLayoutIdLookup, InnerBrLookup) were removed
   * by R8, since nothing in the app asks for them; both lookups therefore find nothing.
   */
  @Override
  public int getLayoutId(String tag) {
    // Zero comes back for every tag, including the tags checked in getDataBinder. This method
    // cannot turn layout/fragment_badges_0 back into R.layout.fragment_badges.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Every BR id, valid or not, maps to null, so callers get no variable name for any local id.
    return null;
  }
}
