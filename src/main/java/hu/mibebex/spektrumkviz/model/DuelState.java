/*
 * Maps each duel outcome or pending state to the four Android resources the UI shows for it: an
 * icon, a friend-page string, a detail string and a share string. Gson reads and writes each
 * constant by its @SerializedName value, and @Keep stops a code shrinker from removing or renaming
 * the enum. Screens pick a state and read the resource they need through the getters.
 */
package hu.mibebex.spektrumkviz.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import hu.mibebex.spektrumkviz.R;

@Keep
public enum DuelState {
    @SerializedName("DUEL_NO_ACTION_BY_FRIEND")
    DUEL_NO_ACTION_BY_FRIEND(R.drawable.ic_duel_svg, R.string.friend_page_duel_no_action_by_friend,
            R.string.challenge_duel_no_action_by_friend, R.string.challenge_duel_no_action_by_friend),

    @SerializedName("DUEL_NO_ACTION_BY_ME")
    DUEL_NO_ACTION_BY_ME(R.drawable.ic_duel_svg, R.string.friend_page_duel_no_action_by_me,
            R.string.challenge_duel_no_action_by_me, R.string.challenge_duel_no_action_by_me),

    /**
     * The JSON value "DUEL_RESULT_WON" is not the constant name, so renaming the constant is
     * harmless but changing the annotation changes what Gson accepts.
     */
    @SerializedName("DUEL_RESULT_WON")
    DUEL_RESULT_WIN(R.drawable.ic_win, R.string.friend_page_duel_result_win, R.string.challenge_duel_result_win,
            R.string.challenge_duel_result_win_share),

    @SerializedName("DUEL_RESULT_LOST")
    DUEL_RESULT_LOST(R.drawable.ic_lost, R.string.friend_page_duel_result_lost, R.string.challenge_duel_result_lost,
            R.string.challenge_duel_result_lost_share),

    @SerializedName("DUEL_RESULT_DRAW")
    DUEL_RESULT_DRAW(R.drawable.ic_draw, R.string.friend_page_duel_result_draw, R.string.challenge_duel_result_draw,
            R.string.challenge_duel_result_draw),

    /**
     * These four constants all use ic_flag, and the serialized values for the missed states carry
     * a "WAS" that the constant names lack.
     */
    @SerializedName("DUEL_WAS_MISSED_BY_FRIEND")
    DUEL_MISSED_BY_FRIEND(R.drawable.ic_flag, R.string.friend_page_duel_missed_by_friend,
            R.string.challenge_duel_missed_by_friend, R.string.challenge_duel_missed_by_friend),

    @SerializedName("DUEL_WAS_MISSED_BY_ME")
    DUEL_MISSED_BY_ME(R.drawable.ic_flag, R.string.friend_page_duel_missed_by_me, R.string.challenge_duel_missed_by_me,
            R.string.challenge_duel_missed_by_me),

    @SerializedName("DUEL_REJECTED_BY_FRIEND")
    DUEL_REJECTED_BY_FRIEND(R.drawable.ic_flag, R.string.friend_page_duel_rejected_by_friend,
            R.string.challenge_duel_rejected_by_friend, R.string.challenge_duel_rejected_by_friend),

    @SerializedName("DUEL_REJECTED_BY_ME")
    DUEL_REJECTED_BY_ME(R.drawable.ic_flag, R.string.friend_page_duel_rejected_by_me,
            R.string.challenge_duel_rejected_by_me, R.string.challenge_duel_rejected_by_me);

    /**
     * The four ids are R resource references, set once per constant and never changed.
     */
    private final int imageId;

    private final int stringId;

    private final int detailStringId;

    private final int shareStringId;

    DuelState(int imageId, int stringId, int detailStringId, int shareStringId) {
        this.imageId = imageId;
        this.stringId = stringId;
        this.detailStringId = detailStringId;
        this.shareStringId = shareStringId;
    }

    public final int getDetailStringId() {
        return this.detailStringId;
    }

    public final int getImageId() {
        return this.imageId;
    }

    public final int getShareStringId() {
        return this.shareStringId;
    }

    public final int getStringId() {
        return this.stringId;
    }
}
