/*
 * Fixed set of notification kinds. Each constant overrides getIconType in its own body to return a
 * string key for its icon. Every constant passes through the marker constructor, which only
 * delegates to the no-arg one. @Keep keeps the constant names as written, so name() and valueOf()
 * still match them after shrinking.
 */
package hu.mibebex.spektrumkviz.util;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public enum NotificationIconType {
    /**
     * The keys do not follow the constant names: LEVEL_UP gives "lvlup" and BADGE gives "badgeek".
     * To convert between a key and a constant, use getIconType(), not name() or valueOf().
     */
    LEVEL_UP(null) {
        @Override
        public final String getIconType() {
            return "lvlup";
        }
    },
    POINTS_EARNED(null) {
        @Override
        public final String getIconType() {
            return "pointsearned";
        }
    },
    CREDITS_EARNED(null) {
        @Override
        public final String getIconType() {
            return "creditsearned";
        }
    },
    NEW_QUESTIONS(null) {
        @Override
        public final String getIconType() {
            return "newquestions";
        }
    },
    BADGE(null) {
        @Override
        public final String getIconType() {
            return "badgeek";
        }
    },
    NO_MORE_CREDITS(null) {
        @Override
        public final String getIconType() {
            return "allcreditsspent";
        }
    },
    CHALLENGE(null) {
        @Override
        public final String getIconType() {
            return "challenge";
        }
    },
    CHALLENGE_REMINDER(null) {
        @Override
        public final String getIconType() {
            return "challenge_reminder";
        }
    },
    CHALLENGE_COMPLETED(null) {
        @Override
        public final String getIconType() {
            return "challenge_completed";
        }
    },
    CHALLENGE_REJECTED(null) {
        @Override
        public final String getIconType() {
            return "challenge_rejected";
        }
    },
    CHALLENGE_BADGE(null) {
        @Override
        public final String getIconType() {
            return "challenge_badge";
        }
    },
    CHALLENGE_EXPIRED(null) {
        @Override
        public final String getIconType() {
            return "challenge_expired";
        }
    },
    FRIEND_REQUEST_NOTIFICATION(null) {
        @Override
        public final String getIconType() {
            return "friendrequest";
        }
    },
    FRIEND_REQUEST_ACCEPTED_NOTIFICATION(null) {
        @Override
        public final String getIconType() {
            return "friendrequestaccepted";
        }
    },
    FRIEND_REQUEST_REJECTED_NOTIFICATION(null) {
        @Override
        public final String getIconType() {
            return "friendrequestrejected";
        }
    };

    NotificationIconType() {
    }

    /**
     * Every constant passes null, and the argument is never read.
     */
    NotificationIconType(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Abstract, so a new constant without its own override will not compile.
     */
    public abstract String getIconType();
}
