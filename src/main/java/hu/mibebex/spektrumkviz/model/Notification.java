/*
 * Holds one notification entry: its text, icon, type, date and flags for seen and undeletable,
 * plus optional ids of a requesting player and a challenge. The object is immutable, with every
 * field set once by the primary constructor. Unlike IncorrectAnswer, nothing is checked for null
 * here, so any String field may be null. The defaults-mask constructor only decides whether
 * challengeId is kept.
 */
package hu.mibebex.spektrumkviz.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class Notification {
    private final String date;

    /**
     * A primitive int, so it cannot be absent, unlike the boxed requester and challenge ids.
     */
    private final int id;

    private final String icon;

    private final String message;

    private final String messageSubtitle;

    /**
     * Boxed and nullable; null when the notification has no challenge or when the mask clears it.
     */
    private final Long challengeId;

    /**
     * Nullable; callers must check it before unboxing.
     */
    private final Integer requesterPlayerUserId;

    private final boolean seen;

    private final String type;

    private final boolean unDeletable;

    public Notification(int id, boolean seen, String icon, String message, String messageSubtitle, String type,
            String date, Integer requesterPlayerUserId, boolean unDeletable, Long challengeId) {
        this.id = id;
        this.seen = seen;
        this.icon = icon;
        this.message = message;
        this.messageSubtitle = messageSubtitle;
        this.type = type;
        this.date = date;
        this.requesterPlayerUserId = requesterPlayerUserId;
        this.unDeletable = unDeletable;
        this.challengeId = challengeId;
    }

    // Default-argument constructor: bit 0x200 of the mask leaves the challenge id null.
    public Notification(int id, boolean seen, String icon, String message, String messageSubtitle, String type,
            String date, Integer requesterPlayerUserId, boolean unDeletable, Long challengeId, int defaultsMask,
            DefaultConstructorMarker marker) {
        // 0x200 is bit 9, the tenth parameter, challengeId: mask 0x200 with challengeId 7 stores
        // null, while mask 0x1 keeps 7. No other bit has any effect.
        this(id, seen, icon, message, messageSubtitle, type, date, requesterPlayerUserId, unDeletable,
                (defaultsMask & 0x200) != 0 ? null : challengeId);
    }

    public final Long getChallengeId() {
        return this.challengeId;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final int getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMessageSubtitle() {
        return this.messageSubtitle;
    }

    public final Integer getRequesterPlayerUserId() {
        return this.requesterPlayerUserId;
    }

    public final boolean getSeen() {
        return this.seen;
    }

    public final String getType() {
        return this.type;
    }

    public final boolean getUnDeletable() {
        return this.unDeletable;
    }
}
