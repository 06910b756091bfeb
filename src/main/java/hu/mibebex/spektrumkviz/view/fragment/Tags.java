/*
 * Four tags, each with a lowercase string returned by getType; @Keep keeps them through code
 * shrinking.
 */
package hu.mibebex.spektrumkviz.view.fragment;

import androidx.annotation.Keep;

@Keep
public enum Tags {
    HOME("home"),
    DUEL("duel"),
    RANK("rank"),
    PROFILE("profile");

    private final String type;

    public final String getType() { return type; }

    Tags(String type) {
        this.type = type;
    }
}
