/*
 * Two loading states for paged lists, Gson-named by their constant names.
 */
package hu.mibebex.spektrumkviz.model;

import androidx.annotation.Keep;

@Keep
public enum PagingState {
    Loaded, Loading
}
